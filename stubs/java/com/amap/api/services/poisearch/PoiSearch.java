// Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch): keyword search over
// the place table (core.PlaceTable, file in system property amap.places), limited to the query's
// city code when one is given, one page of results on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<PlaceTable.Place> found = PlaceTable.find(query.keyword, query.city);
                ArrayList<PoiItem> page = new ArrayList<>();
                int from = (query.pageNum - 1) * query.pageSize;
                for (int i = Math.max(from, 0); i < found.size() && page.size() < query.pageSize; i++) {
                    PlaceTable.Place place = found.get(i);
                    page.add(new PoiItem(place.address, place.adCode, place.point));
                }
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(page), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
