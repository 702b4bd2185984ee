// Stand-in for AMap's trace SDK (com.amap.api.trace.LBSTraceClient): the correction service is out
// of reach, so the points come back in time order as they were recorded, with the distance along
// them. If the system property amap.trace.fail holds an error text, the request fails with it.
package com.amap.api.trace;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LBSTraceClient {
    private static LBSTraceClient instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int type, final TraceListener listener) {
        final List<TraceLocation> sorted = new ArrayList<>(locations);
        Collections.sort(sorted, new Comparator<TraceLocation>() {
            @Override
            public int compare(TraceLocation a, TraceLocation b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                String fail = System.getProperty("amap.trace.fail");
                if (fail != null) {
                    listener.onRequestFailed(lineID, fail);
                    return;
                }
                List<LatLng> points = new ArrayList<>();
                float distance = 0;
                float[] result = new float[1];
                TraceLocation previous = null;
                for (TraceLocation location : sorted) {
                    points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    if (previous != null) {
                        Location.distanceBetween(previous.getLatitude(), previous.getLongitude(),
                                location.getLatitude(), location.getLongitude(), result);
                        distance += result[0];
                    }
                    previous = location;
                }
                listener.onTraceProcessing(lineID, 0, points);
                listener.onFinished(lineID, points, Math.round(distance), 0);
            }
        });
    }
}
