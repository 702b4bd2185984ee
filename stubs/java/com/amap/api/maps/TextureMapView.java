// Stand-in for AMap's map SDK (com.amap.api.maps.TextureMapView): no map tiles here; the view
// draws the lines added to its AMap, fitted into the camera box (or the lines' own extent).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;

public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.polylines.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.polylines.isEmpty()) {
            return;
        }
        LatLngBounds bounds;
        int padding = 0;
        if (map.camera != null) {
            bounds = map.camera.bounds;
            padding = map.camera.padding;
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (PolylineOptions line : map.polylines) {
                for (LatLng point : line.getPoints()) {
                    builder.include(point);
                }
            }
            try {
                bounds = builder.build();
            } catch (IllegalStateException e) {
                return;
            }
        }
        double south = bounds.southwest.latitude, west = bounds.southwest.longitude;
        double spanLat = Math.max(bounds.northeast.latitude - south, 1e-9);
        double spanLng = Math.max(bounds.northeast.longitude - west, 1e-9);
        float w = Math.max(getWidth() - 2 * padding, 1);
        float h = Math.max(getHeight() - 2 * padding, 1);
        for (PolylineOptions line : map.polylines) {
            Path path = new Path();
            boolean first = true;
            for (LatLng point : line.getPoints()) {
                float x = padding + (float) ((point.longitude - west) / spanLng * w);
                float y = padding + (float) ((bounds.northeast.latitude - point.latitude) / spanLat * h);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
    }
}
