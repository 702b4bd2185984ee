package com.weldadex.logisticsdriver;

import com.weldadex.logisticsdriver.app.App;

import java.lang.reflect.Field;

/**
 * The app's own App for every Robolectric test (robolectric.properties). A test run creates one
 * Application per test in one process, so two statics of served libraries that a real app sets once
 * are pointed at this test's: ARouter's context (ARouter.init runs only once) and ButterKnife's
 * click debounce (re-enabled by a message on the previous test's looper).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
