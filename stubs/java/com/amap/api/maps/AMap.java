// Stand-in for AMap's map SDK (com.amap.api.maps.AMap): the map model behind a TextureMapView; it
// keeps the lines added and the camera box, and asks its view to redraw.
package com.amap.api.maps;

import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final TextureMapView view;
    final List<PolylineOptions> polylines = new ArrayList<>();
    CameraUpdate camera;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }
}
