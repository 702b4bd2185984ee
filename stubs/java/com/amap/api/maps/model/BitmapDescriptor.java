// Stand-in for AMap's map SDK (com.amap.api.maps.model.BitmapDescriptor): an image for the map,
// here the drawable resource it was made from.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
