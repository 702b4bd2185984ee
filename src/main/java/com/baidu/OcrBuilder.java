/*
 * Opens a camera screen through ARouter once the user grants the camera permission, either for a
 * general photo or for the front of an ID card. The photo is saved to the path the caller gives,
 * and the result comes back to the activity under the caller's request code. The activity is held
 * in a static weak reference that the constructor sets, so create must run before either start
 * method. Creating a new builder re-points every existing builder at the new activity.
 */
package com.baidu;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.ui.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class OcrBuilder {


    /**
     * Holds the builder made by the most recent create call. It is only ever written, never read.
     */
    private static OcrBuilder instance;

    /**
     * Static, so it is shared by all builders. It is weak so the activity can still be collected;
     * get() returns null after that happens.
     */
    public static WeakReference<FragmentActivity> mActivity;


    public OcrBuilder(FragmentActivity context) {
        mActivity = new WeakReference<>(context);
    }


    public static OcrBuilder create(FragmentActivity context) {
        instance = new OcrBuilder(context);
        return instance;
    }


    /**
     * Requests CAMERA through RxPermissions and routes only when permission is granted. The path
     * goes out as the outputFilePath extra and contentType is set to "general". The code is passed
     * to navigation, so the result arrives in the activity's onActivityResult.
     */
    public void startGeneral(int code,String path) {
        new RxPermissions(mActivity.get())
                .request( android.Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ARouter.getInstance()
                                    .build("/logis_ocr/CameraActivity")
                                    .withString("outputFilePath", path)
                                    .withString("contentType", "general")
                                    .navigation(mActivity.get(), code);
                        } else {
                            // On denial nothing is opened. The user only sees a short toast built
                            // from the app-wide context, so the activity reference is not needed
                            // here.
                            ToastUtils.showShortlToast(App.context.getResources().getString(R.string.camera_permission_required));
                        }
                    }
                });

    }


    /**
     * Same permission flow as startGeneral. It also sends the nativeEnable and nativeEnableManual
     * extras, both false, and contentType "IDCardFront".
     */
    public void startID(int code,String path) {
        new RxPermissions(mActivity.get())
                .request( android.Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ARouter.getInstance()
                                    .build("/logis_ocr/CameraActivity")
                                    .withString("outputFilePath", path)
                                    .withBoolean("nativeEnable",
                                            false)
                                    .withBoolean("nativeEnableManual", false)
                                    .withString("contentType", "IDCardFront")
                                    .navigation(mActivity.get(), code);
                        } else {
                            ToastUtils.showShortlToast(App.context.getResources().getString(R.string.camera_permission_required));
                        }
                    }
                });

    }





}
