// Stand-in for SmartSwipe (com.billy.android.swipe.SmartSwipe): the edge-swipe "back" gesture is
// a touch effect this stand-in does not draw; activitySlidingBack only keeps its settings.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

public class SmartSwipe {
    private static ActivitySwipeEnhanceFilter filter;

    public static void activitySlidingBack(Application application, ActivitySwipeEnhanceFilter filter, int edgeSize,
                                           int scrimColor, int shadowColor, int shadowSize, float slidingFactor,
                                           int direction) {
        SmartSwipe.filter = filter;
    }

    public interface ActivitySwipeEnhanceFilter {
        boolean onFilter(Activity activity);
    }
}
