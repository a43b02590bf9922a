// Stand-in for the ironSource MobileCore ad SDK, which can't be had here: a plain stand-in that
// lets LayoutFrame run. It reports every ad unit as initialised and ready at once, to the
// registered listener, and shows no ad: showStickee only logs.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
	public enum LOG_TYPE {
		DEBUG
	}

	public enum AD_UNITS {
		INTERSTITIAL, STICKEEZ
	}

	public enum AD_UNIT_TRIGGER {
		GAME_LEVEL_END_WIN
	}

	private static AdUnitEventListener listener;

	public static void setAdUnitEventListener(AdUnitEventListener adUnitEventListener) {
		listener = adUnitEventListener;
	}

	/**
	 * The activity, developer hash and log type are ignored in this stub, while the real SDK uses
	 * the hash to register the app.
	 */
	public static void init(Activity activity, String devHash, LOG_TYPE logType,
			AD_UNITS... adUnits) {
		for (AD_UNITS adUnit : adUnits)
			listener.onAdUnitEvent(adUnit,
					AdUnitEventListener.EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED);
	}

	public static void loadAdUnit(AD_UNITS adUnit, AD_UNIT_TRIGGER trigger) {
		listener.onAdUnitEvent(adUnit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY,
				trigger);
	}

	public static void showStickee(Activity activity, AD_UNIT_TRIGGER trigger) {
		Log.i("MobileCore", "showStickee " + trigger);
	}
}
