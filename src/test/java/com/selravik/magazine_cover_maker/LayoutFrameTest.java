/*
 * Drives the LayoutFrame editor through Robolectric. Each test opens the editor with a template
 * index, then acts through clicks, built touch events and picker results it delivers itself. It
 * reads private fields by reflection to see what each slot holds and where its matrix draws the
 * picture. setUp builds MenuActivity first, registers a provider under the MediaStore authority
 * that answers every query with one path and records each call, and makes AsyncTask work run on
 * the calling thread. The helpers share the activity and lsave fields that open sets.
 */
package com.selravik.magazine_cover_maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor as the app starts it: an Intent with NUMBERFRAME. The default screen is 320 px wide,
 * so the cover is 320 x 455. Robolectric's default graphics paint no pixels but keep what made
 * each bitmap, so the tests read that, and where each slot's own matrix puts its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutFrameTest {
	/**
	 * The expected cover size in pixels; tap turns fractions of the cover into coordinates with
	 * it, and the save tests check files against it.
	 */
	static final int W = 320, H = 455;
	/**
	 * The Uri that every picked result carries; the provider ignores it and answers with the
	 * current path.
	 */
	static final Uri PHOTO = Uri.parse("content://media/external/images/media/1");

	/** Stands in for Android's MediaStore provider (the host's part): the gallery and the scanner. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * The file path the next query returns; pick sets it just before it delivers a result.
		 */
		static String path;
		/**
		 * A concurrent list, because awaitScan polls it while the calls may come from another
		 * thread.
		 */
		static final List<String> scanned = new CopyOnWriteArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// Every query gets one row holding path; a projection with more than one column would
			// make addRow throw, since the row has one value.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// The arg of each call is recorded as a scanned path, whatever the method is.
			scanned.add(arg);
			return new Bundle();
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection,
				String[] selectionArgs) {
			return 0;
		}
	}

	LayoutFrame activity;
	ViewGroup lsave;

	@Before
	public void setUp() {
		// MenuActivity is built first so that its static StartAppAd exists before the editor
		// opens.
		Robolectric.buildActivity(MenuActivity.class).setup();
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		MediaStoreProvider.scanned.clear();
		// AsyncTask work runs at once on the calling thread, so background steps finish inside the
		// click that starts them; one test swaps this for a queue.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	void open(int frame) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), LayoutFrame.class)
				.putExtra(ChoiceFrameActivityStyle.NUMBERFRAME, frame);
		activity = Robolectric.buildActivity(LayoutFrame.class, in).setup().visible().get();
		// lsave is the cover's root view: every touch goes to it, and cover() and the slot lookups
		// read from it.
		lsave = activity.findViewById(R.id.layout_root);
	}

	Bitmap cover() {
		return LayoutFrame.getBitmapFromView(lsave);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted, such as dialogs or toasts, before the test
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A w x h JPEG photo, with an EXIF orientation unless it is 0. */
	String photo(String name, int w, int h, int orientation) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		if (orientation != 0) {
			ExifInterface exif = new ExifInterface(file.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
			exif.saveAttributes();
		}
		return file.getPath();
	}

	/** Answers the last picker the editor opened, checking its request code. */
	void pick(int requestCode, String path, int resultCode) {
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, started.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
		assertEquals(requestCode, started.requestCode);
		MediaStoreProvider.path = path;
		// The result carries PHOTO as its data, and the provider turns that into path when the
		// editor queries it.
		shadowOf(activity).receiveResult(started.intent, resultCode, new Intent().setData(PHOTO));
	}

	void addPhoto(String path) {
		click(R.id.add_image);
		// Request code 1 is the Add picker; Replace uses 200.
		pick(1, path, Activity.RESULT_OK);
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only fields declared on the object's own class, not inherited
		// ones.
		Field field = o.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(o);
	}

	/** The photo picked for a slot. */
	Bitmap picked(int slot) throws Exception {
		return ((Bitmap[]) field(activity, "mBitmap"))[slot];
	}

	void touch(int action, float... xy) {
		touchFrom(0, action, xy);
	}

	/** One touch event on the cover; xy holds the x and y of fingers firstId, firstId + 1... */
	void touchFrom(int firstId, int action, float... xy) {
		// Integer division drops an odd trailing value.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			// Ids count up from firstId, so a finger that stays after the first one lifts keeps id
			// 1, as it would in a real gesture.
			props[i].id = firstId + i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The down and event times are 0, and the x and y precision is 1; dispatching to lsave
		// sends the event down the cover's view tree.
		lsave.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0,
				0, InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	/** Taps the cover at the given fractions of its size; returns the one enabled slot, or -1. */
	int tap(double fx, double fy) {
		touch(MotionEvent.ACTION_DOWN, (float) (W * fx), (float) (H * fy));
		touch(MotionEvent.ACTION_UP, (float) (W * fx), (float) (H * fy));
		int enabled = -1;
		// Exactly one slot should be enabled after a tap: a second enabled slot fails the test,
		// and -1 means none was enabled.
		for (int slot = 0; slot < 4; slot++)
			if (sandbox(slot).isEnabled()) {
				assertEquals("one slot enabled", -1, enabled);
				enabled = slot;
			}
		return enabled;
	}

	SandboxView sandbox(int slot) {
		// Slot i is child i + 1 of the cover, with its SandboxView first inside it; the template
		// art sits at child 5.
		return (SandboxView) ((ViewGroup) lsave.getChildAt(slot + 1)).getChildAt(0);
	}

	/** The picture that a slot draws. */
	Bitmap shown(int slot) throws Exception {
		return (Bitmap) field(sandbox(slot), "bitmap");
	}

	/** Where a slot's picture lands when the cover is drawn: its centre x and y, width, turn. */
	float[] placed(int slot) throws Exception {
		// Drawing the cover first brings each slot's transform up to date before it is read.
		cover();
		Bitmap b = shown(slot);
		// These are the top-left, top-right and bottom-right corners. The midpoint of the first
		// and third is the centre, the first edge gives the drawn width, and atan2 in screen
		// coordinates gives the clockwise turn. Example: 160 x 120 scaled 1.16 with no turn gives
		// an edge of length 185 at angle 0.
		float[] p = { 0, 0, b.getWidth(), 0, b.getWidth(), b.getHeight() };
		((Matrix) field(sandbox(slot), "transform")).mapPoints(p);
		return new float[] { (p[0] + p[4]) / 2, (p[1] + p[5]) / 2,
				(float) Math.hypot(p[2] - p[0], p[3] - p[1]),
				(float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0])) };
	}

	static void assertPlaced(float[] expected, float[] actual) {
		// Half a pixel, or half a degree, of tolerance absorbs float rounding in the matrix.
		for (int i = 0; i < 4; i++)
			assertEquals(expected[i], actual[i], 0.5f);
	}

	static int resId(Bitmap b) {
		// Robolectric records the resource a bitmap came from, so the demo pictures can be told
		// apart without pixels.
		return shadowOf(b).getCreatedFromResId();
	}

	/** Where the matrix that made b sends the x and y axes. */
	static float[] axes(Bitmap b) {
		float[] v = { 1, 0, 0, 1 };
		// mapVectors ignores translation, so only the turn and the mirroring remain; rounding
		// clears float noise so that exact comparisons work. Example: a horizontal flip gives -1,
		// 0, 0, 1.
		shadowOf(b).getCreatedFromMatrix().mapVectors(v);
		for (int i = 0; i < 4; i++)
			v[i] = Math.round(v[i]);
		return v;
	}

	@Test
	public void opensTheTemplateWithADemoPictureInEachSlot() throws Exception {
		open(29); // magazine_tmp[29] is cover24: slot 1 on the left, 2 and 3 on the right
		assertEquals(W, lsave.getWidth());
		assertEquals(H, lsave.getHeight());
		ImageView art = activity.findViewById(R.id.img_fr);
		assertEquals(R.drawable.cover24, shadowOf(art.getDrawable()).getCreatedFromResId());
		assertSame(art, lsave.getChildAt(5));
		// Slots with no photo draw the demo pictures: one, then two, then one again.
		assertEquals(R.drawable.demo_one, resId(shown(0)));
		assertEquals(R.drawable.demo_two, resId(shown(1)));
		assertEquals(R.drawable.demo_one, resId(shown(2)));
		// each 160 x 120 picture fits inside its box, centred: 185 x 455 at 0,0 takes 1.16 times
		assertPlaced(new float[] { 92, 227, 185, 0 }, placed(0));
		// Slots 1 and 2 share the right side, so their centres differ only in y.
		assertEquals(252, placed(1)[0], 0.5f);
		assertEquals(109, placed(1)[1], 0.5f);
		assertEquals(336, placed(2)[1], 0.5f);

		// a view given no box keeps its picture at its own size, where it is
		SandboxView view = new SandboxView(activity, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
		view.draw(new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)));
		float[] corners = { 0, 0, 40, 20 };
		((Matrix) field(view, "transform")).mapPoints(corners);
		assertArrayEquals(new float[] { 0, 0, 40, 20 }, corners, 0.01f);
	}

	@Test
	public void addFillsTheFirstEmptySlotsThenSaysEnough() throws Exception {
		open(23); // two photos: the whole cover, and a box at the bottom left
		addPhoto(photo("big.jpg", 1200, 900, 0));
		// 1,080,000 pixels are cut to the 800,000 budget at the same 4:3 shape
		assertEquals(1032, picked(0).getWidth());
		assertEquals(774, picked(0).getHeight());
		assertSame(picked(0), shown(0));

		click(R.id.add_image);
		// A cancelled pick leaves slot 1 empty and still showing its demo, so the next Add targets
		// it again.
		pick(1, photo("small.jpg", 400, 300, 0), Activity.RESULT_CANCELED);
		assertNull(picked(1));
		assertEquals(R.drawable.demo_two, resId(shown(1)));
		addPhoto(photo("small.jpg", 400, 300, ExifInterface.ORIENTATION_ROTATE_90));
		// under the budget: kept at full size, turned upright by its EXIF tag
		assertEquals(300, picked(1).getWidth());
		assertEquals(400, picked(1).getHeight());
		assertSame(picked(1), shown(1));

		click(R.id.add_image);
		// With both slots filled, Add starts no picker and only shows a toast.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals("Enough photos", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void touchSelectsTheSlotUnderTheFinger() {
		open(0);
		// Template 0 has a single slot, so a tap anywhere selects it.
		assertEquals(0, tap(0.9, 0.9));
		open(23);
		assertEquals(1, tap(0.25, 0.8));
		assertEquals(0, tap(0.7, 0.3));
		open(28);
		assertEquals(1, tap(0.2, 0.4));
		assertEquals(2, tap(0.2, 0.7));
		assertEquals(0, tap(0.7, 0.5));
		open(37);
		assertEquals(1, tap(0.8, 0.2));
		assertEquals(2, tap(0.8, 0.5));
		assertEquals(3, tap(0.8, 0.8));
		assertEquals(0, tap(0.3, 0.5));
		open(31); // no region below the third slot: the last selection stays
		assertEquals(2, tap(0.8, 0.5));
		assertEquals(2, tap(0.8, 0.9));
	}

	@Test
	public void fingersDragPinchAndTwistThePhoto() throws Exception {
		open(0);
		// Template 0's only slot is the whole cover, so the 160 x 120 demo fills its width: centre
		// 160, 227 and width 320.
		assertPlaced(new float[] { 160, 227, 320, 0 }, placed(0));

		// two fingers 200 px apart close to 80 px: the picture shrinks to 0.4 of its size
		touch(MotionEvent.ACTION_DOWN, 60, 227);
		// The pointer index shifted into the action marks index 1 as the finger going down.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 60, 227, 260, 227);
		touch(MotionEvent.ACTION_MOVE, 120, 227, 200, 227);
		// 320 x 0.4 gives 128, and the midpoint of the fingers stays at 160, so the centre doesn't
		// move.
		assertPlaced(new float[] { 160, 227, 128, 0 }, placed(0));

		// the first finger lifts: the second drags the picture 40 px right
		touch(MotionEvent.ACTION_POINTER_UP, 120, 227, 200, 227);
		// From here on, only finger id 1 is in each event; its move from 200 to 240 is the 40 px
		// drag.
		touchFrom(1, MotionEvent.ACTION_MOVE, 240, 227);
		touchFrom(1, MotionEvent.ACTION_UP, 240, 227);
		assertPlaced(new float[] { 200, 227, 128, 0 }, placed(0));

		// a clockwise twist of 30 degrees (y points down) turns the picture clockwise
		touch(MotionEvent.ACTION_DOWN, 160, 227);
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160, 227, 240, 227);
		// The vector between the fingers goes from (80, 0) to (69.28, 40). Its length stays 80, so
		// there is no scaling, and atan2(40, 69.28) is 30 degrees. The midpoint stays at 200, 227.
		touch(MotionEvent.ACTION_MOVE, 165.36f, 207, 234.64f, 247);
		assertPlaced(new float[] { 200, 227, 128, 30 }, placed(0));
	}

	@Test
	public void replaceChangesOnlyTheSelectedSlot() throws Exception {
		open(23);
		// Replace acts on the selected slot, so a tap picks slot 1 first.
		assertEquals(1, tap(0.25, 0.8));
		String path = photo("photo.jpg", 400, 300, 0);
		click(R.id.replaceImage);
		pick(200, path, Activity.RESULT_OK);
		// Robolectric records the path a bitmap was decoded from; slot 1 now draws a decode of the
		// picked file.
		assertEquals(path, shadowOf(shown(1)).getCreatedFromPath());
		assertEquals(R.drawable.demo_one, resId(shown(0)));

		// the replaced slot counts as filled: one more Add fills the first slot, then enough
		addPhoto(path);
		assertSame(picked(0), shown(0));
		click(R.id.add_image);
		assertEquals("Enough photos", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void flipsMirrorTheSelectedPhoto() throws Exception {
		open(0);
		addPhoto(photo("photo.jpg", 400, 300, 0));
		// Flips act on the selected slot, so it is tapped first.
		tap(0.5, 0.5);
		Bitmap before = picked(0);
		click(R.id.horizontalFlip);
		// The flip makes a new bitmap from the old one through a mirroring matrix, and the slot
		// then draws the new bitmap.
		assertSame(before, shadowOf(picked(0)).getCreatedFromBitmap());
		assertArrayEquals(new float[] { -1, 0, 0, 1 }, axes(picked(0)), 0);
		assertSame(picked(0), shown(0));
		click(R.id.verticalFlip);
		// axes reads only the matrix that made the latest bitmap from the flipped one, so it shows
		// the vertical flip alone.
		assertArrayEquals(new float[] { 1, 0, 0, -1 }, axes(picked(0)), 0);
		assertSame(picked(0), shown(0));
	}

	@Test
	public void resetPutsTheDemoPictureBack() throws Exception {
		open(23);
		addPhoto(photo("photo.jpg", 400, 300, 0));
		addPhoto(photo("photo.jpg", 400, 300, 0));
		click(R.id.back_image);
		// After reset, both slots draw a demo picture again.
		assertEquals(R.drawable.demo_one, resId(shown(0)));
		assertEquals(R.drawable.demo_one, resId(shown(1)));
		// the removed photo doesn't come back with a flip
		assertEquals(0, tap(0.7, 0.3));
		click(R.id.horizontalFlip);
		assertEquals(R.drawable.demo_one, resId(shown(0)));
		click(R.id.add_image);
		// Add starts a picker again, so the reset slots count as empty.
		assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	File folder() {
		return new File(Environment.getExternalStorageDirectory(), "MagazineCoverMaker");
	}

	void awaitScan(File file) throws InterruptedException {
		// Polls every 10 ms for up to about 5 seconds, because the scan may be recorded from
		// another thread after the click returns.
		for (int i = 0; i < 500 && !MediaStoreProvider.scanned.contains(file.getPath()); i++)
			Thread.sleep(10);
		assertTrue("scanned " + file, MediaStoreProvider.scanned.contains(file.getPath()));
	}

	@Test
	public void saveWritesTheCoverAsJpeg() throws Exception {
		open(0);
		// a file where the folder goes: nothing can be written, and the editor says so
		assertTrue(folder().createNewFile());
		click(R.id.save_image);
		assertEquals("Photo could not be saved", ShadowToast.getTextOfLatestToast());
		assertTrue(folder().delete());

		click(R.id.save_image);
		// Only names of the form pic_ followed by digits and .jpg are counted, so the hidden share
		// file can't add to the count.
		File[] saved = folder().listFiles((dir, name) -> name.matches("pic_\\d+\\.jpg"));
		assertEquals(1, saved.length);
		Bitmap b = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(W, b.getWidth());
		assertEquals(H, b.getHeight());
		assertEquals("Photo is saved to MagazineCoverMaker folder", ShadowToast.getTextOfLatestToast());
		awaitScan(saved[0]);
	}

	@Test
	public void shareSendsTheCoverThroughAChooser() throws Exception {
		open(0);
		click(R.id.share_image);
		// Share writes a fixed hidden file in the same folder and sends a file Uri to it.
		File file = new File(folder(), ".temp_to_share.jpg");
		assertEquals(W, BitmapFactory.decodeFile(file.getPath()).getWidth());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		awaitScan(file);
	}

	@Test
	public void leavingAsksToSaveOnlyUnsavedWork() throws Exception {
		open(0);
		// With nothing added, back finishes the editor at once, with no dialog.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		open(0);
		addPhoto(photo("photo.jpg", 400, 300, 0));
		click(R.id.back_btn);
		assertFalse(activity.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Save the photo before exists", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// No leaves without saving: nothing is written, so the folder isn't there and listFiles
		// returns null.
		assertNull(folder().listFiles());

		// Yes: the editor stays, with its progress dialog, until the cover is saved
		open(0);
		addPhoto(photo("photo.jpg", 400, 300, 0));
		activity.onBackPressed();
		List<Runnable> saves = new ArrayList<Runnable>();
		// The task is queued instead of run, so the test can see that the editor stays open while
		// the save is pending.
		ShadowPausedAsyncTask.overrideExecutor(saves::add);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// Running the queued task does the save; idling then delivers its completion on the main
		// thread, after which the editor finishes.
		saves.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(1, folder().listFiles().length);
	}

	@Test
	public void theStickeeIsShownWhenItsTriggerIsReady() {
		open(0);
		assertEquals(1, ShadowLog.getLogsForTag("MobileCore").size());
		// Opening the editor logs exactly one MobileCore line: the showStickee call with that
		// trigger.
		assertEquals("showStickee GAME_LEVEL_END_WIN", ShadowLog.getLogsForTag("MobileCore").get(0).msg);
	}

	@Test
	public void stickerButtonsSwitchTheToolbar() {
		open(0);
		ViewFlipper flipper = activity.findViewById(R.id.viewFlipper0);
		// Pairs of a button id and the ViewFlipper child it should show; each sticker page is left
		// through its own back button.
		int[][] switches = { { R.id.lovely_animals_frame, 3 }, { R.id.backToMainToolbar, 0 },
				{ R.id.lovely_bear_frame, 4 }, { R.id.backView, 0 }, { R.id.lovely_wedding_frame, 5 },
				{ R.id.backView, 0 }, { R.id.lovely_cake_frame, 6 }, { R.id.backView, 0 } };
		for (int[] s : switches) {
			click(s[0]);
			assertEquals(s[1], flipper.getDisplayedChild());
		}
	}

	@Test
	public void rotateBitmapFollowsTheExifOrientation() {
		// for a 40 x 20 picture: where the x and y axes go, and the new width
		float[][] cases = { { ExifInterface.ORIENTATION_ROTATE_90, 0, 1, -1, 0, 20 },
				{ ExifInterface.ORIENTATION_ROTATE_180, -1, 0, 0, -1, 40 },
				{ ExifInterface.ORIENTATION_ROTATE_270, 0, -1, 1, 0, 20 },
				{ ExifInterface.ORIENTATION_FLIP_HORIZONTAL, -1, 0, 0, 1, 40 },
				{ ExifInterface.ORIENTATION_FLIP_VERTICAL, 1, 0, 0, -1, 40 },
				{ ExifInterface.ORIENTATION_TRANSPOSE, 0, 1, 1, 0, 20 },
				{ ExifInterface.ORIENTATION_TRANSVERSE, 0, -1, -1, 0, 20 } };
		for (float[] c : cases) {
			// Example: ROTATE_90 sends x to (0, 1) and y to (-1, 0), a clockwise quarter turn on
			// screen, so 40 x 20 becomes 20 wide.
			Bitmap r = LayoutFrame.rotateBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), (int) c[0]);
			assertArrayEquals("orientation " + c[0], Arrays.copyOfRange(c, 1, 5), axes(r), 0);
			assertEquals(c[5], r.getWidth(), 0);
		}
		Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		// Normal and undefined (0) orientations give back the same bitmap, not a copy.
		assertSame(b, LayoutFrame.rotateBitmap(b, ExifInterface.ORIENTATION_NORMAL));
		assertSame(b, LayoutFrame.rotateBitmap(b, 0));
	}
}
