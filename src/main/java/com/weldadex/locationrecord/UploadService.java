/*
 * Background service whose only job is to own a LocationUploadThread. It starts the thread when
 * created and stops it when destroyed.
 */
package com.weldadex.locationrecord;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.valsavan.base.utils.LogUtil;

public class UploadService extends Service {
    private LocationUploadThread uploader;
    public UploadService() {

    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("uploadLocation::启动线程");
        uploader=new LocationUploadThread();
        uploader.startThread();
    }

    @Override
    public void onDestroy() {
        if (uploader!=null){
            uploader.stopThread();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
