// Stand-in for XUI (com.xuexiang.xui.XUI): the UI library's start-up; it keeps the application.
package com.xuexiang.xui;

import android.app.Application;

public class XUI {
    private static Application context;

    public static void init(Application application) {
        context = application;
    }
}
