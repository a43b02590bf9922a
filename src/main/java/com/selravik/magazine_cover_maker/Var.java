/*
 * Holds two public static string keys that other code reads by name.
 */
package com.selravik.magazine_cover_maker;

public class Var {
	public static String AD_COUNT = "ad_count";
	public static String KEY_SCORE ="key_sc";

}
