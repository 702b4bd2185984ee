// Stand-in for the national freight-platform positioning SDK (com.hdgq.locationlib.LocationOpenApi):
// the platform is out of reach, so the SDK keeps in memory the waybills started and the reports
// sent, and answers on the main thread. auth returns the waybills still running. Settings for
// tests: failCodes maps an operation ("auth", "start", "send", "stop", "restart") to the error code
// it should fail with; interval is the report interval handed to started waybills.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocationOpenApi {
    public static final Map<String, String> failCodes = new ConcurrentHashMap<>();
    public static volatile long interval = 60_000L;

    /** Waybills running, by shipping note number. */
    public static final Map<String, ShippingNoteInfo> started = new LinkedHashMap<>();
    /** Every waybill report sent, in order. */
    public static final List<ShippingNoteInfo> sent = new ArrayList<>();

    private static Context appContext;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, final OnResultListener listener) {
        answer("auth", listener, new Runnable() {
            @Override
            public void run() {
            }
        }, null);
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             final ShippingNoteInfo[] notes, final OnResultListener listener) {
        answer("start", listener, new Runnable() {
            @Override
            public void run() {
                for (ShippingNoteInfo note : notes) {
                    note.setInterval(interval);
                    started.put(note.getShippingNoteNumber(), note);
                }
            }
        }, notes);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               final ShippingNoteInfo[] notes, final OnResultListener listener) {
        answer("restart", listener, new Runnable() {
            @Override
            public void run() {
                for (ShippingNoteInfo note : notes) {
                    note.setInterval(interval);
                    started.put(note.getShippingNoteNumber(), note);
                }
            }
        }, notes);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            final ShippingNoteInfo[] notes, final OnResultListener listener) {
        answer("stop", listener, new Runnable() {
            @Override
            public void run() {
                for (ShippingNoteInfo note : notes) {
                    started.remove(note.getShippingNoteNumber());
                }
            }
        }, notes);
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            final ShippingNoteInfo[] notes, final OnSendResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<ShippingNoteInfo> list = new ArrayList<>(Arrays.asList(notes));
                String code = failCodes.get("send");
                if (code != null) {
                    listener.onFailure(code, "send failed: " + code, list);
                    return;
                }
                synchronized (sent) {
                    sent.addAll(list);
                }
                listener.onSuccess(list);
            }
        });
    }

    /** Drops waybills from the SDK's store (the app reaches this by reflection). */
    private void deleteShippingNoteInfo(Context context, List<ShippingNoteInfo> notes) {
        synchronized (started) {
            for (ShippingNoteInfo note : notes) {
                started.remove(note.getShippingNoteNumber());
            }
        }
    }

    private static void answer(final String operation, final OnResultListener listener, final Runnable change,
                               final ShippingNoteInfo[] notes) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String code = failCodes.get(operation);
                if (code != null) {
                    listener.onFailure(code, operation + " failed: " + code);
                    return;
                }
                List<ShippingNoteInfo> list;
                synchronized (started) {
                    change.run();
                    list = notes == null ? new ArrayList<>(started.values()) : new ArrayList<>(Arrays.asList(notes));
                }
                listener.onSuccess(list);
            }
        });
    }
}
