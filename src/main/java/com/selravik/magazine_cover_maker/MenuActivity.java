/*
 * Entry screen: it creates the shared StartAppAd and opens the template grid when txt_style1 is
 * tapped.
 */
package com.selravik.magazine_cover_maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.startapp.android.publish.StartAppAd;

public class MenuActivity extends Activity implements View.OnClickListener {

	/**
	 * Created here, before anything can open the editor, which shows it when its counter
	 * (bumped on each opening and each exit) reaches 3.
	 */
	public static StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each time this activity is created, the static field is replaced with a new instance,
		// and that instance outlives the activity that made it.
		startAppAd = new StartAppAd(this);
		setContentView(R.layout.menu);
		findViewById(R.id.txt_style1).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, ChoiceFrameActivityStyle.class));
	}
}
