package com.selravik.magazine_cover_maker;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
