/*
 * Reads and writes int values in the app's default shared preferences, so every caller that uses
 * the same key shares one value.
 */
package com.selravik.magazine_cover_maker;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtil {

	public static int getValue(Context context, String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				key, defValue);
	}

	public static void setValue(Context context, String key, int value) {
		// commit() blocks until the value is written.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(key, value).commit();
	}
}
