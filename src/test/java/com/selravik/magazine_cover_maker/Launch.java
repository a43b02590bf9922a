/*
 * Drives the app from screen to screen under Robolectric. Each step hands the Intent that the
 * previous screen started to show. show resolves the activity class from that intent, builds the
 * activity, lets pending work run, and draws the window into a PNG.
 */
package com.selravik.magazine_cover_maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (mvn -q -B test -Dtest=Launch, -Dframe=N for another template): runs the app
 * as Android starts it, from the manifest's launcher activity, taps Start, then template N, and
 * saves a picture of each screen under target/. pom.xml's native-graphics profile paints them on
 * x86-64; elsewhere the app runs the same and the pictures stay unpainted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class Launch {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The activity is taken from the manifest's launcher entry, not from a class named here.
		Activity menu = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "menu");
		menu.findViewById(R.id.txt_style1).performClick();
		Activity choice = show(shadowOf(menu).getNextStartedActivity(), "grid");
		// Integer.getInteger reads a JVM system property, so -Dframe has to reach the test JVM;
		// when it is not set, template 0 opens.
		int frame = Integer.getInteger("frame", 0);
		((GridView) choice.findViewById(R.id.gridView1)).performItemClick(null, frame, frame);
		show(shadowOf(choice).getNextStartedActivity(), "editor");
	}

	@SuppressWarnings("unchecked")
	static Activity show(Intent intent, String name) throws Exception {
		// The class comes from the started intent's component, so show builds whichever screen the
		// previous step asked for.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
		// Idling the main looper runs the work that is still posted before the window is measured
		// for the bitmap size.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws on a width or height of zero, so the decor view must already be laid
		// out here.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder is missing.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(type.getSimpleName() + ": " + file.getAbsolutePath());
		return activity;
	}
}
