// Stand-in for the com.bornander.math 2-D vector that SandboxView and TouchManager use: a small
// working vector written from its callers, holding only the members they call.
package com.bornander.math;

public class Vector2D {
	private float x;
	private float y;

	public Vector2D() {
	}

	public Vector2D(float x, float y) {
		set(x, y);
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void add(Vector2D other) {
		set(x + other.x, y + other.y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getLength() {
		return (float) Math.hypot(x, y);
	}

	/**
	 * The angle in radians that turns a onto the direction of b, in (-PI, PI]. On a screen, where y
	 * points down, a positive angle is a clockwise turn.
	 */
	public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
		return (float) Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
	}
}
