/*
 * Offers an app update described by a VersionVo, downloads the APK with xUtils to the single path
 * from FileUtil.getSaveApkFile, shows progress in a dialog and in one notification, then hands the
 * file to the system package installer. download shows the prompt, and its positive button leads
 * to startDownload; downloadApkNew and downloadApkSZ skip the prompt. All three start the request,
 * then call createNotification, then build the progress dialog, and each start overwrites the
 * shared fields. The callbacks read those fields, so one call must set them all. A getIsCoerce()
 * value of "1" makes the dialogs uncancellable by the back key.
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

import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.app.App;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.utils.ToastUtil;
import com.ys.logisticsdriverys.R;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ApkUpdater {
    /**
     * Supplies the inflater, system services and resources, and starts the installer; the
     * callbacks still use it when the download ends.
     */
    private Activity activity;
    /**
     * Progress dialog of the most recent download; it is replaced on each start, and dismissing it
     * cancels downloadTask.
     */
    private CommonDialog2 progressDialog;
    /**
     * Bar inside progressDialog; onLoading skips every update, the notification included, while it
     * is null.
     */
    private ProgressBar progressBar;
    /**
     * Handle of the running request, replaced on each start, so only the newest request can be
     * cancelled from the dialog.
     */
    private Callback.Cancelable downloadTask;
    /**
     * Both stay null until createNotification runs; installApk and every callback dereference
     * them, and all posts share id 6467, so each update replaces the last.
     */
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;

    public ApkUpdater(Activity activity) {
        this.activity = activity;
    }

    public void download(final VersionVo versionVo) {
        // The builder attaches to whatever activity ActivityTracker reports as foreground, while
        // the content view is inflated from the stored activity; the two may differ.
        CommonDialog.Builder mBuilder = new CommonDialog.Builder(ActivityTracker.getForegroundActivity());

        LayoutInflater inflater = activity.getLayoutInflater();// 得到加载view的布局管理器
        View layout = inflater.inflate(R.layout.logis_dialog_new_version, null);
        LinearLayout llVersionName = layout.findViewById(R.id.llVersionName);
        TextView textView = layout.findViewById(R.id.tvVersionName);
        // Rows with no text are hidden entirely rather than left blank.
        if (!TextUtils.isEmpty(versionVo.getVersionName())) {
            textView.setText(versionVo.getVersionName());
        } else {
            llVersionName.setVisibility(View.GONE);
        }
        LinearLayout llDiscribe = layout.findViewById(R.id.llDiscribe);
        TextView tvDiscribe = layout.findViewById(R.id.tvDiscribe);
        if (!TextUtils.isEmpty(versionVo.getDescribe())) {
            tvDiscribe.setText(versionVo.getDescribe());
        } else {
            llDiscribe.setVisibility(View.GONE);
        }
        String nagString = null;
        // With getIsCoerce() equal to "1" the negative label stays null; any other value, null
        // included, gets the version_update_next text.
        if (!"1".equals(versionVo.getIsCoerce())) {
            nagString = App.appInstance.getResources().getString(R.string.version_update_next);
        }

        mBuilder.setTitle(App.appInstance.getResources().getString(R.string.version_update))
                .setContentView(layout)
                .setLineShow(true)
                .setPositive(App.appInstance.getResources().getString(R.string.version_update_now), (dialog, which) -> {
                    // Dismisses the prompt before startDownload opens its own progress dialog.
                    dialog.dismiss();
                    startDownload(versionVo);
                })
                .setNegative(nagString, (dialog, which) -> {
                    dialog.dismiss();
                    // The negative action calls RequestCodes.exit() only for "1"; otherwise it
                    // just closes the prompt.
                    if ("1".equals(versionVo.getIsCoerce())) {
                        RequestCodes.exit();
                    }
                });

        Dialog dialog = mBuilder.create();
        // Outside touches never close the prompt; the back key closes it only when getIsCoerce()
        // is not "1".
        if ("1".equals(versionVo.getIsCoerce())) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();

    }

    /**
     * Starts the same download as the prompt's positive button, without the prompt; success goes
     * to createDownloadCallback, so a "1" value calls RequestCodes.exit() after the installer is
     * launched.
     */
    public void downloadApkNew(final VersionVo versionVo) {
        RequestParams params = new RequestParams(versionVo.getAppUrl());
        // Removes an APK left at the save path by an earlier run before this download reuses that
        // path.
        if (FileUtil.getSaveApkFile(activity).exists()) {
            FileUtil.delete(FileUtil.getSaveApkFile(activity));
        }

        // A fixed path with auto-rename off keeps the file where params.getSaveFilePath() says,
        // and the success callbacks find it there.
        params.setSaveFilePath(FileUtil.getSaveApkFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);

        // The request starts before the notification and dialog exist; its callbacks need
        // notificationBuilder, notificationManager and progressBar, which the next steps set.
        downloadTask = createDownloadCallback(params, versionVo);

        createNotification();

        //下载进度框
        LayoutInflater flater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CommonDialog2(activity,R.style.Dialog);
        View v = flater.inflate(R.layout.view_log_download,null);
        progressDialog.addContentView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = v.findViewById(R.id.progressbar);
        // Any dismissal, whether from the back key or from a callback, cancels the request unless
        // it is already cancelled; onCancelled then clears the notification.
        progressDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
            }
        });
        // Only a "1" value stops the back key from closing the progress dialog, and with it the
        // download.
        if ("1".equals(versionVo.getIsCoerce())) {
            progressDialog.setCancelable(false);
        } else {
            progressDialog.setCancelable(true);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Same setup as downloadApkNew, but completion goes to createInstallCallback, which calls
     * installApk and never exits, whatever getIsCoerce() returns.
     */
    public void downloadApkSZ(VersionVo versionVo) {
        RequestParams params = new RequestParams(versionVo.getAppUrl());
        if (FileUtil.getSaveApkFile(activity).exists()) {
            FileUtil.delete(FileUtil.getSaveApkFile(activity));
        }

        params.setSaveFilePath(FileUtil.getSaveApkFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);

        downloadTask = createInstallCallback(params, versionVo);

        createNotification();

        //下载进度框
        LayoutInflater flater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = new CommonDialog2(activity,R.style.Dialog);
        View v = flater.inflate(R.layout.view_log_download,null);
        progressDialog.addContentView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = v.findViewById(R.id.progressbar);
        progressDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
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
     * Opens the system installer for the APK at path, then turns the download notification into a
     * tap-to-install entry with the same intent; createNotification must have run first, since
     * notificationBuilder and notificationManager are used here.
     */
    public void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        File apkFile = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileUtil.getUri(path);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older versions take a plain file URI; setFlags replaces any existing flags, leaving
            // only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);

        PendingIntent pIntent = PendingIntent.getActivity(activity, 0, intent, 0);
        // setProgress(0, 0, false) removes the progress bar, so the entry shows only the finished
        // text.
        notificationBuilder.setContentTitle("下载完成")
                .setContentText("点击安装")
                .setContentIntent(pIntent)
                .setProgress(0, 0, false);
        notificationManager.notify(6467, notificationBuilder.build());
    }

    /**
     * Runs from the prompt's positive button; the flow matches downloadApkNew step for step.
     */
    private void startDownload(VersionVo versionVo) {
        //下载进度框
        RequestParams params = new RequestParams(versionVo.getAppUrl());
        if (FileUtil.getSaveApkFile(activity).exists()) {
            FileUtil.delete(FileUtil.getSaveApkFile(activity));
        }

        params.setSaveFilePath(FileUtil.getSaveApkFile(activity).getAbsolutePath());
        params.setAutoResume(true);
        params.setAutoRename(false);

        downloadTask = createDownloadCallback(params, versionVo);
        createNotification();
        LayoutInflater flater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        progressDialog = new CommonDialog2(activity,R.style.Dialog);
        View v = flater.inflate(R.layout.view_log_download,null);
        progressDialog.addContentView(v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = v.findViewById(R.id.progressbar);
        progressDialog.setOnDismissListener(dialog -> {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel();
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
     * Starts the GET with a callback that installs through installApk on success; on error it
     * dismisses the dialog, shows a toast and removes the notification, and on cancel it only
     * removes the notification.
     */
    private Callback.Cancelable createInstallCallback(RequestParams params, VersionVo versionVo) {
        return x.http().get(params, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        // The dialog may already be gone if the user backed out, hence the
                        // isShowing check.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Installs from the configured save path rather than from result.
                        installApk(params.getSaveFilePath());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showShortlToast(activity.getResources().getString(R.string.version_apk_download_failure));
                        notificationManager.cancel(6467);

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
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
                        // Percent is computed in long before the cast: total 2,000,000 and current
                        // 500,000 give 500,000 * 100 / 2,000,000 = 25, which sets both the bar and
                        // the notification; the bar max is reset to 100 each time.
                        if (progressBar != null) {
                            progressBar.setMax(100);
                            progressBar.setProgress((int) (current * 100 / total));
                            notificationBuilder.setProgress(100, (int) (current * 100 / total), false);
                            notificationManager.notify(6467, notificationBuilder.build());
                            LogUtil.d("log_download::" + current);
                        }
                    }
                }
        );
    }

    /**
     * Creates notificationManager and notificationBuilder and posts the starting 0-of-100 progress
     * entry under id 6467; the branch depends on whether notification channels exist, which starts
     * with Android O.
     */
    private void createNotification() {
        notificationManager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel must be registered before notify, which the order below
            // keeps; low importance and the zero vibration pattern keep progress updates quiet.
            String channelid = "yschannel";
            NotificationChannel channel = new NotificationChannel(channelid, activity.getResources().getString(com.m7.imkfsdk.R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            long[] vibrates = {0};
            channel.setVibrationPattern(vibrates);//设置震动方式
            notificationBuilder = new NotificationCompat.Builder(activity, channelid);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.launch_icon_driver))
                    .setSmallIcon(R.mipmap.launch_icon_driver)
                    .setContentTitle(activity.getResources().getString(com.m7.imkfsdk.R.string.app_name))
                    .setContentText("下载中")
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setProgress(100, 0, false);

            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(6467, notificationBuilder.build());
        } else {
            // Below O the platform ignores the channel id passed to NotificationCompat.Builder.
            notificationBuilder = new NotificationCompat.Builder(activity,"yschannel");

            Notification notification;
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.launch_icon_driver))
                    .setSmallIcon(R.mipmap.launch_icon_driver)
                    .setContentTitle(activity.getResources().getString(com.m7.imkfsdk.R.string.app_name))
                    .setOngoing(true).setVibrate(new long[]{0})   //通知栏震动
                    .setContentText("下载中")
                    .setWhen(System.currentTimeMillis())
                    .setProgress(100, 0, false);

            notification = notificationBuilder.build();
            // These defaults and flag edits change only this built Notification; later updates
            // rebuild from notificationBuilder and carry only what the builder sets.
            notification.defaults = android.app.Notification.DEFAULT_SOUND;

            notification.flags |= android.app.Notification.FLAG_NO_CLEAR; //通知不可清除
            notification.flags = notification.flags | android.app.Notification.FLAG_ONGOING_EVENT;
            notification.flags |= android.app.Notification.FLAG_FOREGROUND_SERVICE;
            notificationManager.notify(6467, notification);
        }
    }

    /**
     * Like createInstallCallback, but it builds the install intent itself, and when getIsCoerce()
     * is "1" it calls RequestCodes.exit() both after launching the installer and after a failed
     * download.
     */
    private Callback.Cancelable createDownloadCallback(RequestParams params, VersionVo versionVo) {

        return x.http().get(params, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        File apkFile = new File(params.getSaveFilePath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileUtil.getUri(params.getSaveFilePath());
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            uri = Uri.fromFile(apkFile);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        }
                        activity.startActivity(intent);
                        // The exit call comes after startActivity, so the installer is requested
                        // before it runs.
                        if ("1".equals(versionVo.getIsCoerce())) {
                            RequestCodes.exit();
                        }

                        PendingIntent pIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                        notificationBuilder.setContentTitle("下载完成")
                                .setContentText("点击安装")
                                .setContentIntent(pIntent)
                                .setProgress(0, 0, false);
                        notificationManager.notify(6467, notificationBuilder.build());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The notification is removed before the toast and the optional exit.
                        notificationManager.cancel(6467);
                        ToastUtil.showShortlToast(activity.getResources().getString(R.string.version_apk_download_failure));
                        if ("1".equals(versionVo.getIsCoerce())) {
                            RequestCodes.exit();
                        }
                        notificationManager.cancel(6467);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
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
                        // Same percent arithmetic as createInstallCallback; updates are dropped
                        // while progressBar is null.
                        if (progressBar != null) {
                            progressBar.setMax(100);
                            progressBar.setProgress((int) (current * 100 / total));
                            notificationBuilder.setProgress(100, (int) (current * 100 / total), false);
                            notificationManager.notify(6467, notificationBuilder.build());
                            LogUtil.d("log_download::" + current);
                        }
                    }
                }
        );
    }
}
