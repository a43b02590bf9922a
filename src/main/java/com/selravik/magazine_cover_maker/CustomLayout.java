/*
 * Draws a stroked line through the given points in one color over a transparent background; the
 * path is built once in the constructor and redrawn unchanged on every draw.
 */
package com.selravik.magazine_cover_maker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class CustomLayout extends FrameLayout {
	List<Point> listPoint;
	int colorFill;
	Paint paint;
	Path path;
	Region region;

	public CustomLayout(Context context, List<Point> listPoint, int colorFill,
			int stroke) {
		super(context);

		setBackgroundColor(Color.TRANSPARENT);

		this.listPoint = listPoint;

		this.colorFill = colorFill;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		paint.setStrokeWidth(stroke);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(colorFill);

		paint.setAntiAlias(true);

		// The list needs at least one point, since get(0) throws on an empty list; later points
		// are joined by straight segments, and the path is not closed back to the first point.
		path.moveTo(listPoint.get(0).x, listPoint.get(0).y);
		for (int i = 1; i < listPoint.size(); i++)
			path.lineTo(listPoint.get(i).x, listPoint.get(i).y);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (paint != null) {
			canvas.save(Canvas.MATRIX_SAVE_FLAG);

			canvas.drawPath(path, paint);
			canvas.clipPath(path);
			canvas.restore();
		}
	}

}
