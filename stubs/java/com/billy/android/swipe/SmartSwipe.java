// Stand-in for SmartSwipe (com.billy.android.swipe.SmartSwipe): the edge-swipe "back" gesture is
// a touch effect this stand-in does not provide; activitySlidingBack accepts the settings and adds
// nothing to the activities (the system back still works).
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

public class SmartSwipe {
    public static void activitySlidingBack(Application application, ActivitySwipeEnhanceFilter filter, int edgeSize,
                                           int scrimColor, int shadowColor, int shadowSize, float slidingFactor,
                                           int direction) {
    }

    public interface ActivitySwipeEnhanceFilter {
        boolean onFilter(Activity activity);
    }
}
