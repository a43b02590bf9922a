/*
 * Shows a bitmap that one finger drags and two fingers pinch to scale and rotate. On the first
 * draw it sizes the bitmap to fit inside the rectangle spanned by xy0 and xy1 and centers it
 * there. Each touch updates position, scale and angle and asks for a redraw, and onDraw rebuilds
 * the matrix from those three values.
 */
package com.selravik.magazine_cover_maker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.bornander.math.Vector2D;

public class SandboxView extends View implements View.OnTouchListener {
	private final Bitmap bitmap;
	private final int width;
	private final int height;
	private Matrix transform = new Matrix();
	private Vector2D position = new Vector2D();
	private float scale = 1.0f;
	private float angle = 0;
	
	/**
	 * The bitmap is centered at xy0 plus half the rectangle's size, so xy0 is taken as the
	 * top-left corner.
	 */
	private Point xy0, xy1;

	private TouchManager touchManager = new TouchManager(2);

	private boolean isInitialized = false;
	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		this.width = this.bitmap.getWidth();
		this.height = this.bitmap.getHeight();
		// With no rectangle given, the bitmap's own bounds keep it at its size.
		xy0 = new Point(0, 0);
		xy1 = new Point(this.width, this.height);
		this.setOnTouchListener(this);
	}
	public SandboxView(Context context, Bitmap bitmap, Point xy0, Point xy1) {
		super(context);
		this.bitmap = bitmap;
		this.width = this.bitmap.getWidth();
		this.height = this.bitmap.getHeight();
		this.xy0 = xy0;
		this.xy1 = xy1;
		this.setOnTouchListener(this);
	}
	
	private static float getDegreesFromRadians(float radians) {
		return (float) (radians * 180.0 / Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Fit the bitmap into the rectangle spanned by xy0 and xy1 on first draw
		if (!this.isInitialized) {
			int w = Math.abs(xy1.x - xy0.x);
			int h = Math.abs(xy1.y - xy0.y);
			
			// The larger ratio sets the scale so that both sides fit: a 400x200 bitmap in a
			// 100x100 box gives ratios 4 and 2, so the scale is 1/4 and the bitmap is drawn at
			// 100x50. A zero-sized side gives an infinite ratio and a scale of 0.
			float scaleX = this.width / (float)w;
			float scaleY = this.height / (float)h;
			if (scaleX > scaleY)
				this.scale = 1/scaleX;
			else
				this.scale = 1/scaleY;
			
			this.position.set(xy0.x + w/2, xy0.y + h/2);
			
			this.isInitialized = true;
		}
		Paint paint = new Paint();
		paint.setFilterBitmap(true);

		this.transform.reset();
		// Centering first makes rotation and scaling pivot on the bitmap's middle, so position
		// ends up where that middle is drawn.
		this.transform.postTranslate(-width / 2.0f, -height / 2.0f);
		this.transform.postRotate(getDegreesFromRadians(this.angle));
		this.transform.postScale(this.scale, this.scale);
		this.transform.postTranslate(this.position.getX(), this.position.getY());

		canvas.drawBitmap(this.bitmap, this.transform, paint);

		try{
		paint.setColor(0xFF007F00);
		paint.setColor(0xFF7F0000);
		paint.setColor(0xFFFF0000);
		paint.setColor(0xFF00FF00);
		}catch(NullPointerException ex){
			
		}
	}

	public boolean onTouch(View view, MotionEvent event) {

		try {
			this.touchManager.update(event);

			if (this.touchManager.getPressCount() == 1) {
				// With one pointer down, the bitmap moves by that pointer's movement since the
				// last event.
				this.position.add(this.touchManager.moveDelta(0));
			} else if (this.touchManager.getPressCount() == 2) {
				Vector2D currentPinch = this.touchManager.getVector(0, 1);
				Vector2D previousPinch = this.touchManager.getPreviousVector(0,
						1);

				float currentDistance = currentPinch.getLength();
				float previousDistance = previousPinch.getLength();

				// The scale changes by the ratio of finger distances: a spread from 100 to 150
				// pixels multiplies it by 1.5.
				if (previousDistance != 0) {
					this.scale *= currentDistance / previousDistance;
				}
				// The angle is kept in radians and turned into degrees only when drawing.
				this.angle -= Vector2D.getSignedAngleBetween(currentPinch,
						previousPinch);
			}
			this.invalidate();
		} catch (Throwable e) {
		}
		// Returning true keeps the later events of the gesture coming to this listener, even after
		// a swallowed error.
		return true;
	}
}
