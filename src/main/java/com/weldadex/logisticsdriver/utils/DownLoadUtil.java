/*
 * Drives in-app updates for one Activity. download() shows the update prompt, and accepting it
 * starts an HTTP download of the APK into the save path, with a progress dialog and, in the get()
 * flow, a progress notification. The progress callbacks update a shared ProgressBar and
 * notification builder. On success, the saved file goes to the system installer through an
 * ACTION_VIEW intent. The fields are overwritten by each download start and read by the callbacks,
 * so only the most recent download's dialog, handle and notification are held. A VersionVo whose
 * isCoerce is "1" makes dialogs non-cancelable and, in the get() flow, calls AppManager.exit() on
 * decline, install or failure.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.weldadex.logisticsdriver.app.AppManager;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.FileUtils;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.utils.ToastUtil;
import com.ys.logisticsdriverys.R;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownLoadUtil {
    /**
     * Progress dialog of the current download. Its dismiss listener is what cancels the request.
     */
    private CommonDialog2 progressDialog;
    private ProgressBar progressBar;
    /**
     * Cancelable handle of the current request, read by the dismiss listener. It is replaced on
     * every download start.
     */
    private Callback.Cancelable post;
    /**
     * Created only by showNotification(); until then it is null, which is why getSZ() and
     * installApk() check it.
     */
    NotificationCompat.Builder builder;
    NotificationManager notificationManager;

    private Activity activity;

    public DownLoadUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Steps run in order: clear the old file, start the request, post the notification, then build
     * and show the progress dialog. onLoading updates nothing until progressBar has been assigned.
     */
    private void downloadApk(final VersionVo versionVo) {
        RequestParams params1 = new RequestParams(versionVo.getAppUrl());
        // Any earlier file at the save path is deleted, and auto-rename is off, so the download
        // lands at exactly the path that onSuccess reads back through params.getSaveFilePath().
        if (FileUtils.getSaveApkFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveApkFile(activity));
        }
        params1.setSaveFilePath(FileUtils.getSaveApkFile(activity).getAbsolutePath());
        params1.setAutoResume(true);
        params1.setAutoRename(false);
        post = get(params1, versionVo);
        showNotification();
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CommonDialog2(activity, R.style.Dialog);
        View layout = inflater.inflate(R.layout.view_log_download, null);
        progressDialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = layout.findViewById(R.id.progressbar);
        // Runs on every dismissal, whether from back press, onSuccess or onError. The request is
        // cancelled only if it is not already cancelled.
        progressDialog.setOnDismissListener(di -> {
            if (post != null && !post.isCancelled()) {
                post.cancel();
            }
        });
        // For a forced update, back press cannot close the progress dialog, so the download cannot
        // be abandoned. For an optional update, back closes it and the dismiss listener cancels
        // the request. Touching outside never closes it.
        if ("1".equals(versionVo.getIsCoerce())) {
            progressDialog.setCancelable(false);

        } else {
            progressDialog.setCancelable(true);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Callback for the notification-backed flow; it assumes showNotification() has set builder and
     * notificationManager, which are used without null checks.
     */
    private Callback.Cancelable get(RequestParams params, VersionVo versionVo) {
        return x.http().get(
                params,
                new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File file = new File(params.getSaveFilePath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri uri = FileUtils.getUri(params.getSaveFilePath());
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(Uri.fromFile(file),
                                    "application/vnd.android.package-archive");
                        }
                        activity.startActivity(intent);
                        // For a forced update, the app exits after launching the installer, so the
                        // user cannot return to the old version.
                        if ("1".equals(versionVo.getIsCoerce())) {
                            AppManager.exit();
                        }

                        // The install intent also becomes the notification's tap action, so
                        // tapping the finished notification reopens the installer; setProgress(0,
                        // 0, false) removes the bar.
                        PendingIntent pIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                        //设置标题
                        builder.setContentTitle("下载完成")
                                //设置内容
                                .setContentText("点击安装")
                                //点击跳转
                                .setContentIntent(pIntent)
                                .setProgress(0, 0, false);

                        // Every notify and cancel in this class uses the id 6467, so each call
                        // replaces or removes the same single notification.
                        notificationManager.notify(6467, builder.build());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // Reached when the dismiss listener cancels the request; only the
                        // notification is removed, since the dialog is already gone.
                        notificationManager.cancel(6467);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // On failure, the dialog is closed and the notification removed before the
                        // toast, so no stale progress remains. A forced update then exits, because
                        // the old version may not continue.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        notificationManager.cancel(6467);
                        ToastUtil.showShortlToast(activity.getResources()
                                .getString(R.string.version_apk_download_failure));
                        if ("1".equals(versionVo.getIsCoerce())) {
                            AppManager.exit();
                        }
                        notificationManager.cancel(6467);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        // Percentage is computed in long arithmetic before the int cast. For
                        // example, total 20,000,000 and current 5,000,000 give 500,000,000 /
                        // 20,000,000 = 25. Multiplying first matters, because current / total
                        // alone would stay 0 until the end.
                        if (progressBar != null) {
                            progressBar.setMax(100);
                            progressBar.setProgress((int) (100 * current / total));
                            //用来设置进度条，更新进度
                            builder.setProgress(100, (int) (100 * current / total), false);
                            // Re-posting under the same id updates the existing notification in
                            // place rather than stacking new ones.
                            notificationManager.notify(6467, builder.build());
                            LogUtil.d("log_download::" + current);
                        }
                    }

                });
    }

    /**
     * Same callback shape as get() but for downloadApkSZ(). It never calls AppManager.exit(),
     * installs through installApk(), and null-checks builder and notificationManager because this
     * flow does not call showNotification().
     */
    private Callback.Cancelable getSZ(RequestParams params, VersionVo versionVo) {
        return x.http().get(
                params,
                new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        installApk(params.getSaveFilePath());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // notificationManager is non-null only if an earlier get() flow on this
                        // instance created it.
                        if (notificationManager != null) {
                            notificationManager.cancel(6467);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Failure closes the dialog and shows the toast; a forced update does not
                        // exit in this flow.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showShortlToast(activity.getResources()
                                .getString(R.string.version_apk_download_failure));
                        if (notificationManager != null) {
                            notificationManager.cancel(6467);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        // Same percentage formula as get(): 100 * current / total in long
                        // arithmetic, so 3 of 12 MB gives 25.
                        if (progressBar != null) {
                            progressBar.setMax(100);
                            progressBar.setProgress((int) (100 * current / total));
                            // 此下载流程不一定创建过通知
                            if (builder != null && notificationManager != null) {
                                //用来设置进度条，更新进度
                                builder.setProgress(100, (int) (100 * current / total), false);
                                notificationManager.notify(6467, builder.build());
                            }
                            LogUtil.d("log_download::" + current);
                        }
                    }

                });
    }

    /**
     * Creates the manager and builder shared by the callbacks and posts the ongoing notification
     * at 0%. It must run before any callback that uses builder without a null check.
     */
    private void showNotification() {
        notificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0及以上，发出通知栏通知时需使用ChanelId
            String id = "yschannel";
            // Low importance with vibration off keeps progress updates silent. The channel is
            // registered before the first notify, because on API 26+ a notification on an
            // unregistered channel is not shown.
            NotificationChannel mChannel = new NotificationChannel(id, activity.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            //设置是否震动（可选）
            mChannel.enableVibration(false);
            //设置震动的频率（可选）
            mChannel.setVibrationPattern(new long[]{0});
            //实例化Builder
            builder = new NotificationCompat.Builder(activity, id);
            //设置图标
            builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.launch_icon_driver));
            // setOngoing(true) keeps the notification from being swiped away while downloading;
            // auto-cancel applies only when it is tapped.
            builder.setSmallIcon(R.mipmap.launch_icon_driver)
                    //设置标题
                    .setContentTitle(activity.getResources().getString(R.string.app_name))
                    //设置内容
                    .setContentText("下载中")
                    //点击后自动取消
                    .setAutoCancel(true)
                    //设置不可清除
                    .setOngoing(true)
                    .setProgress(100, 0, false);
            notificationManager.createNotificationChannel(mChannel);
            notificationManager.notify(6467, builder.build());
        } else {
            //实例化Builder(Android 8.0以下设备适用)
            builder = new NotificationCompat.Builder(activity, "yschannel");
            //设置图标
            builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.launch_icon_driver));
            builder.setSmallIcon(R.mipmap.launch_icon_driver)
                    //设置标题
                    .setContentTitle(activity.getResources().getString(R.string.app_name))
                    //设置不可清除
                    .setOngoing(true)
                    .setVibrate(new long[]{0})
                    //设置内容
                    .setContentText("下载中")
                    .setWhen(System.currentTimeMillis())
                    //设置进度条
                    .setProgress(100, 0, false);
            // The flags are applied to this built Notification only. Later notify calls from the
            // callbacks use builder.build(), so they do not carry FLAG_NO_CLEAR or the other extra
            // flags.
            Notification notification = builder.build();
            //定义Notification的各种属性
            notification.defaults = Notification.DEFAULT_SOUND;
            //FLAG_NO_CLEAR  该通知不能被状态栏的清除按钮给清除掉
            //FLAG_ONGOING_EVENT  通知放置在正在运行
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;

            notificationManager.notify(6467, notification);
        }
    }

    /**
     * The prompt is attached to ActivityTracker.getForegroundActivity(), while the content view is
     * inflated from the stored activity. Version name and description rows are hidden when empty,
     * so a VersionVo with neither shows only the title and buttons.
     */
    public void download(VersionVo model) {
        AppUpdateDialog.Builder builder = new AppUpdateDialog.Builder(ActivityTracker.getForegroundActivity());
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.logis_dialog_new_version, null);
        //设置view内容
        LinearLayout llVersionName = view.findViewById(R.id.llVersionName);
        TextView tvVersionName = view.findViewById(R.id.tvVersionName);
        if (!TextUtils.isEmpty(model.getVersionName())) {
            tvVersionName.setText(model.getVersionName());
        } else {
            llVersionName.setVisibility(View.GONE);
        }
        LinearLayout llDiscribe = view.findViewById(R.id.llDiscribe);
        TextView tvDiscribe = view.findViewById(R.id.tvDiscribe);
        if (!TextUtils.isEmpty(model.getDescribe())) {
            tvDiscribe.setText(model.getDescribe());
        } else {
            llDiscribe.setVisibility(View.GONE);
        }
        // A forced update passes null negative text. That makes AppUpdateDialog show its close
        // icon instead of a "later" button, and the icon still calls the negative listener below.
        String negative = "1".equals(model.getIsCoerce()) ? null : App.instance.getResources().getString(R.string.version_update_next);

        builder.setTitle(App.instance.getResources().getString(R.string.version_update))
                .setContentView(view)
                .setLineShow(true)
                .setPositive(
                        App.instance.getResources()
                                .getString(R.string.version_update_now),
                        (dialog, which) -> {
                            // The prompt is dismissed before downloadApk(), which creates and
                            // shows the progress dialog, so the two never appear together.
                            dialog.dismiss();
                            downloadApk(model);
                        })
                .setNegative(
                        negative,
                        (dialog, which) -> {
                            dialog.dismiss();
                            // For a forced update, declining through the close icon exits the app;
                            // for an optional one it only closes the prompt.
                            if ("1".equals(model.getIsCoerce())) {
                                AppManager.exit();
                            }
                        });
        Dialog dialog1 = builder.create();
        // A forced prompt ignores back press and outside touches, so only its buttons can close
        // it. An optional prompt closes on back but still not on outside touch.
        if ("1".equals(model.getIsCoerce())) {
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.setCancelable(false);

        } else {
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.setCancelable(true);
        }
        dialog1.show();
    }

    /**
     * Public entry that runs the same steps as downloadApk() without showing the prompt first,
     * including the notification and the forced-update exit behavior of get().
     */
    public void downloadApkNew(final VersionVo versionVo) {
        RequestParams params1 = new RequestParams(versionVo.getAppUrl());
        if (FileUtils.getSaveApkFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveApkFile(activity));
        }
        params1.setSaveFilePath(FileUtils.getSaveApkFile(activity).getAbsolutePath());
        params1.setAutoResume(true);
        params1.setAutoRename(false);
        post = get(params1, versionVo);
        showNotification();
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CommonDialog2(activity, R.style.Dialog);
        View layout = inflater.inflate(R.layout.view_log_download, null);
        progressDialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = layout.findViewById(R.id.progressbar);
        progressDialog.setOnDismissListener(di -> {
            if (post != null && !post.isCancelled()) {
                post.cancel();
            }
        });
        if ("1".equals(versionVo.getIsCoerce())) {
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setCancelable(true);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Variant without a notification: progress appears only in the dialog, failures never exit the
     * app, and success goes through installApk().
     */
    public void downloadApkSZ(final VersionVo versionVo) {
        RequestParams params1 = new RequestParams(versionVo.getAppUrl());
        if (FileUtils.getSaveApkFile(activity).exists()) {
            FileUtils.delete(FileUtils.getSaveApkFile(activity));
        }
        params1.setSaveFilePath(FileUtils.getSaveApkFile(activity).getAbsolutePath());
        params1.setAutoResume(true);
        params1.setAutoRename(false);
        post = getSZ(params1, versionVo);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CommonDialog2(activity, R.style.Dialog);
        View layout = inflater.inflate(R.layout.view_log_download, null);
        progressDialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = layout.findViewById(R.id.progressbar);
        progressDialog.setOnDismissListener(di -> {
            if (post != null && !post.isCancelled()) {
                post.cancel();
            }
        });
        if ("1".equals(versionVo.getIsCoerce())) {
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Launches the package installer for path using the same N-and-above URI handling as get().
     * Then, if an earlier showNotification() left a builder, it turns that notification into a
     * tap-to-install entry.
     */
    public void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileUtils.getUri(path);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
        PendingIntent pIntent = PendingIntent.getActivity(activity, 0, intent, 0);
        // In the getSZ() flow builder stays null unless a previous get() download on this instance
        // created it, so normally only the installer is launched.
        if (builder == null || notificationManager == null) {
            return;
        }
        //设置标题
        builder.setContentTitle("下载完成")
                //设置内容
                .setContentText("点击安装")
                //点击跳转
                .setContentIntent(pIntent)
                .setProgress(0, 0, false);

        notificationManager.notify(6467, builder.build());
    }
}
