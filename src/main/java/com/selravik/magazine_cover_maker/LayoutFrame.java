/*
 * Composes a magazine cover and saves or shares it as a JPEG. onCreate reads the layout index
 * iFrame from the intent and shows its overlay from magazine_tmp. It also sets numPhoto and, for
 * each slot, an outline point list and a bounding box, used by four CustomLayout and SandboxView
 * pairs stacked in lsave between imgBg and the overlay imgMid. Touches on the overlay set
 * selImageView, the slot that the replace and flip buttons act on. Gallery picks return through
 * onActivityResult, are downscaled and turned upright, then fill slots in order or replace the
 * selected one; save and share render lsave and write it in SaveThread off the UI thread.
 */
package com.selravik.magazine_cover_maker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * onCreate wires every button to this activity's onClick, so each button's behavior is one branch
 * of the switch on the view id there.
 */
public class LayoutFrame extends Activity implements View.OnClickListener {

	public Context mContext = this;
	/**
	 * Toolbar and sticker-menu buttons; onCreate looks each one up by id and registers this
	 * activity as its listener, so an id missing from layout_frame fails there with a
	 * NullPointerException.
	 */
	private ImageButton save, addImage, replaceImage, back_image,
			animalStickerBtn, cakeStickerBtn, weddingStickerBtn,
			horizontalFlip, verticalFlip, backView, shareBtn, back_btn,
			bearStickerBtn, backToMainToolbar;

	/**
	 * The cover canvas. onCreate resizes it to the 720:1024 cover shape and fills it with the
	 * background, the four slots and the overlay, and save and share render exactly this view.
	 */
	private FrameLayout lsave;
	/**
	 * User-chosen photo per slot, indexed like selImageView. An entry stays null while its slot
	 * shows a demo picture, and the flip buttons act only on non-null entries.
	 */
	private Bitmap[] mBitmap = new Bitmap[4];
	// image for frame

	private int selImageView = 0;
	/**
	 * Outline point lists for slots one to four, in pixels of the cover; onCreate hands each one
	 * to the CustomLayout of its slot.
	 */
	private List<Point> l, l2, l3, l4;
	// for stickers

	LinearLayout myStickerGallery0, myStickerGallery1, myStickerGallery2,
			myStickerGallery3;

	/**
	 * Room for 16 sticker frames; backToMainToolbar walks the first numSticker of them.
	 */
	private FrameLayout[] stickerFrame = new FrameLayout[16];

	/**
	 * Resource ids picked by the index carried in a choiceBgHandler message.
	 */
	private int[] bgList = new int[] {};
	/**
	 * Resource ids picked by the index carried in a choiceColorBgHandler message.
	 */
	private int[] colorList = new int[] {};

	/**
	 * Overlay drawables indexed directly by iFrame, so array position matters, not the number in
	 * the name: positions 17 to 22 hold cover29 to cover34, and the last two, 37 and 38, hold
	 * cover27 and cover28. The 39 entries line up with layout cases 0 to 38.
	 */
	public int[] magazine_tmp = new int[] { R.drawable.cover1,//
			R.drawable.cover2,//
			R.drawable.cover3,//
			R.drawable.cover4,//
			R.drawable.cover5,//
			R.drawable.cover6,//
			R.drawable.cover7,//
			R.drawable.cover8,//
			R.drawable.cover9,//
			R.drawable.cover10,//
			R.drawable.cover11,//
			R.drawable.cover12,//
			R.drawable.cover13,//
			R.drawable.cover14,//
			R.drawable.cover15,//
			R.drawable.cover16,//
			R.drawable.cover17,//
			R.drawable.cover29,//
			R.drawable.cover30,//
			R.drawable.cover31,//
			R.drawable.cover32,//
			R.drawable.cover33,//
			R.drawable.cover34,//
			R.drawable.cover18,//
			R.drawable.cover19,//
			R.drawable.cover20,//
			R.drawable.cover21,//
			R.drawable.cover22,//
			R.drawable.cover23,//
			R.drawable.cover24,//
			R.drawable.cover25,//
			R.drawable.cover26,//
			R.drawable.cover35,//
			R.drawable.cover36,//
			R.drawable.cover37,//
			R.drawable.cover38,//
			R.drawable.cover39,//
			R.drawable.cover27, R.drawable.cover28

	};
	/**
	 * photoIndex counts slots that have received a picked photo and gates the add button against
	 * numPhoto, the slot count of the chosen layout, which is 1 to 4.
	 */
	private int photoIndex = 0, numPhoto = 0;
	/**
	 * Per-slot flag for a user photo. Boxed Booleans start out null, so onCreate must set all four
	 * to false before onActivityResult unboxes them.
	 */
	private Boolean[] isImageAdded = new Boolean[4];

	
	/**
	 * Ad counter persisted under Var.AD_COUNT; onCreate and both back handlers advance it.
	 */
	private int score;

	/**
	 * One dialog field shared by every SaveThread: each constructor creates and shows a new dialog
	 * here, and onPostExecute dismisses whichever one the field holds at that moment.
	 */
	ProgressDialog savingProcessing;
	/**
	 * Layout index, 1 unless the launching intent says otherwise; both the layout switch in
	 * onCreate and the touch listener branch on it.
	 */
	int iFrame = 1;

	/**
	 * Demo bitmaps decoded from resources so every slot has something to show before a photo is
	 * picked.
	 */
	private Bitmap bPhoto1, bPhoto2, bPhoto3,bPhoto4;
	private View vPhoto1, vPhoto2, vPhoto3,vPhoto4;

	/**
	 * Slot containers. Each always holds exactly one SandboxView child, because every handler
	 * swaps it with removeAllViews followed by addView, and the rest of the code reaches it
	 * through getChildAt(0).
	 */
	private FrameLayout f1, f2, f3,f4;
	private Animation animation;

	/**
	 * Screen size in pixels, set in onCreate; being static, it is shared by every instance. The
	 * touch listener compares touch x against width.
	 */
	public static int width, height;
	/**
	 * widths and heights are the cover size in pixels, the height being width*1024/720;
	 * imageViewHeight holds the same height for the touch tests. On a 1080 px wide screen that is
	 * 1536.
	 */
	private int heights, imageViewHeight, widths;
	private int iStroke;
	/**
	 * imgBg sits beneath the slots and imgMid, the cover overlay, above them.
	 */
	private ImageView imgBg, imgMid, imgFrame;

	/**
	 * Top-left and bottom-right corners of each slot's box, passed to SandboxView whenever that
	 * slot's view is built or rebuilt.
	 */
	private Point l1xy0, l1xy1, l2xy0, l2xy1, l3xy0, l3xy1, l4xy0,l4xy1;

	/**
	 * False while the cover has edits not yet written out, which makes back go through exitDialog.
	 * Boxed, so onCreate sets it before any read.
	 */
	private Boolean isSaved;

	/**
	 * Connection used by scanPhoto; its callbacks read this field rather than a local, so it must
	 * be assigned before connect is called.
	 */
	MediaScannerConnection msConn;

	/**
	 * Children switched by index: 0 is the main toolbar and 3 to 6 are the sticker groups opened
	 * from onClick.
	 */
	private ViewFlipper mViewFlipper;
	private ImageButton stickerBtn;
	private View stickerPhotoView;
	private Animation slide_in_left;
	private Animation slide_out_right;
	/**
	 * Number of stickers placed; back_image sets it back to 0.
	 */
	private int numSticker;

	/**
	 * Changes the background from a message: the int under the key "KEY" picks an entry of bgList,
	 * and isSaved is cleared because the cover changed.
	 */
	private Handler choiceBgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isSaved = false;
			int pictureIndex = msg.getData().getInt("KEY");
			imgBg.setImageResource(bgList[pictureIndex]);
		}
	};

	/**
	 * Same as choiceBgHandler, but the index picks from colorList.
	 */
	private Handler choiceColorBgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isSaved = false;
			int pictureIndex = msg.getData().getInt("KEY");
			imgBg.setImageResource(colorList[pictureIndex]);
		}
	};

	/**
	 * The order of steps matters: screen size first, because every outline and box derives from
	 * widths and heights; then the layout switch fills l to l4 and the boxes; only after that are
	 * the slot views built and stacked into lsave.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before init so the listener is already in place when init reports. On
		// STICKEEZ init success it loads that unit for the GAME_LEVEL_END_WIN trigger, and when
		// the unit reports ready it is shown over this activity.
		MobileCore.setAdUnitEventListener(new AdUnitEventListener() {

			@Override
			public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType,
					MobileCore.AD_UNIT_TRIGGER... trigger) {
				if (adUnit == MobileCore.AD_UNITS.STICKEEZ
						&& eventType == EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED) {
					// MobileCore successfully initialized. Load the Stickee
					// for the game level end trigger
					MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ,
							MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN);
				} else if (adUnit == MobileCore.AD_UNITS.STICKEEZ
						&& eventType == EVENT_TYPE.AD_UNIT_READY) {
					// A ready event can carry several triggers; the unit is shown only for
					// GAME_LEVEL_END_WIN.
					for (MobileCore.AD_UNIT_TRIGGER myTrigger : trigger) {
						if (myTrigger
								.equals(MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN)) {
							MobileCore.showStickee(LayoutFrame.this,
									MobileCore.AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN);
						}
					}

				}

			}
		});
		// initialize MobileCore with the AD Units you would like to use.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.STICKEEZ);
		// Must run before any findViewById below, which would otherwise return null.
		setContentView(R.layout.layout_frame);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Display size in pixels; width drives every position on the cover.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		// Height that keeps the 720:1024 cover ratio. Multiplying before dividing avoids early
		// truncation: 1080 gives 1105920 / 720 = 1536.
		imageViewHeight = width * 1024 / (720);
		photoIndex = 0;
		numSticker = 0;
		isSaved = true;
		isImageAdded[0] = false;
		isImageAdded[1] = false;
		isImageAdded[2] = false;
		isImageAdded[3] = false;
		score = 0;
		l3 = new ArrayList<Point>();
		l3.add(new Point(0 * widths, (int) (0.47f * heights)));
		l4 = new ArrayList<Point>();
		l4.add(new Point(0 * widths, (int) (0.47f * heights)));
		// Default box for the second, third and fourth slots. Layouts with fewer photos still hand
		// f2, f3 and f4 a non-null pair.
		l2xy0 = new Point(0, 0);
		l2xy1 = new Point(1, 1);
		l3xy0 = new Point(0, 0);
		l3xy1 = new Point(1, 1);
		l4xy0 = new Point(0, 0);
		l4xy1 = new Point(1, 1);
		// Attached to imgMid, the topmost view of the cover, so it sees every touch on the cover
		// before the slots do.
		View.OnTouchListener layoutTouchListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// x and y are in imgMid's own coordinates and are compared with fractions of width
				// and imageViewHeight.
				float x, y;
				x = event.getX();
				y = event.getY();
				// Lifting the finger disables all four slot views, so no slot view stays enabled
				// between gestures.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					f1.getChildAt(0).setEnabled(false);
					f2.getChildAt(0).setEnabled(false);
					f3.getChildAt(0).setEnabled(false);
					f4.getChildAt(0).setEnabled(false);
				} else {
					// select the photo slot under the touch point
					switch (iFrame) {
					// Layouts 0 to 22 have one slot over the whole cover, so any touch selects
					// slot 0.
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
						f1.getChildAt(0).setEnabled(true);
						f2.getChildAt(0).setEnabled(false);
						f3.getChildAt(0).setEnabled(false);
						selImageView = 0;
						break;
					// Two slots: the lower-left box, below 65 percent of the height and in the
					// left 45 percent of the width, is slot 1; every other point is slot 0. On a
					// 1080 by 1536 cover that means y above 998.4 and x at most 486.
					case 23:
						if ((y > imageViewHeight * 0.65) && (x <= width * 0.45)) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// Lower-right quarter, past half the height and half the width, is slot 1; the
					// rest is slot 0. Case 25 uses the same test.
					case 24:
						if ((y > imageViewHeight * 0.5)
								&& (x > width * (0.5))) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					case 25:
						if ((y > imageViewHeight * 0.5)
								&& (x > width * (0.5))) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// Only the upper half of the strip right of 64 percent of the width is slot 1;
					// the rest is slot 0.
					case 26:
						if ((y <= imageViewHeight * 0.5)
								&& (x > width * (0.64))) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// The strip right of 65 percent splits at half height into slot 1 above and
					// slot 2 below; everything left of it is slot 0.
					case 27:
						if ((y < imageViewHeight * 0.5)
								&& (x > width * (0.65))) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else if ((y >= imageViewHeight * 0.5)
								&& (x > width * (0.65))) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// Left column narrower than 42 percent: from 30 to 56.5 percent of the height
					// is slot 1 and below that slot 2; points above 30 percent or to the right go
					// to slot 0.
					case 28:
						if ((y >= imageViewHeight * (0.3))
								&& (y < imageViewHeight * (0.565))
								&& (x < width * 0.42)) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else if ((y >= imageViewHeight * (0.565))
								&& (x < width * 0.42)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// Right of 57 percent: above 48 percent is slot 1 and from 49 percent down
					// slot 2. A y between 48 and 49 percent there matches neither and goes to slot
					// 0.
					case 29:
						if ((y < imageViewHeight * (0.48))
								&& (x > width * 0.57)) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else if ((y >= imageViewHeight * (0.49))
								&& (x > width * 0.57)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// Tested in priority order: anything from 72 percent down is slot 2 whatever x
					// is, then the block right of 63 percent between 42 and 69 percent is slot 1,
					// otherwise slot 0.
					case 30:
						if ((y >= imageViewHeight * (0.72))) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
							selImageView = 2;
						} else if ((y > imageViewHeight * (0.42))
								&& (y < imageViewHeight * 0.69)
								&& (x > width * 0.63)) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// Three columns with no fallback branch: a touch in the right column below 70
					// percent, in the middle column below 80 percent, or with x between 33 and 34
					// percent keeps the previous selection.
					case 31:
						if (x <= width * (0.33)) {
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 0;
						} else if ((y <= imageViewHeight * 0.8)
								&& (x >= width * (0.34))
								&& (x <= width * (0.65))) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
						} else if ((y <= imageViewHeight * 0.7)
								&& (x > width * (0.65))) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						}
						break;
					// Top 58 percent is slot 0 and the band below splits at 55 percent of the
					// width into slots 1 and 2. A y between 58 and 59 percent matches nothing and
					// keeps the previous selection.
					case 32:
						if (y <= imageViewHeight * 0.58) {
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 0;
						} else if ((y >= imageViewHeight * 0.59)
								&& (x <= width * (0.55))) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
						} else if ((y >= imageViewHeight * 0.59)
								&& (x > width * (0.55))) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						}
						break;
					// Top 40 percent splits into slot 0 up to 63 percent across and slot 1 past 64
					// percent. Below it only x up to 80 percent selects slot 2, so the
					// bottom-right corner keeps the previous selection.
					case 33:
						if (x <= width * (0.63) && y <= imageViewHeight * 0.4) {
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 0;
						} else if ((y <= imageViewHeight * 0.4)
								&& (x > width * (0.64))) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
						} else if ((y > imageViewHeight * 0.4)
								&& (x <= width * 0.8)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						}
						break;
					// Three bands: the top 30 percent up to 80 percent across is slot 0, 34 to 66
					// percent down is slot 1, and below 67 percent up to 80 percent across is slot
					// 2. The gaps between bands keep the previous selection.
					case 34:
						if (x <= width * (0.8) && y <= imageViewHeight * 0.3) {
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 0;
						} else if ((y > imageViewHeight * (0.34))
								&& (y <= imageViewHeight * (0.66))) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
						} else if ((y > imageViewHeight * 0.67)
								&& (x < width * 0.8)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						}
						break;
					// Areas overlap and the first match wins: a point right of 35 percent within
					// the top 36 percent is slot 0 even though slot 1's band starts at 20 percent.
					case 35:
						if (x > width * 0.35 && y <= imageViewHeight * 0.36) {
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 0;
						} else if ((y > imageViewHeight * (0.2))
								&& (y <= imageViewHeight * (0.69))
								&& x <= width * 0.8) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
						} else if ((y > imageViewHeight * (0.7)) && x > width * (0.3)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						}
						break;
					// Order decides again: the lower-right block from 61 percent down and 54
					// percent across is tested before slot 1, which takes everything else down to
					// 86 percent. Below 86 percent outside that block nothing changes.
					case 36:
						if (x <= width * (0.53) && y <= imageViewHeight * 0.25) {
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							selImageView = 0;
						} else if (y >= imageViewHeight * 0.61
								&& (x >= width * 0.54)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
						} else if ((y <= imageViewHeight * (0.86))) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
						}
						break;
					// Four slots, so f4 is toggled too: left of 65 percent is slot 0, and the
					// right column splits into thirds for slots 1, 2 and 3. A y exactly at 33 or
					// 66 percent in that column matches none.
					case 37:
						if ((x <= width * (0.65))) {
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							f4.getChildAt(0).setEnabled(false);
							selImageView = 0;
						} else if ((y < imageViewHeight * (0.33))
								&& (x > width * 0.65)) {
							selImageView = 1;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							f4.getChildAt(0).setEnabled(false);
						} else if ((y > imageViewHeight * (0.33))
								&& (y < imageViewHeight * 0.66)
								&& (x > width * 0.65)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
							f4.getChildAt(0).setEnabled(false);
						} else if ((y > imageViewHeight * 0.66) && (x > width * 0.65)) {
							selImageView = 3;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							f4.getChildAt(0).setEnabled(true);
						}
						break;
					// Top-right block is slot 1 and the bottom splits at 52 percent across into
					// slots 2 and 3; anything else is slot 0. That includes points right of 52
					// percent with y between 64 and 66 percent.
					case 38:
						if ((x >= width*0.66) && y < imageViewHeight * 0.52) {
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(true);
							f3.getChildAt(0).setEnabled(false);
							f4.getChildAt(0).setEnabled(false);
							selImageView = 1;
						} else if ((y > imageViewHeight * (0.64))
								&& (x < width * 0.52)) {
							selImageView = 2;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(true);
							f4.getChildAt(0).setEnabled(false);
						} else if ((y > imageViewHeight * (0.66))
								&& (x > width * 0.52)) {
							selImageView = 3;
							f1.getChildAt(0).setEnabled(false);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							f4.getChildAt(0).setEnabled(true);
						} else {
							selImageView = 0;
							f1.getChildAt(0).setEnabled(true);
							f2.getChildAt(0).setEnabled(false);
							f3.getChildAt(0).setEnabled(false);
							f4.getChildAt(0).setEnabled(false);
						}
						break;
					// Any other index selects nothing.
					default:
						break;
					}
				}
				// Returning false leaves the event unconsumed, so unless imgMid consumes it
				// itself, the parent FrameLayout goes on to offer it to the views beneath,
				// including the slot just enabled.
				return false;
			}
		};

		// Bumps the shared ad counter. At 3 an ad is shown, the next one is loaded and the stored
		// count is reset to 0; below 3 the bump is stored only when leaving through back. For
		// example, a stored 0 becomes 1 here and 2 on back, so the next visit reaches 3.
		score = PreferenceUtil.getValue(LayoutFrame.this, Var.AD_COUNT, 0);
		score++;
		if (score >= 3) {
			MenuActivity.startAppAd.showAd();
			MenuActivity.startAppAd.loadAd();
			score = 0;
			PreferenceUtil.setValue(LayoutFrame.this, Var.AD_COUNT, score);
		}
		// Always starts on the main toolbar.
		mViewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper0);
		mViewFlipper.setDisplayedChild(0);

		slide_in_left = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		slide_out_right = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		mViewFlipper.setInAnimation(slide_in_left);
		mViewFlipper.setOutAnimation(slide_out_right);

		lsave = (FrameLayout) findViewById(R.id.layout_root);
		LinearLayout layout = (LinearLayout) findViewById(R.id.topLayout);

		imgBg = (ImageView) this.findViewById(R.id.img_bg);
		imgMid = (ImageView) this.findViewById(R.id.img_fr);
		// Only the overlay gets the touch listener; the slot views below see touches only as they
		// fall through it.
		imgMid.setOnTouchListener(layoutTouchListener);

		save = (ImageButton) this.findViewById(R.id.save_image);
		save.setOnClickListener(this);

		addImage = (ImageButton) this.findViewById(R.id.add_image);
		addImage.setOnClickListener(this);

		back_image = (ImageButton) this.findViewById(R.id.back_image);
		back_image.setOnClickListener(this);

		backToMainToolbar = (ImageButton) this
				.findViewById(R.id.backToMainToolbar);
		backToMainToolbar.setOnClickListener(this);

		cakeStickerBtn = (ImageButton) this
				.findViewById(R.id.lovely_cake_frame);
		cakeStickerBtn.setOnClickListener(this);

		animalStickerBtn = (ImageButton) this
				.findViewById(R.id.lovely_animals_frame);
		animalStickerBtn.setOnClickListener(this);

		bearStickerBtn = (ImageButton) this
				.findViewById(R.id.lovely_bear_frame);
		bearStickerBtn.setOnClickListener(this);

		weddingStickerBtn = (ImageButton) this
				.findViewById(R.id.lovely_wedding_frame);
		weddingStickerBtn.setOnClickListener(this);

		shareBtn = (ImageButton) this.findViewById(R.id.share_image);
		shareBtn.setOnClickListener(this);

		backView = (ImageButton) this.findViewById(R.id.backView);
		backView.setOnClickListener(this);

		horizontalFlip = (ImageButton) findViewById(R.id.horizontalFlip);
		horizontalFlip.setOnClickListener(this);

		verticalFlip = (ImageButton) findViewById(R.id.verticalFlip);
		verticalFlip.setOnClickListener(this);

		replaceImage = (ImageButton) findViewById(R.id.replaceImage);
		replaceImage.setOnClickListener(this);
		back_btn = (ImageButton) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);

		// The cast needs lsave's parent in layout_frame to be a LinearLayout. Setting width and
		// height before the first layout makes the canvas exactly widths by heights, the space
		// every outline below is measured in.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lsave.getLayoutParams();
		heights = width * 1024 / 720;
		widths = width;
		iStroke = widths / 38;
		layoutParams.width = widths;
		layoutParams.height = heights;

		// Fresh lists for slots one to three; the switch appends to l and replaces l2 and l3,
		// while l4 keeps its placeholder unless the layout has four slots.
		l = new ArrayList<Point>();
		l2 = new ArrayList<Point>();
		l3 = new ArrayList<Point>();

		

		Intent in = getIntent();

		// Defaults to 1 when the extra is missing. A value outside 0 to 38 matches no case,
		// leaving l empty, l1xy0 null and the overlay unset.
		iFrame = in.getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 1);
		switch (iFrame) {

		// Single-slot layouts: slot 1 spans the whole cover. l2 and l3 get one placeholder point,
		// and slots 2 and 3 keep the 0,0 to 1,1 default box.
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
			numPhoto = 1;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point(widths, heights);
			// Corner points go clockwise from top-left, as the trailing comments mark.
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point(0 * widths, (int) (0.47f * heights)));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point(0 * widths, (int) (0.47f * heights)));
			break;
		// Slot 2 is a lower-left rectangle from 5 to 43 percent across and 65 to 95 percent down,
		// and its box matches the outline. On 1080 by 1536 that is (54, 998) to (464, 1459).
		case 23:
			numPhoto = 2;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point(widths, heights);
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.05f), (int) (heights * 0.65f)));// topleft
			l2.add(new Point((int) (widths * 0.43f), (int) (heights * 0.65f)));// topright
			l2.add(new Point((int) (widths * 0.43f), (int) (heights * 0.95f)));// bottomright
			l2.add(new Point((int) (widths * 0.05f), (int) (heights * 0.95f)));// bottomleft
			l2xy0 = new Point((int) (widths * 0.05f), (int) (heights * 0.65f));
			l2xy1 = new Point((int) (widths * 0.43f), (int) (heights * 0.95f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point(0 * widths, (int) (0.47f * heights)));
			break;
		// Slot 2 is traced by 29 points; its box is the rectangle from 50 to 100 percent across
		// and 55 to 95 percent down.
		case 24:
			numPhoto = 2;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point(widths, heights);
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.5f), (int) (heights * 0.66f)));
			l2.add(new Point((int) (widths * 0.52f), (int) (heights * 0.66f)));
			l2.add(new Point((int) (widths * 0.54f), (int) (heights * 0.66f)));
			l2.add(new Point((int) (widths * 0.55f), (int) (heights * 0.65f)));
			l2.add(new Point((int) (widths * 0.56f), (int) (heights * 0.64f)));
			l2.add(new Point((int) (widths * 0.57f), (int) (heights * 0.63f)));
			l2.add(new Point((int) (widths * 0.58f), (int) (heights * 0.62f)));
			l2.add(new Point((int) (widths * 0.58f), (int) (heights * 0.59f)));
			l2.add(new Point((int) (widths * 0.59f), (int) (heights * 0.58f)));
			l2.add(new Point((int) (widths * 0.6f), (int) (heights * 0.58f)));
			l2.add(new Point((int) (widths * 0.7f), (int) (heights * 0.56f)));
			l2.add(new Point((int) (widths * 1f), (int) (heights * 0.55f)));
			l2.add(new Point((int) (widths * 1f), (int) (heights * 0.88f)));
			l2.add(new Point((int) (widths * 0.95f), (int) (heights * 0.9f)));
			l2.add(new Point((int) (widths * 0.94f), (int) (heights * 0.91f)));
			l2.add(new Point((int) (widths * 0.93f), (int) (heights * 0.92f)));
			l2.add(new Point((int) (widths * 0.91f), (int) (heights * 0.93f)));
			l2.add(new Point((int) (widths * 0.91f), (int) (heights * 0.93f)));
			l2.add(new Point((int) (widths * 0.68f), (int) (heights * 0.94f)));
			l2.add(new Point((int) (widths * 0.66f), (int) (heights * 0.93f)));
			l2.add(new Point((int) (widths * 0.64f), (int) (heights * 0.92f)));
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.91f)));
			l2.add(new Point((int) (widths * 0.61f), (int) (heights * 0.9f)));
			l2.add(new Point((int) (widths * 0.57f), (int) (heights * 0.89f)));
			l2.add(new Point((int) (widths * 0.56), (int) (heights * 0.87f)));
			l2.add(new Point((int) (widths * 0.54f), (int) (heights * 0.86f)));
			l2.add(new Point((int) (widths * 0.53f), (int) (heights * 0.85f)));
			l2.add(new Point((int) (widths * 0.51), (int) (heights * 0.84f)));
			l2.add(new Point((int) (widths * 0.5), (int) (heights * 0.82f)));
			l2xy0 = new Point((int) (widths * 0.5f), (int) (heights * 0.55f));
			l2xy1 = new Point((int) (widths * 1f), (int) (heights * 0.95f));

			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.408), (int) (0.556f * heights)));
			break;
		case 25:
			numPhoto = 2;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point(widths, heights);
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.55f), (int) (heights * 0.61f)));
			l2.add(new Point((int) (widths * 0.95f), (int) (heights * 0.61f)));
			l2.add(new Point((int) (widths * 0.95f), (int) (heights * 0.94f)));
			l2.add(new Point((int) (widths * 0.55f), (int) (heights * 0.94f)));
			l2xy0 = new Point((int) (widths * 0.55f), (int) (heights * 0.61f));
			l2xy1 = new Point((int) (widths * 0.95f), (int) (heights * 0.94f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.43), (int) (0.56f * heights)));
			break;
		// Slot 1 is the left strip ending near 63 to 64 percent across and slot 2 the upper-right
		// block from 10 to 52 percent down; slot 3 stays a placeholder.
		case 26:
			numPhoto = 2;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point((int) (0.64 * widths), heights);
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.1f)));
			l2.add(new Point((int) (widths * 0.98f), (int) (heights * 0.1f)));
			l2.add(new Point((int) (widths * 0.98f), (int) (heights * 0.52f)));
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.52f)));
			l2xy0 = new Point((int) (widths * 0.63f), (int) (heights * 0.1f));
			l2xy1 = new Point((int) (widths * 0.98f), (int) (heights * 0.52f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.58), (int) (0.556f * heights)));
			break;
		// Same two slots as case 26, plus slot 3 below slot 2 in the right strip, from 61 to 95
		// percent down.
		case 27:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point((int) (0.63 * widths), heights);
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.1f)));
			l2.add(new Point((int) (widths * 0.98f), (int) (heights * 0.1f)));
			l2.add(new Point((int) (widths * 0.98f), (int) (heights * 0.52f)));
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.52f)));
			l2xy0 = new Point((int) (widths * 0.63f), (int) (heights * 0.1f));
			l2xy1 = new Point((int) (widths * 0.98f), (int) (heights * 0.52f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.63f), (int) (heights * 0.61f)));
			l3.add(new Point((int) (widths * 0.98f), (int) (heights * 0.61f)));
			l3.add(new Point((int) (widths * 0.98f), (int) (heights * 0.95f)));
			l3.add(new Point((int) (widths * 0.63f), (int) (heights * 0.95f)));
			l3xy0 = new Point((int) (widths * 0.63f), (int) (heights * 0.61f));
			l3xy1 = new Point((int) (widths * 0.98f), (int) (heights * 0.95f));
			break;
		// Slot 1 spans the whole cover, with slots 2 and 3 stacked at the left edge and split at
		// 57.4 percent of the height.
		case 28:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point(widths, heights);
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 1f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 1f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.03f), (int) (heights * 0.3f)));
			l2.add(new Point((int) (widths * 0.41f), (int) (heights * 0.3f)));
			l2.add(new Point((int) (widths * 0.41f), (int) (heights * 0.574f)));
			l2.add(new Point((int) (widths * 0.03f), (int) (heights * 0.574f)));
			l2xy0 = new Point((int) (widths * 0.03f), (int) (heights * 0.3f));
			l2xy1 = new Point((int) (widths * 0.42f), (int) (heights * 0.574f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.03f), (int) (heights * 0.574f)));
			l3.add(new Point((int) (widths * 0.41f), (int) (heights * 0.574f)));
			l3.add(new Point((int) (widths * 0.41f), (int) (heights * 0.85f)));
			l3.add(new Point((int) (widths * 0.03f), (int) (heights * 0.85f)));
			l3xy0 = new Point((int) (widths * 0.03f), (int) (heights * 0.574f));
			l3xy1 = new Point((int) (widths * 0.42f), (int) (heights * 0.85f));
			break;
		// Left 58 percent is slot 1; the right strip splits near 48 percent down into slots 2 and
		// 3.
		case 29:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l1xy0 = new Point(0, 0);
			l1xy1 = new Point((int) (0.58 * widths), heights);
			l.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
			l.add(new Point((int) (widths * 0.58f), (int) (heights * 0f)));// topright
			l.add(new Point((int) (widths * 0.58f), (int) (heights * 1f)));// bottomright
			l.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.58f), (int) (heights * 0.0f)));
			l2.add(new Point((int) (widths * 1.0f), (int) (heights * 0.0f)));
			l2.add(new Point((int) (widths * 1.0f), (int) (heights * 0.48f)));
			l2.add(new Point((int) (widths * 0.58f), (int) (heights * 0.48f)));
			l2xy0 = new Point((int) (widths * 0.58f), (int) (heights * 0.0f));
			l2xy1 = new Point((int) (widths * 1.0f), (int) (heights * 0.48f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.58f), (int) (heights * 0.481f)));
			l3.add(new Point((int) (widths * 1.0f), (int) (heights * 0.48f)));
			l3.add(new Point((int) (widths * 1.0f), (int) (heights * 1.0f)));
			l3.add(new Point((int) (widths * 0.58f), (int) (heights * 1.0f)));
			l3xy0 = new Point((int) (widths * 0.58f), (int) (heights * 0.48f));
			l3xy1 = new Point((int) (widths * 1.0f), (int) (heights * 1.0f));
			break;
		// Slot 1 is an eight-point outline: a rectangle with a notch on its right edge from 63 to
		// 80 percent across and 42.4 to 69 percent down, where slot 2 sits. Slot 3 is a band from
		// 73 to 98 percent down.
		case 30:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.05f), (int) (heights * 0.1f)));// topleft
			l.add(new Point((int) (widths * 0.8f), (int) (heights * 0.1f)));// topright
			l.add(new Point((int) (widths * 0.8f), (int) (heights * 0.424f)));
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 0.424f)));
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 0.69f)));
			l.add(new Point((int) (widths * 0.8f), (int) (heights * 0.69f)));
			l.add(new Point((int) (widths * 0.8f), (int) (heights * 0.72f)));// bottomright
			l.add(new Point((int) (widths * 0.05f), (int) (heights * 0.72f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.05f), (int) (heights * 0.1f));
			l1xy1 = new Point((int) (widths * 0.8f), (int) (heights * 0.72f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.424f)));
			l2.add(new Point((int) (widths * 0.95f), (int) (heights * 0.424f)));
			l2.add(new Point((int) (widths * 0.95f), (int) (heights * 0.69f)));
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.69f)));
			l2xy0 = new Point((int) (widths * 0.63f), (int) (heights * 0.42f));
			l2xy1 = new Point((int) (widths * 0.95f), (int) (heights * 0.69f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.05), (int) (0.73f * heights)));

			l3.add(new Point((int) (widths * 0.8), (int) (0.73f * heights)));

			l3.add(new Point((int) (widths * 0.8), (int) (0.98f * heights)));

			l3.add(new Point((int) (widths * 0.05), (int) (0.98f * heights)));
			l3xy0 = new Point((int) (widths * 0.05f), (int) (heights * 0.73f));
			l3xy1 = new Point((int) (widths * 0.8f), (int) (heights * 0.98f));
			break;
		// Three columns split at 34 and 66 percent across, with bottoms at 85, 78 and 68 percent
		// of the height.
		case 31:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.05f), (int) (heights * 0.1f)));// topleft
			l.add(new Point((int) (widths * 0.34f), (int) (heights * 0.1f)));// topright
			l.add(new Point((int) (widths * 0.34f), (int) (heights * 0.85f)));// bottomright
			l.add(new Point((int) (widths * 0.05f), (int) (heights * 0.85f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.05f), (int) (heights * 0.1f));
			l1xy1 = new Point((int) (widths * 0.34f), (int) (heights * 0.85f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.34f), (int) (heights * 0.1f)));
			l2.add(new Point((int) (widths * 0.66f), (int) (heights * 0.1f)));
			l2.add(new Point((int) (widths * 0.66f), (int) (heights * 0.78f)));
			l2.add(new Point((int) (widths * 0.34f), (int) (heights * 0.78f)));
			l2xy0 = new Point((int) (widths * 0.34f), (int) (heights * 0.1f));
			l2xy1 = new Point((int) (widths * 0.66f), (int) (heights * 0.78f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.66), (int) (0.1f * heights)));

			l3.add(new Point((int) (widths * 0.98), (int) (0.1f * heights)));

			l3.add(new Point((int) (widths * 0.98), (int) (0.68f * heights)));

			l3.add(new Point((int) (widths * 0.66), (int) (0.68f * heights)));
			l3xy0 = new Point((int) (widths * 0.66f), (int) (heights * 0.1f));
			l3xy1 = new Point((int) (widths * 0.98f), (int) (heights * 0.68f));
			break;
		// Slot 1 fills the top 58 percent from 10 percent across; the part below splits at 60
		// percent across into slots 2 and 3.
		case 32:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.1f), (int) (heights * 0.0f)));// topleft
			l.add(new Point((int) (widths * 1.0f), (int) (heights * 0.0f)));// topright
			l.add(new Point((int) (widths * 1.0f), (int) (heights * 0.58f)));// bottomright
			l.add(new Point((int) (widths * 0.1f), (int) (heights * 0.58f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.1f), (int) (heights * 0.0f));
			l1xy1 = new Point((int) (widths * 1.0f), (int) (heights * 0.58f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.1f), (int) (heights * 0.59f)));
			l2.add(new Point((int) (widths * 0.6f), (int) (heights * 0.59f)));
			l2.add(new Point((int) (widths * 0.6f), (int) (heights * 1.0f)));
			l2.add(new Point((int) (widths * 0.1f), (int) (heights * 1.0f)));
			l2xy0 = new Point((int) (widths * 0.1f), (int) (heights * 0.59f));
			l2xy1 = new Point((int) (widths * 0.6f), (int) (heights * 1.0f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.6), (int) (0.59f * heights)));

			l3.add(new Point((int) (widths * 1.0), (int) (0.59f * heights)));

			l3.add(new Point((int) (widths * 1.0), (int) (1.0f * heights)));

			l3.add(new Point((int) (widths * 0.6), (int) (1.0f * heights)));
			l3xy0 = new Point((int) (widths * 0.6f), (int) (heights * 0.59f));
			l3xy1 = new Point((int) (widths * 1.0f), (int) (heights * 1.0f));
			break;
		// The top 40 percent splits at 63 percent across into slots 1 and 2; slot 3 is the lower
		// block up to 80 percent across.
		case 33:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.1f), (int) (heights * 0.0f)));// topleft
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 0.0f)));// topright
			l.add(new Point((int) (widths * 0.63f), (int) (heights * 0.4f)));// bottomright
			l.add(new Point((int) (widths * 0.1f), (int) (heights * 0.4f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.1f), (int) (heights * 0.0f));
			l1xy1 = new Point((int) (widths * 0.63f), (int) (heights * 0.4f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.0f)));
			l2.add(new Point((int) (widths * 1.0f), (int) (heights * 0.0f)));
			l2.add(new Point((int) (widths * 1.0f), (int) (heights * 0.4f)));
			l2.add(new Point((int) (widths * 0.63f), (int) (heights * 0.4f)));
			l2xy0 = new Point((int) (widths * 0.63f), (int) (heights * 0.0f));
			l2xy1 = new Point((int) (widths * 1.0f), (int) (heights * 0.4f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.0), (int) (0.41f * heights)));

			l3.add(new Point((int) (widths * 0.8), (int) (0.41f * heights)));

			l3.add(new Point((int) (widths * 0.8), (int) (1.0f * heights)));

			l3.add(new Point((int) (widths * 0.0), (int) (1.0f * heights)));
			l3xy0 = new Point((int) (widths * 0.0f), (int) (heights * 0.41f));
			l3xy1 = new Point((int) (widths * 0.8f), (int) (heights * 1.0f));
			break;
		// Three horizontal bands, the middle one shifted right to start at 20 percent across.
		case 34:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.0f)));// topleft
			l.add(new Point((int) (widths * 0.8f), (int) (heights * 0.0f)));// topright
			l.add(new Point((int) (widths * 0.8f), (int) (heights * 0.3f)));// bottomright
			l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.3f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.0f), (int) (heights * 0.0f));
			l1xy1 = new Point((int) (widths * 0.8f), (int) (heights * 0.3f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.2f), (int) (heights * 0.35f)));
			l2.add(new Point((int) (widths * 1.0f), (int) (heights * 0.35f)));
			l2.add(new Point((int) (widths * 1.0f), (int) (heights * 0.66f)));
			l2.add(new Point((int) (widths * 0.2f), (int) (heights * 0.66f)));
			l2xy0 = new Point((int) (widths * 0.2f), (int) (heights * 0.35f));
			l2xy1 = new Point((int) (widths * 1.0f), (int) (heights * 0.66f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.0), (int) (0.67f * heights)));

			l3.add(new Point((int) (widths * 0.8), (int) (0.67f * heights)));

			l3.add(new Point((int) (widths * 0.8), (int) (1.0f * heights)));

			l3.add(new Point((int) (widths * 0.0), (int) (1.0f * heights)));
			l3xy0 = new Point((int) (widths * 0.0f), (int) (heights * 0.67f));
			l3xy1 = new Point((int) (widths * 0.8f), (int) (heights * 1.0f));
			break;
		// Slanted edges: slot 1's outline runs from 65 percent across at the top to 35 percent at
		// its bottom, and slots 2 and 3 have diagonal sides; each box is given separately from its
		// outline.
		case 35:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.65f), (int) (heights * 0.0f)));// topleft
			l.add(new Point((int) (widths * 1.0f), (int) (heights * 0.0f)));// topright
			l.add(new Point((int) (widths * 1.0f), (int) (heights * 0.35f)));// bottomright
			l.add(new Point((int) (widths * 0.35f), (int) (heights * 0.35f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.34f), (int) (heights * 0.0f));
			l1xy1 = new Point((int) (widths * 1.0f), (int) (heights * 0.36f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.256f), (int) (heights * 0.2f)));
			l2.add(new Point((int) (widths * 0.77f), (int) (heights * 0.685f)));
			l2.add(new Point((int) (widths * 0.0f), (int) (heights * 0.685f)));
			l2.add(new Point((int) (widths * 0.0f), (int) (heights * 0.3f)));
			l2xy0 = new Point((int) (widths * 0.25f), (int) (heights * 0.2f));
			l2xy1 = new Point((int) (widths * 0.8f), (int) (heights * 0.69f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.77), (int) (0.685f * heights)));

			l3.add(new Point((int) (widths * 1.0), (int) (0.85f * heights)));

			l3.add(new Point((int) (widths * 1.0), (int) (1.0f * heights)));

			l3.add(new Point((int) (widths * 0.3), (int) (1.0f * heights)));
			l3xy0 = new Point((int) (widths * 0.3f), (int) (heights * 0.68f));
			l3xy1 = new Point((int) (widths * 1.0f), (int) (heights * 1.0f));
			break;
		// Slot 2 is an eight-point outline wrapping below slot 1 and around slot 3, which is the
		// lower-right block from 54 percent across and 61 percent down.
		case 36:
			numPhoto = 3;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.05f), (int) (heights * 0.0f)));// topleft
			l.add(new Point((int) (widths * 0.53f), (int) (heights * 0.0f)));// topright
			l.add(new Point((int) (widths * 0.53f), (int) (heights * 0.25f)));// bottomright
			l.add(new Point((int) (widths * 0.05f), (int) (heights * 0.25f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.05f), (int) (heights * 0.0f));
			l1xy1 = new Point((int) (widths * 0.53f), (int) (heights * 0.25f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.05f), (int) (heights * 0.25f)));
			l2.add(new Point((int) (widths * 0.53f), (int) (heights * 0.25f)));
			l2.add(new Point((int) (widths * 0.53f), (int) (heights * 0.22f)));
			l2.add(new Point((int) (widths * 0.7f), (int) (heights * 0.22f)));
			l2.add(new Point((int) (widths * 0.7f), (int) (heights * 0.61f)));
			l2.add(new Point((int) (widths * 0.54f), (int) (heights * 0.61f)));
			l2.add(new Point((int) (widths * 0.54f), (int) (heights * 0.85f)));
			l2.add(new Point((int) (widths * 0.0f), (int) (heights * 0.85f)));
			l2xy0 = new Point((int) (widths * 0.03f), (int) (heights * 0.23f));
			l2xy1 = new Point((int) (widths * 0.7f), (int) (heights * 0.86f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.54), (int) (0.61f * heights)));

			l3.add(new Point((int) (widths * 1.0), (int) (0.61f * heights)));

			l3.add(new Point((int) (widths * 1.0), (int) (1.0f * heights)));

			l3.add(new Point((int) (widths * 0.54), (int) (1.0f * heights)));
			l3xy0 = new Point((int) (widths * 0.54f), (int) (heights * 0.58f));
			l3xy1 = new Point((int) (widths * 1.0f), (int) (heights * 1.0f));
			break;
		// Left 66 percent is slot 1, and the right column holds three stacked slots split at 34
		// and 66 percent down; only the four-slot cases set l4 and its box.
		case 37:
			numPhoto = 4;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.0f)));// topleft
			l.add(new Point((int) (widths * 0.66f), (int) (heights * 0.0f)));// topright
			l.add(new Point((int) (widths * 0.66f), (int) (heights * 1.0f)));// bottomright
			l.add(new Point((int) (widths * 0.0f), (int) (heights * 1.0f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.0f), (int) (heights * 0.0f));
			l1xy1 = new Point((int) (widths * 0.66f), (int) (heights * 1.0f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.66f), (int) (heights * 0.06f)));
			l2.add(new Point((int) (widths * 0.98f), (int) (heights * 0.06f)));
			l2.add(new Point((int) (widths * 0.98f), (int) (heights * 0.34f)));
			l2.add(new Point((int) (widths * 0.66f), (int) (heights * 0.34f)));
			l2xy0 = new Point((int) (widths * 0.66f), (int) (heights * 0.06f));
			l2xy1 = new Point((int) (widths * 0.98f), (int) (heights * 0.34f));
			// magazine_2
			l3 = new ArrayList<Point>();
			l3.add(new Point((int) (widths * 0.66), (int) (0.34f * heights)));

			l3.add(new Point((int) (widths * 0.98), (int) (0.34f * heights)));

			l3.add(new Point((int) (widths * 0.98), (int) (0.66f * heights)));

			l3.add(new Point((int) (widths * 0.66), (int) (0.66f * heights)));
			l3xy0 = new Point((int) (widths * 0.66f), (int) (heights * 0.34f));
			l3xy1 = new Point((int) (widths * 0.98f), (int) (heights * 0.66f));

			// magazine_3
			l4 = new ArrayList<Point>();
			l4.add(new Point((int) (widths * 0.66), (int) (0.66f * heights)));

			l4.add(new Point((int) (widths * 0.98), (int) (0.66f * heights)));

			l4.add(new Point((int) (widths * 0.98), (int) (1.0f * heights)));

			l4.add(new Point((int) (widths * 0.66), (int) (1.0f * heights)));
			l4xy0 = new Point((int) (widths * 0.66f), (int) (heights * 0.66f));
			l4xy1 = new Point((int) (widths * 0.98f), (int) (heights * 1.0f));
			break;
		// Slot 1 is a six-point L shape and slot 2 the top-right block. The bottom splits at 52
		// percent across into slot 3 and slot 4, and slot 4 starts higher, at 52 percent down.
		case 38:
			numPhoto = 4;
			imgMid.setImageResource(magazine_tmp[iFrame]);
			l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.0f)));// topleft
			l.add(new Point((int) (widths * 0.66f), (int) (heights * 0.0f)));// topright
			l.add(new Point((int) (widths * 0.66f), (int) (heights * 0.52f)));
			l.add(new Point((int) (widths * 0.52f), (int) (heights * 0.52f)));
			l.add(new Point((int) (widths * 0.52f), (int) (heights * 0.64f)));// bottomright
			l.add(new Point((int) (widths * 0.0f), (int) (heights * 0.64f)));// bottomleft
			l1xy0 = new Point((int) (widths * 0.0f), (int) (heights * 0.0f));
			l1xy1 = new Point((int) (widths * 0.66f), (int) (heights * 0.64f));
			// magazine_1
			l2 = new ArrayList<Point>();
			l2.add(new Point((int) (widths * 0.66), (int) (0.0f * heights)));

			l2.add(new Point((int) (widths * 1.0), (int) (0.0f * heights)));

			l2.add(new Point((int) (widths * 1.0), (int) (0.52f * heights)));

			l2.add(new Point((int) (widths * 0.66), (int) (0.52f * heights)));
			l2xy0 = new Point((int) (widths * 0.66f), (int) (heights * 0.0f));
			l2xy1 = new Point((int) (widths * 1f), (int) (heights * 0.52f));

			// magazine_2
			l3 = new ArrayList<Point>();

			l3.add(new Point((int) (widths * 0.0), (int) (0.64f * heights)));
			l3.add(new Point((int) (widths * 0.52), (int) (0.64f * heights)));
			l3.add(new Point((int) (widths * 0.52), (int) (1.0f * heights)));
			l3.add(new Point((int) (widths * 0.0), (int) (1.0f * heights)));
			l3xy0 = new Point((int) (widths * 0.0f), (int) (heights * 0.64f));
			l3xy1 = new Point((int) (widths * 0.52f), (int) (heights * 1.0f));

			// magazine_3
			l4 = new ArrayList<Point>();

			l4.add(new Point((int) (widths * 0.52), (int) (0.52f * heights)));

			l4.add(new Point((int) (widths * 1.0), (int) (0.52f * heights)));

			l4.add(new Point((int) (widths * 1.0), (int) (0.9f * heights)));

			l4.add(new Point((int) (widths * 0.52), (int) (0.9f * heights)));
			l4xy0 = new Point((int) (widths * 0.52f), (int) (heights * 0.52f));
			l4xy1 = new Point((int) (widths * 1.0f), (int) (heights * 0.9f));
			break;

		}

		animation = AnimationUtils.loadAnimation(this, R.anim.scale1);

		// Each slot starts with a demo picture and no mBitmap entry; slot 2 alone uses demo_two.
		bPhoto1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.demo_one);
		// The slot view is built first and then placed inside the CustomLayout made from that
		// slot's outline; later handlers swap only this inner view.
		vPhoto1 = new SandboxView(this, bPhoto1, l1xy0, l1xy1);
		f1 = new CustomLayout(this, l, Color.WHITE, 0);
		f1.addView(vPhoto1);

		bPhoto2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.demo_two);
		vPhoto2 = new SandboxView(this, bPhoto2, l2xy0, l2xy1);
		f2 = new CustomLayout(this, l2, Color.WHITE, 0);
		f2.addView(vPhoto2);

		bPhoto3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.demo_one);
		vPhoto3 = new SandboxView(this, bPhoto3, l3xy0, l3xy1);
		f3 = new CustomLayout(this, l3, Color.WHITE, 0);
		f3.addView(vPhoto3);

		// frame 4
		bPhoto4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.demo_one);
		// f4 is built even for layouts with fewer slots, from the placeholder list and the default
		// box, so f4.getChildAt(0) always exists for the handlers that disable it.
		vPhoto4 = new SandboxView(this, bPhoto4, l4xy0, l4xy1);
		f4 = new CustomLayout(this, l4, Color.WHITE, 0);
		f4.addView(vPhoto4);
		
		l4 = new ArrayList<Point>();
		l4.add(new Point((int) (widths * 0f), (int) (heights * 0f)));// topleft
		l4.add(new Point((int) (widths * 1f), (int) (heights * 0f)));// topright
		l4.add(new Point((int) (widths * 1f), (int) (heights * 1f)));// bottomright
		l4.add(new Point((int) (widths * 0f), (int) (heights * 1f)));// bottomleft
		

		// Child order is drawing order, back to front: background, slots 1 to 4, then the overlay.
		// If imgBg and imgMid were inflated inside lsave, clearing it first is what lets addView
		// take them, since a view that still has a parent is rejected.
		lsave.removeAllViews();
		lsave.addView(imgBg);
		lsave.addView(f1);
		lsave.addView(f2);
		lsave.addView(f3);
		lsave.addView(f4);
		lsave.addView(imgMid);
		// All slots start disabled; the touch listener or the add button enables one.
		f1.getChildAt(0).setEnabled(false);
		f2.getChildAt(0).setEnabled(false);
		f3.getChildAt(0).setEnabled(false);
		f4.getChildAt(0).setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		Bitmap bitsh;

		switch (v.getId()) {
		// Counts toward the ad counter and stores it, then asks about saving only when there are
		// unsaved edits.
		case R.id.back_btn: {
			score++;
			PreferenceUtil.setValue(LayoutFrame.this, Var.AD_COUNT, score);
			if (!isSaved)
				exitDialog();
			else
				finish();
		}
			break;
		// Enables the slot numbered by photoIndex, then opens the gallery. The result fills the
		// first slot whose isImageAdded flag is false, which after replacements need not be the
		// slot enabled here.
		case R.id.add_image:
			if (photoIndex < numPhoto) {
				if (photoIndex == 0) {
					f1.getChildAt(0).setEnabled(true);
					f2.getChildAt(0).setEnabled(false);
					f3.getChildAt(0).setEnabled(false);
					f4.getChildAt(0).setEnabled(false);
				} else if (photoIndex == 1) {
					f1.getChildAt(0).setEnabled(false);
					f2.getChildAt(0).setEnabled(true);
					f3.getChildAt(0).setEnabled(false);
					f4.getChildAt(0).setEnabled(false);
				} else if ((photoIndex == 2)) {
					f1.getChildAt(0).setEnabled(false);
					f2.getChildAt(0).setEnabled(false);
					f3.getChildAt(0).setEnabled(true);
					f4.getChildAt(0).setEnabled(false);
				}else if ((photoIndex == 3)){
					f1.getChildAt(0).setEnabled(false);
					f2.getChildAt(0).setEnabled(false);
					f3.getChildAt(0).setEnabled(false);
					f4.getChildAt(0).setEnabled(true);
				}

				Intent pickIntent = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Request code 1 routes the pick to the add branch of onActivityResult.
				startActivityForResult(pickIntent, 1);
			} else {
				// Every slot of this layout already has a photo.
				Toast.makeText(this, "Enough photos", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.back_image:
			// reset every slot to the demo picture
			Bitmap mbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.demo_one);

			View frame1View = new SandboxView(getBaseContext(), mbitmap,
					l1xy0, l1xy1);
			f1.removeAllViews();
			f1.addView(frame1View);
			isImageAdded[0] = false;

			View frame2View = new SandboxView(getBaseContext(), mbitmap,
					l2xy0, l2xy1);
			f2.removeAllViews();
			f2.addView(frame2View);
			isImageAdded[1] = false;

			// Slots 1 and 2 are reset for every layout, slot 3 only for three- and four-slot
			// layouts, and slot 4 only for four-slot ones.
			if (numPhoto == 3) {
				View frame3View = new SandboxView(getBaseContext(), mbitmap,
						l3xy0, l3xy1);
				f3.removeAllViews();
				f3.addView(frame3View);
			}
			if (numPhoto == 4) {
				View frame3View = new SandboxView(getBaseContext(), mbitmap,
						l3xy0, l3xy1);
				f3.removeAllViews();
				f3.addView(frame3View);
				
				View frame4View = new SandboxView(getBaseContext(), mbitmap,
						l4xy0, l4xy1);
				f4.removeAllViews();
				f4.addView(frame4View);
			}
			

			isImageAdded[2] = false;
			isImageAdded[3] = false;
			// The demo pictures have no mBitmap entry, so the flips leave them alone.
			Arrays.fill(mBitmap, null);
			// The next add starts from slot 1 again, and isSaved is set so leaving no longer
			// prompts.
			photoIndex = 0;
			isSaved = true;
			numSticker = 0;
			break;

		// Request code 200 sends the pick to the replace branch, which puts it in the slot last
		// chosen by touch, selImageView.
		case R.id.replaceImage:
			Intent replaceIntent = new Intent(
					Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(replaceIntent, 200);

			break;

		// preScale(1, -1) negates y, and createBitmap applies it to a full copy, mirroring top to
		// bottom. The copy replaces the mBitmap entry, so a second flip restores the first
		// orientation; the slot view is then rebuilt from it.
		case R.id.verticalFlip:
			Matrix matrix = new Matrix();

			// Setup matrix
			matrix.reset();
			matrix.preScale(1, -1);
			if (mBitmap[selImageView] != null) {
				mBitmap[selImageView] = Bitmap.createBitmap(
						mBitmap[selImageView], 0, 0,
						mBitmap[selImageView].getWidth(),
						mBitmap[selImageView].getHeight(), matrix, true);
				setImageForView(mBitmap[selImageView], selImageView, true);
			}

			break;

		// Same as the vertical flip with x negated, mirroring left to right.
		case R.id.horizontalFlip:
			matrix = new Matrix();

			// Setup matrix
			matrix.reset();
			matrix.preScale(-1, 1);
			if (mBitmap[selImageView] != null) {
				mBitmap[selImageView] = Bitmap.createBitmap(
						mBitmap[selImageView], 0, 0,
						mBitmap[selImageView].getWidth(),
						mBitmap[selImageView].getHeight(), matrix, true);
				setImageForView(mBitmap[selImageView], selImageView, true);
			}

			break;

		// The render runs here on the UI thread; only the file write runs in SaveThread. isSaved
		// is set at once, before the write has finished.
		case R.id.save_image: // save image on save button click
			bitsh = getBitmapFromView(lsave);
			new SaveThread(bitsh, false).execute();

			isSaved = true;
			break;

		// Share writes the same render to a fixed temporary file and leaves isSaved alone, so a
		// cover that was only shared still prompts on exit.
		case R.id.share_image:
			bitsh = getBitmapFromView(lsave);
			new SaveThread(bitsh, true).execute();
			break;
		case R.id.backView:
			mViewFlipper.setDisplayedChild(0);
			break;
		// Returns to the main toolbar and disables the inner view of each placed sticker frame.
		case R.id.backToMainToolbar:
			mViewFlipper.setDisplayedChild(0);
			for (int i = 0; i < numSticker; i++) {
				stickerFrame[i].getChildAt(0).setEnabled(false);
			}
			break;
		// The four sticker groups live at flipper children 3 to 6.
		case R.id.lovely_animals_frame:
			mViewFlipper.setDisplayedChild(3);
			break;
		case R.id.lovely_bear_frame:
			mViewFlipper.setDisplayedChild(4);
			break;
		case R.id.lovely_wedding_frame:
			mViewFlipper.setDisplayedChild(5);
			break;
		case R.id.lovely_cake_frame:
			mViewFlipper.setDisplayedChild(6);
			break;
		default:
			break;
		}
	}

	/**
	 * Same counting and save prompt as the back button in onClick.
	 */
	@Override
	public void onBackPressed() {
		score++;
		PreferenceUtil.setValue(LayoutFrame.this, Var.AD_COUNT, score);
		if (!isSaved)
			exitDialog();
		else
			finish();
	}

	/**
	 * Yes saves and then finishes, No finishes without saving; because the dialog is cancelable,
	 * cancelling it only closes it and stays on the cover.
	 */
	public void exitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		alertDialogBuilder.setTitle("Save the photo before exists");

		// set dialog message
		alertDialogBuilder
				.setMessage("Click yes to save")
				.setCancelable(true)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The activity finishes once the save task is done and its progress
								// dialog is dismissed.
								Bitmap bitsh = getBitmapFromView(lsave);
								new SaveThread(bitsh, false) {
									@Override
									protected void onPostExecute(Void result) {
										super.onPostExecute(result);
										finish();
									}
								}.execute();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Leaves without writing anything.
						finish();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Only RESULT_OK is handled, so a cancelled pick changes nothing. Request 1 fills the next
	 * empty slot and request 200 replaces the selected one; any exception along the way, such as
	 * an unreadable path or file, is logged and shown as a toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			String single_path;
			Uri selectedImageUri;
			int orientation;
			Bitmap mBitmapTemp;
			switch (requestCode) {
			case (1): // add image
				try {
					selectedImageUri = data.getData();
					single_path = getRealPathFromURI(selectedImageUri);
					// EXIF orientation tag from the file, 0 when missing, which rotateBitmap
					// treats as no change.
					ExifInterface exif = new ExifInterface(single_path);
					orientation = exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION, 0);

					// Downscaling first means rotateBitmap copies a bitmap of at most about 800000
					// pixels.
					mBitmapTemp = scaleBitmap(single_path);

					isSaved = false;

					// The first empty slot in order 1 to 4 takes the photo, built with that slot's
					// box.
					if (!isImageAdded[0]) {
						mBitmap[0] = rotateBitmap(mBitmapTemp, orientation);
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[0], l1xy0, l1xy1);

						f1.removeAllViews();
						f1.addView(frameView);
						isImageAdded[0] = true;
					} else if (!isImageAdded[1]) {
						mBitmap[1] = rotateBitmap(mBitmapTemp, orientation);
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[1], l2xy0, l2xy1);

						f2.removeAllViews();
						f2.addView(frameView);
						isImageAdded[1] = true;
					} else if (!isImageAdded[2]) {
						mBitmap[2] = rotateBitmap(mBitmapTemp, orientation);
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[2], l3xy0, l3xy1);

						f3.removeAllViews();
						f3.addView(frameView);
						isImageAdded[2] = true;
					}else if (!isImageAdded[3]) {
						mBitmap[3] = rotateBitmap(mBitmapTemp, orientation);
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[3], l4xy0, l4xy1);

						f4.removeAllViews();
						f4.addView(frameView);
						isImageAdded[3] = true;
					}

					// Counted only after a slot is filled, so a pick that throws does not use up a
					// slot.
					photoIndex++;

				} catch (Exception e) {
					Log.e("<>", "Error while creating temp file", e);
					Toast.makeText(this, "Cannot open this photo", Toast.LENGTH_LONG).show();
				}
				break;

			case (200):
				try {
					selectedImageUri = data.getData();
					single_path = getRealPathFromURI(selectedImageUri);

					// With a null path nothing is decoded, and the slot is rebuilt below from its
					// existing mBitmap entry, which is null for a demo picture.
					if (single_path != null) {
						ExifInterface exif = new ExifInterface(single_path);
						orientation = exif.getAttributeInt(
								ExifInterface.TAG_ORIENTATION, 0);

						mBitmapTemp = scaleBitmap(single_path);
						mBitmap[selImageView] = rotateBitmap(mBitmapTemp,
								orientation);
						isSaved = false;
					}

					// Rebuilds the selected slot's view. photoIndex grows only when the slot had
					// no user photo yet, so replacing a filled slot does not use up an add.
					if (selImageView == 0) {
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[selImageView], l1xy0, l1xy1);
						f1.removeAllViews();
						f1.addView(frameView);
						if (!isImageAdded[0])
							photoIndex++;
						isImageAdded[0] = true;

					} else if (selImageView == 1) {
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[selImageView], l2xy0, l2xy1);
						f2.removeAllViews();
						f2.addView(frameView);
						if (!isImageAdded[1])
							photoIndex++;
						isImageAdded[1] = true;
					} else if (selImageView == 2) {
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[selImageView], l3xy0, l3xy1);
						f3.removeAllViews();
						f3.addView(frameView);
						if (!isImageAdded[2])
							photoIndex++;
						isImageAdded[2] = true;
					}else if (selImageView == 3) {
						View frameView = new SandboxView(getBaseContext(),
								mBitmap[selImageView], l4xy0, l4xy1);
						f4.removeAllViews();
						f4.addView(frameView);
						if (!isImageAdded[3])
							photoIndex++;
						isImageAdded[3] = true;
					}

				} catch (Exception e) {
					Log.e("<>", "Error while creating temp file", e);
					Toast.makeText(this, "Cannot open this photo", Toast.LENGTH_LONG).show();
				}
				break;

			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Copies until read returns -1, writing only the bytes each pass filled: a last read of 300
	 * bytes writes 300, not 1024. Neither stream is closed here.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {

		byte[] buffer = new byte[1024]; // Adjust if you want
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	// save image to sdcard folder MagazineCoverMaker
	public String savePhoto(Bitmap bmp, Boolean share) {
		// Runs on SaveThread's background thread and returns the written file's path. mkdir's
		// result is ignored, so an existing folder is fine.
		File imageFileFolder = new File(Environment
				.getExternalStorageDirectory(), "MagazineCoverMaker");
		imageFileFolder.mkdir();

		Calendar c = Calendar.getInstance();

		// Fields are joined as two digits or more without separators, and Calendar.MONTH is
		// zero-based.
		String date = fromInt(c.get(Calendar.MONTH)) + fromInt(c.get(Calendar.DAY_OF_MONTH))
				+ fromInt(c.get(Calendar.YEAR)) + fromInt(c.get(Calendar.HOUR_OF_DAY))
				+ fromInt(c.get(Calendar.MINUTE)) + fromInt(c.get(Calendar.SECOND));

		FileOutputStream out = null;
		File imageFileName;
		// Saves get a timestamped name, so two saves within the same second write the same file;
		// shares always overwrite the one temp file, whose leading dot hides it from plain
		// directory listings.
		if (share == false)
			imageFileName = new File(imageFileFolder, "pic_" + date.toString()
					+ ".jpg");
		else
			imageFileName = new File(imageFileFolder, ".temp_to_share.jpg");

		// An empty string is returned when writing fails. SaveThread tests for it.
		String s = "";
		try {
			out = new FileOutputStream(imageFileName);
			// JPEG at quality 100, the highest setting.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// The path is returned only after flush, close and the scan request have all run
			// without throwing.
			scanPhoto(imageFileName.toString());
			s = imageFileName.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
		return s;
	}

	/**
	 * Pads single digits with a leading zero: 7 becomes "07", 12 stays "12", and a four-digit year
	 * passes through unchanged.
	 */
	public String fromInt(int val) {
		return (val < 10 ? "0" : "") + val;
	}

	/**
	 * Connects asynchronously: the file is scanned once the connection is up, so gallery apps can
	 * list it, and the connection is closed when the scan completes.
	 */
	public void scanPhoto(final String imageFileName) {
		msConn = new MediaScannerConnection(this,
				new MediaScannerConnection.MediaScannerConnectionClient() {
					public void onMediaScannerConnected() {
						msConn.scanFile(imageFileName, null);
						Log.i("msClient obj  in Photo Utility",
								"connection established");
					}

					public void onScanCompleted(String path, Uri uri) {
						msConn.disconnect();
						Log.i("msClient obj in Photo Utility", "scan completed");
					}
				});
		msConn.connect();
	}

	/**
	 * Renders the view at its current laid-out size in ARGB_8888, 4 bytes per pixel, so a 1080 by
	 * 1536 cover takes 6,635,520 bytes. A view not laid out yet has zero size, and createBitmap
	 * then throws IllegalArgumentException.
	 */
	public static Bitmap getBitmapFromView(View view) {
		// Define a bitmap with the same size as the view
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		// Bind a canvas to it
		Canvas canvas = new Canvas(returnedBitmap);
		// Get the view's background
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null) {
			// has background drawable, then draw it on the canvas
			bgDrawable.draw(canvas);
		} else {
			// does not have background drawable, then fill the canvas
			// with transparent color
			canvas.drawColor(Color.TRANSPARENT);
		}
		// draw the view on the canvas
		view.draw(canvas);
		// return the bitmap
		return returnedBitmap;
	}

	/**
	 * Decodes the file to about imageSize pixels at most, keeping its aspect ratio. A bounds-only
	 * decode reads the size, the loop finds the smallest integer scale that fits, one step back is
	 * decoded with inSampleSize, and createScaledBitmap trims to the exact area. For 4000 by 3000
	 * (12,000,000 pixels), scale 3 leaves 1,333,333 and 4 leaves 750,000, so decoding uses 3.
	 */
	private Bitmap scaleBitmap(String path) {
		Bitmap mBitmap;
		int imageSize = 800000; // max pixel count of the result
		// Get bitmap size
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Scale
		int scale = 1;
		// If the bounds decode failed, both dimensions are -1, the product is 1, and the loop
		// never runs.
		while ((options.outWidth * options.outHeight * (1 / Math.pow(scale, 2))) > imageSize) {
			scale++;
		}

		if (scale > 1) {
			scale--;
			// scale to max possible inSampleSize that still yields an image
			// larger than imageSize
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			mBitmap = BitmapFactory.decodeFile(path, options);

			// resize to desired dimensions
			int height = mBitmap.getHeight();
			int width = mBitmap.getWidth();

			// Solves x*y = imageSize with x/y = width/height. For a 4:3 image, y =
			// sqrt(800000/1.333) ≈ 774.6 and x ≈ 1032.8, truncated to 1032 by 774, which is
			// 798,768 pixels.
			double y = Math.sqrt((double) imageSize
					/ ((double) width / (double) height));
			double x = (y / (double) height) * (double) width;

			Bitmap scaledBitmap = Bitmap.createScaledBitmap(mBitmap, (int) x,
					(int) y, true);
			mBitmap.recycle();
			mBitmap = scaledBitmap;

			System.gc();
		} else {
			// Images already within imageSize decode at full size; decodeFile gives null when the
			// file cannot be decoded.
			mBitmap = BitmapFactory.decodeFile(path);
		}
		return mBitmap;
	}

	/**
	 * Resolves the gallery URI to a file path through the DATA column, because ExifInterface and
	 * decodeFile need a path. managedQuery ties the cursor to this activity, and only the first
	 * row is read.
	 */
	public String getRealPathFromURI(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Replaces the inner view of slot 0 to 3 with a new SandboxView for the bitmap and that slot's
	 * box; any other index is ignored.
	 */
	public void setImageForView(Bitmap bitmap, int ImageViewOrder,
			Boolean add) {
		switch (ImageViewOrder) {
		case 0:
			View frameView = new SandboxView(getBaseContext(), bitmap, l1xy0,
					l1xy1);

			f1.removeAllViews();
			f1.addView(frameView);
			break;

		case 1:
			frameView = new SandboxView(getBaseContext(), bitmap, l2xy0, l2xy1);

			f2.removeAllViews();
			f2.addView(frameView);
			break;
		case 2:
			frameView = new SandboxView(getBaseContext(), bitmap, l3xy0, l3xy1);

			f3.removeAllViews();
			f3.addView(frameView);
			break;
		case 3:
			frameView = new SandboxView(getBaseContext(), bitmap, l4xy0, l4xy1);

			f4.removeAllViews();
			f4.addView(frameView);
			break;
		default:
			break;
		}
	}

	/**
	 * Must be created on the UI thread, because its constructor shows the progress dialog.
	 * doInBackground only writes the file, and onPostExecute, back on the UI thread, dismisses the
	 * dialog and reports. linkSave starts empty, so a failed write reads as a failure.
	 */
	public class SaveThread extends AsyncTask<Void, Void, Void> {
		private boolean share;
		private String linkSave = "";
		Bitmap bitmap;

		public SaveThread(Bitmap bitmap, boolean share) {

			this.bitmap = bitmap;
			this.share = share;

			savingProcessing = new ProgressDialog(LayoutFrame.this);
			savingProcessing.setMessage("Saving..");
			savingProcessing.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// The file write is the only work done off the UI thread; the caller has already
			// rendered the bitmap.
			linkSave = savePhoto(bitmap, share);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			savingProcessing.dismiss();
			// An empty path means the write failed. Otherwise a share opens the chooser and a save
			// shows the saved toast.
			if (linkSave.equals("")) {
				Toast.makeText(LayoutFrame.this, "Photo could not be saved",
						Toast.LENGTH_LONG).show();
			} else if (share == true) {

				// Sends a file URI of the temporary JPEG under EXTRA_STREAM, wrapped in a chooser
				// so the user picks the target app each time.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);

				sharingIntent.setType("image/*");
				String shareBody = "Here is the share content body";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				sharingIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(new File(linkSave)));
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			} else {
				Toast.makeText(LayoutFrame.this,
						"Photo is saved to MagazineCoverMaker folder",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Maps an EXIF orientation tag to a matrix and returns an upright copy. Any other value,
	 * including 0 for a missing tag, returns b untouched. When a transform applies, b is recycled,
	 * so callers must use only the returned bitmap.
	 */
	public static Bitmap rotateBitmap(Bitmap b, int orientation) {
		Matrix matrix = new Matrix();

		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			matrix.setRotate(90);
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			matrix.setRotate(180);
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			// -90 degrees is the same turn as 270.
			matrix.setRotate(-90);
			break;
		case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
			matrix.setScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_FLIP_VERTICAL:
			// A 180-degree turn followed by a left-right mirror nets to a top-to-bottom mirror.
			matrix.setRotate(180);
			matrix.postScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_TRANSPOSE:
			// Transpose is a 90-degree turn followed by a left-right mirror.
			matrix.setRotate(90);
			matrix.postScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_TRANSVERSE:
			matrix.setRotate(-90);
			matrix.postScale(-1, 1);
			break;
		default:
			return b;
		}

		try {
			Bitmap bmRotated = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
					b.getHeight(), matrix, true);
			// The source is recycled only after the copy succeeds; on OutOfMemoryError it is left
			// alone and null is returned instead.
			b.recycle();
			b = bmRotated;
		} catch (OutOfMemoryError e) {
			b = null;
			e.printStackTrace();
		}

		// Either the transformed copy, or null when it could not be allocated; the callers store
		// this straight into mBitmap.
		return b;
	}
}
