/*
 * Orders OilNumVo items ascending by getOilNo parsed as an int; non-numeric values throw
 * NumberFormatException.
 */
package com.weldadex.logisticsdriver.comparator;

import com.weldadex.network.vo.OilNumVo;

import java.util.Comparator;

public class OilNoComparator implements Comparator<OilNumVo> {

    @Override
    public int compare(OilNumVo o1, OilNumVo o2) {
        return Integer.parseInt(o1.getOilNo())-Integer.parseInt(o2.getOilNo());
    }
}
