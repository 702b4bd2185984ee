// Stand-in for the camera library's entry point, reached under the obfuscated name
// com.cjt2325.cameralibrary.c_2: createCamera(activity).setOnSelectListener(l).start(code, path)
// opens the stand-in camera screen (CameraActivity) for a result.
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.Intent;

public class c_2 {
    /** Listener of the camera screen currently open. */
    static com.cjt2325.cameralibrary.a_2.c_2 selectListener;

    private final Activity activity;
    private com.cjt2325.cameralibrary.a_2.c_2 listener;

    private c_2(Activity activity) {
        this.activity = activity;
    }

    public static c_2 createCamera(Activity activity) {
        return new c_2(activity);
    }

    public c_2 setOnSelectListener(com.cjt2325.cameralibrary.a_2.c_2 listener) {
        this.listener = listener;
        return this;
    }

    public void start(int requestCode, String savePath) {
        selectListener = listener;
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra("savePath", savePath), requestCode);
    }
}
