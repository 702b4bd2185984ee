/*
 * Orders OilTypeVo items ascending by getType parsed as an int; non-numeric values throw
 * NumberFormatException.
 */
package com.weldadex.logisticsdriver.comparator;

import com.weldadex.network.vo.OilTypeVo;

import java.util.Comparator;

public class OilTypeComparator implements Comparator<OilTypeVo> {

    @Override
    public int compare(OilTypeVo o1, OilTypeVo o2) {

        return Integer.parseInt(o1.getType())-Integer.parseInt(o2.getType());
    }
}
