package com.valsavan.base.app;

import android.app.Application;
import android.content.Context;

import com.valsavan.base.ActivityTracker;

/**
 * The application object, reachable from anywhere under the names the code uses for it.
 */
public class App extends Application {

    public static App instance;
    public static App appInstance;
    public static App application;
    public static Context context;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = appInstance = application = this;
        context = appContext = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
