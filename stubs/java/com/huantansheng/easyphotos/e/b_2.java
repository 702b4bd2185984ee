// Stand-in for the ImageEngine implementation the app hands to EasyPhotos, reached under the
// obfuscated name com.huantansheng.easyphotos.e.b_2 (a GlideEngine-style singleton).
package com.huantansheng.easyphotos.e;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class b_2 implements ImageEngine {
    private static b_2 instance;

    public static synchronized b_2 getInstance() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
