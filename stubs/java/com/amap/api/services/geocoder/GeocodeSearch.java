// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch): answers from the
// place table (core.PlaceTable, file in system property amap.places). Geocoding lists the places
// whose address matches; reverse geocoding names the nearest place within the query radius (no
// place in reach gives a result without address). Results arrive on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> list = new ArrayList<>();
                for (PlaceTable.Place place : PlaceTable.find(query.locationName, query.city)) {
                    list.add(new GeocodeAddress(place.address, place.point));
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(list), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlaceTable.Place nearest = null;
                float best = query.radius;
                float[] distance = new float[1];
                for (PlaceTable.Place place : PlaceTable.read()) {
                    Location.distanceBetween(query.point.getLatitude(), query.point.getLongitude(),
                            place.point.getLatitude(), place.point.getLongitude(), distance);
                    if (distance[0] <= best) {
                        best = distance[0];
                        nearest = place;
                    }
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(nearest == null ? null : new RegeocodeAddress(nearest.address)),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
