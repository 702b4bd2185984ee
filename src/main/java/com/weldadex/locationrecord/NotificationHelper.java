/*
 * Puts the calling service into the foreground with an ongoing notification titled with the app
 * name. showNotification and showNotificationTrail differ in the content text, the notification id
 * (6466 versus 6465) and, below API 26, the extra FLAG_FOREGROUND_SERVICE set only by the trail
 * variant. On API 26 and later each call builds a new "yschannel" channel with vibration off and
 * registers it before building a compat notification on that channel. Older versions use
 * Notification.Builder and set the flags directly. The static fields keep the last channel and the
 * last pre-26 notification that were built.
 */
package com.weldadex.locationrecord;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {

    /**
     * Assigned only on the pre-26 path; the API 26 path uses a local builder with the same name.
     */
    private static android.app.Notification notification;
    private static NotificationChannel channel;

    /**
     * IMPORTANCE_LOW channels post without sound. The description text is fixed whatever id and
     * name are passed.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String id, String name) {
        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        mChannel.enableVibration(false);//禁用震动
        mChannel.setVibrationPattern(new long[]{0});//设置震动频率
        mChannel.setDescription("下载中");
        return mChannel;
    }

    public static void showNotification(Context context, Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道
            channel = createChannel("yschannel",
                    context.getResources().getString(R.string.app_name));
            //禁用震动
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});//设置震动频率
            //创建Notification对象
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "yschannel");
            // Same builder setup as showNotificationTrail except for the content text.
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icon_driver))
                    .setSmallIcon(R.mipmap.launch_icon_driver)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText("自动打卡中")
                    .setAutoCancel(true).setOngoing(true);

            //将通知渠道添加到系统服务中
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            // Runs after createNotificationChannel, because a notification on an unregistered
            // channel is not shown. Registering the same channel id again reuses the existing
            // channel.
            service.startForeground(6466, notification.build());
        } else {
            // Below API 26 no channel is needed, so the plain builder uses the application
            // context.
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icon_driver))
                    .setSmallIcon(R.mipmap.launch_icon_driver)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setContentText("自动打卡中")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
            // defaults is assigned, not OR-ed, so only the sound default applies.
            notification.defaults = Notification.DEFAULT_SOUND;
            // FLAG_NO_CLEAR and FLAG_ONGOING_EVENT keep the notification from being dismissed by
            // clearing.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            service.startForeground(6466, notification);
        }
    }

    /**
     * Called by RecordService. It uses id 6465 and its own content text, so it does not replace
     * the notification posted by showNotification.
     */
    public static void showNotificationTrail(Context context, Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道
            channel = createChannel("yschannel",
                    context.getResources().getString(R.string.app_name));
            //禁用震动
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});//设置震动频率
            //创建Notification对象
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "yschannel");
            notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icon_driver))
                    .setSmallIcon(R.mipmap.launch_icon_driver)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText("轨迹抓取中")
                    .setAutoCancel(true).setOngoing(true);

            //将通知渠道添加到系统服务中
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            service.startForeground(6465, notification.build());
        } else {
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.launch_icon_driver))
                    .setSmallIcon(R.mipmap.launch_icon_driver)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setContentText("轨迹抓取中")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // Only this variant sets FLAG_FOREGROUND_SERVICE explicitly.
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
            service.startForeground(6465, notification);
        }
    }
}
