/*
 * Controls which waybill is tracked, and starts or stops the recording and upload services. The
 * LocationWaybill table's Now flag marks the current waybill. startRecord sets the flag on one
 * waybill and clears it on the rest, stopRecord clears it, and start resumes recording for the
 * first waybill still flagged, as BootReceiver does after boot. init must run first because it
 * opens the database that every query here uses.
 */
package com.weldadex.locationrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.weldadex.locationrecord.bean.LocationWaybill;
import com.weldadex.locationrecord.bean.LocationWaybillDao;
import com.valsavan.base.utils.ServiceUtil;

import java.util.List;

public class TrackingManager {

    /**
     * Held only in memory, so it is null after a process restart until start or startRecord runs.
     * In that case stopRecord finds no row to update but still stops the service.
     */
    public static String currentWaybillId;

    public static void init(Context context){
        DatabaseHolder.init(context);
        start(context);
        startUploadService(context);
    }

    public static void start(Context context){
        List<LocationWaybill> nowList=DatabaseHolder.getDaoSession().getLocationWaybillDao().queryBuilder()
                .where(LocationWaybillDao.Properties.Now.eq(true)).list();
        // If several rows are flagged, only the first one returned is used.
        if (nowList!=null&&nowList.size()>0){
            startRecordService(context,nowList.get(0).getWaybillId());
        }
    }

    public static void startRecord(Context context,String waybillId){
        // Loads every waybill so the flag can be moved in one pass.
        List<LocationWaybill> list=DatabaseHolder.getDaoSession().getLocationWaybillDao().queryBuilder().list();
        LocationWaybill target=null;
        for (LocationWaybill waybill:list){
            // Every stored waybill must have a non-null id, or this call throws.
            if (waybill.getWaybillId().equals(waybillId)){
                waybill.setNow(true);
                target=waybill;
            }else {
                waybill.setNow(false);
            }
        }
        if (target==null){
            target=new LocationWaybill();
            target.setWaybillId(waybillId);
            target.setNow(true);
        }
        // A newly created target is not in list, so it is written separately. For an existing
        // target the second write repeats the same row.
        DatabaseHolder.getDaoSession().getLocationWaybillDao().insertOrReplaceInTx(list);
        DatabaseHolder.getDaoSession().getLocationWaybillDao().insertOrReplace(target);
        startRecordService(context,waybillId);
    }

    public static void startRecordService(Context context,String waybillId){
        currentWaybillId =waybillId;
        Intent locationService=new Intent(context, RecordService.class);
        locationService.putExtra("waybillId",waybillId);
        // If the service already runs, the intent is delivered to it so that it takes the new
        // waybill id.
        if (!ServiceUtil.isServiceRunning(context, RecordService.class.getName())) {
            // From API 26 a service that is not yet running must be started with
            // startForegroundService. RecordService then calls startForeground in onCreate.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(locationService);
            } else {
                context.startService(locationService);
            }
        } else {
            // If the service is already running, the intent goes to its onStartCommand, which
            // switches it to the new waybill id.
            context.startService(locationService);
        }
    }

    public static void startUploadService(Context context){
        Intent locationService=new Intent(context, UploadService.class);
        // Started only when not already running; a start failure is logged and ignored.
        if (!ServiceUtil.isServiceRunning(context, UploadService.class.getName())) {
            try {
                context.startService(locationService);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The Now flag is cleared before the service stops, so a later start or boot does not resume
     * this waybill.
     */
    public static void stopRecord(Context context){
        try {
            List<LocationWaybill> list=DatabaseHolder.getDaoSession().getLocationWaybillDao()
                    .queryBuilder().where(LocationWaybillDao.Properties.WaybillId.eq(currentWaybillId)).list();
            if (list!=null&&list.size()>0){
                LocationWaybill waybill=list.get(0);
                waybill.setNow(false);
                DatabaseHolder.getDaoSession().getLocationWaybillDao().insertOrReplace(waybill);
            }
            Intent locationService=new Intent(context, RecordService.class);
            context.stopService(locationService);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
