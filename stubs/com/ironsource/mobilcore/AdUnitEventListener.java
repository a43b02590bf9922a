// Stand-in for the ironSource MobileCore ad SDK's ad unit listener: only the members LayoutFrame
// uses. The real SDK can't be had here.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE {
		AD_UNIT_INIT_SUCCEEDED, AD_UNIT_READY
	}

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType,
			MobileCore.AD_UNIT_TRIGGER... trigger);
}
