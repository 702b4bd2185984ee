// Stand-in for Megvii's face liveness SDK (com.megvii.meglive_sdk.manager.MegLiveManager): no
// camera here. preDetect accepts any non-empty biz token (code 1000). startDetect takes the
// captured liveness data from the file named by the system property meglive.data; without it the
// user is taken to have left the check (code 6000). Callbacks arrive on the main thread.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MegLiveManager {
    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String bizToken;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setManifestPack(Context context, String packageName) {
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        callback.onPreStart();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(bizToken)) {
                    MegLiveManager.this.bizToken = null;
                    callback.onPreFinish(bizToken, 3001, "ILLEGAL_PARAMETER: biz token is empty");
                } else {
                    MegLiveManager.this.bizToken = bizToken;
                    callback.onPreFinish(bizToken, 1000, "SUCCESS");
                }
            }
        });
    }

    public void startDetect(final DetectCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String file = System.getProperty("meglive.data");
                if (bizToken == null) {
                    callback.onDetectFinish(null, 3001, "ILLEGAL_PARAMETER: preDetect has not succeeded", null);
                    return;
                }
                if (file == null) {
                    callback.onDetectFinish(bizToken, 6000, "USER_CANCEL", null);
                    return;
                }
                try {
                    String data = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    callback.onDetectFinish(bizToken, 1000, "SUCCESS", data);
                } catch (IOException e) {
                    callback.onDetectFinish(bizToken, 4200, "LIVENESS_FAILURE: " + e.getMessage(), null);
                }
            }
        });
    }
}
