/*
 * Walks the start-up path as the app declares it. The manifest's launcher must be MenuActivity,
 * whose button opens the grid; the grid's cells must match the editor's template list one for one,
 * and a tapped cell must open that template. The second test follows the interstitial counter in
 * shared preferences under Var.AD_COUNT across two openings of the editor.
 */
package com.selravik.magazine_cover_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void theMenuOpensTheGridWhichOpensTheTappedTemplate() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher is read from the manifest, so renaming or replacing the launcher activity
		// fails here.
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		Activity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
		assertNotNull(MenuActivity.startAppAd);

		menu.findViewById(R.id.txt_style1).performClick();
		Intent grid = shadowOf(menu).getNextStartedActivity();
		assertEquals(ChoiceFrameActivityStyle.class.getName(), grid.getComponent().getClassName());
		Activity choice = Robolectric.buildActivity(ChoiceFrameActivityStyle.class, grid).setup().get();

		// item i shows the sample of the cover that the editor opens for i
		GridView gridView = choice.findViewById(R.id.gridView1);
		ListAdapter adapter = gridView.getAdapter();
		// get() without setup only constructs the activity, so magazine_tmp must be filled by its
		// field initializer and not in onCreate.
		int[] covers = Robolectric.buildActivity(LayoutFrame.class).get().magazine_tmp;
		Resources res = choice.getResources();
		// 39 cells, one per template; this number has to change along with both arrays.
		assertEquals(39, adapter.getCount());
		for (int i = 0; i < 39; i++) {
			ImageView item = (ImageView) adapter.getView(i, null, gridView);
			// Each sample's resource name is the cover's name with sample_ in front, which ties
			// each grid position to a template index.
			assertEquals("sample_" + res.getResourceEntryName(covers[i]),
					res.getResourceEntryName(shadowOf(item.getDrawable()).getCreatedFromResId()));
		}

		// Position 17 opens cover29, because sample_cover29 sits at index 17 of the out-of-order
		// sample list.
		gridView.performItemClick(null, 17, 17);
		Intent editor = shadowOf(choice).getNextStartedActivity();
		assertEquals(LayoutFrame.class.getName(), editor.getComponent().getClassName());
		assertEquals(17, editor.getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, -1));
		Activity frame = Robolectric.buildActivity(LayoutFrame.class, editor).setup().get();
		ImageView art = frame.findViewById(R.id.img_fr);
		assertEquals(R.drawable.cover29, shadowOf(art.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theSecondOpeningOfTheEditorShowsTheInterstitial() {
		// MenuActivity creates the StartAppAd that the editor shows.
		Robolectric.buildActivity(MenuActivity.class).setup();
		Intent in = new Intent(app, LayoutFrame.class).putExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 0);

		Robolectric.buildActivity(LayoutFrame.class, in).setup().get().onBackPressed();
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		// One opening and one exit bring the counter to 2, and no ad is shown.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt(Var.AD_COUNT, -1));

		// The second opening brings the counter to 3: the ad is shown, loaded again, and the
		// counter is reset to 0.
		Robolectric.buildActivity(LayoutFrame.class, in).setup();
		assertEquals(2, ShadowLog.getLogsForTag("StartAppAd").size());
		assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
		assertEquals("loadAd", ShadowLog.getLogsForTag("StartAppAd").get(1).msg);
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt(Var.AD_COUNT, -1));
	}
}
