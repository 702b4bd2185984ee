/*
 * Orders LocationVo items by ascending getTime value, so fetched points sort chronologically.
 */
package com.weldadex.locationrecord;

import com.weldadex.network.vo.LocationVo;

import java.util.Comparator;

public class LocationTimeComparator implements Comparator<LocationVo> {


    @Override
    public int compare(LocationVo o1, LocationVo o2) {
        return Long.compare(o1.getTime(), o2.getTime());
    }
}
