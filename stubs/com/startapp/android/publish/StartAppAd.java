// Stand-in for the StartApp interstitial ad SDK, which can't be had here: a plain stand-in that
// shows no ad and only logs each call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	/**
	 * The context is ignored in this stub, unlike the real class.
	 */
	public StartAppAd(Context context) {
	}

	public void showAd() {
		Log.i("StartAppAd", "showAd");
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}
}
