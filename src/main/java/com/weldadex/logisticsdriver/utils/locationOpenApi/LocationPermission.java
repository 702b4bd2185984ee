/*
 * Requests location runtime permissions through AndPermission and reports the outcome to a
 * listener. On Android 10 (Q) and later, the background location permission is requested as a
 * second step. That step starts only inside the grant callback for fine and coarse location, so it
 * runs after those are granted. When a request is denied and isSetting is true, the code checks
 * the system rationale flag: if a rationale would still be shown it shows a short toast, otherwise
 * it opens a dialog that leads to the app's system settings page.
 */
package com.weldadex.logisticsdriver.utils.locationOpenApi;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.ys.logisticsdriverys.R;

public class LocationPermission {
    /**
     * Callback that receives the result of a permission request.
     */
    public interface OnLocationPermissionResultListener {
        void onResult(Boolean isSuccess);
    }


    /**
     * The isSetting flag chooses what happens on denial: true shows a toast or the settings
     * dialog, false calls the listener.
     */
    public void requestLocationPermission(BaseActivity activity,boolean isSetting, OnLocationPermissionResultListener listener) {

        // From API 29 background location is a separate permission, so newer systems take the
        // two-step path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Q版本以上
            AndPermission.with(activity).runtime().permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
            ).onGranted(permissions -> {

                //额外申请后台定位权限
                AndPermission.with(activity).runtime().permission("android.permission.ACCESS_BACKGROUND_LOCATION"
                ).onGranted(data -> {
                    // Reached only when foreground and background location are both granted.
                    listener.onResult(true);
                }).onDenied(data -> {
                    if (isSetting) {
                        // A false rationale result after a denial, as when the user chose not to
                        // be asked again, means another request cannot show the prompt, so the
                        // user is sent to settings instead.
                        if(androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                "android.permission.ACCESS_BACKGROUND_LOCATION")){
                            ToastUtil.showShortlToast(activity.getResources().getString(R.string.login_location_permission_failed));
                        }else{
                            createDialog(activity);
                        }
                    } else {
                        listener.onResult(true);
                    }
                }).start();
            }).onDenied(permissions -> {
                if (isSetting) {
                    // The toast is shown only if both permissions still allow a rationale; if
                    // either returns false, the settings dialog opens.
                    if(androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            "android.permission.ACCESS_FINE_LOCATION")
                            && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            "android.permission.ACCESS_COARSE_LOCATION")){
                        ToastUtil.showShortlToast(activity.getResources().getString(R.string.login_location_permission_failed));
                    }else{
                     createDialog(activity);
                    }
                } else {
                    listener.onResult(true);
                }
            }).start();
        } else {

            // Below Q only the foreground permissions exist, so a grant completes the request.
            AndPermission.with(activity).runtime().permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
            ).onGranted(permissions -> {
                listener.onResult(true);
            }).onDenied(permissions -> {
                if (isSetting) {
                    if(androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            "android.permission.ACCESS_FINE_LOCATION")
                            && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            "android.permission.ACCESS_COARSE_LOCATION")){
                        ToastUtil.showShortlToast(activity.getResources().getString(R.string.login_location_permission_failed));
                    }else{
                        createDialog(activity);
                    }
                } else {
                    listener.onResult(true);
                }
            }).start();
        }
    }

    private void createDialog(BaseActivity activity) {
        // The dialog is built on the tracked foreground activity, while strings and the settings
        // intent use the passed activity.
        CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
        Dialog dialog = builder.setTitle(activity.getResources().getString(R.string.dialog_title)).setMessage("需要定位权限，请在权限管理页面设置定位权限为始终允许").setLineShow(true).setPositive("去设置",
                (dialog1, which) -> {
                    dialog1.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package scheme URI makes the settings screen open this app's own details
                    // page.
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    intent.setData(uri);
                    activity.startActivity(intent);
                }).create();
        // Both calls disable dismissal, so the dialog can only be closed through its positive
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

}
