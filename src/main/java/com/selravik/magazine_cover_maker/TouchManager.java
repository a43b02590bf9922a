/*
 * Turns each MotionEvent into arrays of current and previous finger positions. Callers read the
 * finger count, the movement of one finger, and the vector between two fingers. update must see
 * every event of a gesture before the getters are read, and the indices passed to the getters must
 * be below getPressCount().
 */
package com.selravik.magazine_cover_maker;

import android.view.MotionEvent;

import com.bornander.math.Vector2D;

/**
 * Keeps the current and previous position of up to maxPointers fingers, by their order in the
 * event. Whenever a finger lands or lifts, previous is set to current, so a change in the number
 * of fingers never reads as a move.
 */
public class TouchManager {
	private final Vector2D[] points;
	private final Vector2D[] previousPoints;
	private int pressCount = 0;

	public TouchManager(int maxPointers) {
		points = new Vector2D[maxPointers];
		previousPoints = new Vector2D[maxPointers];
	}

	public void update(MotionEvent event) {
		int action = event.getActionMasked();
		// The finger that lifts in a pointer-up event is still in it, and is left out.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event
				.getActionIndex() : -1;
		int count = 0;
		// Up and cancel end the gesture: count stays 0, and the old points stay in the arrays
		// unread.
		if (action != MotionEvent.ACTION_UP
				&& action != MotionEvent.ACTION_CANCEL) {
			for (int i = 0; i < event.getPointerCount()
					&& count < points.length; i++) {
				if (i == lifted)
					continue;
				Vector2D point = new Vector2D(event.getX(i), event.getY(i));
				// Only a move keeps the old point as previous. Example: on a pointer-down at x =
				// 60 and 260, previous equals current; a move to 120 and 200 then gives a previous
				// vector of length 200 and a current one of 80.
				previousPoints[count] = action == MotionEvent.ACTION_MOVE ? points[count]
						: point;
				points[count++] = point;
			}
		}
		pressCount = count;
	}

	public int getPressCount() {
		return pressCount;
	}

	public Vector2D moveDelta(int index) {
		// A slot that has never been filled is null, so an index past every count seen so far
		// throws here.
		return difference(previousPoints[index], points[index]);
	}

	public Vector2D getVector(int indexA, int indexB) {
		return difference(points[indexA], points[indexB]);
	}

	public Vector2D getPreviousVector(int indexA, int indexB) {
		return difference(previousPoints[indexA], previousPoints[indexB]);
	}

	private static Vector2D difference(Vector2D from, Vector2D to) {
		return new Vector2D(to.getX() - from.getX(), to.getY() - from.getY());
	}
}
