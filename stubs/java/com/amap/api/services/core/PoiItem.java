// Stand-in for AMap's search SDK (com.amap.api.services.core.PoiItem): one place found by
// PoiSearch.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String adCode;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String adCode, LatLonPoint latLonPoint) {
        this.title = title;
        this.adCode = adCode;
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public String toString() {
        return title;
    }
}
