/*
 * Orders OilGunVo items ascending by getOilGun parsed as an int; non-numeric values throw
 * NumberFormatException.
 */
package com.weldadex.logisticsdriver.comparator;

import com.weldadex.network.vo.OilGunVo;

import java.util.Comparator;

/**
 * 油枪排序
 */
public class OilGunComparator implements Comparator<OilGunVo> {

    @Override
    public int compare(OilGunVo o1, OilGunVo o2) {
        return Integer.parseInt(o1.getOilGun())-Integer.parseInt(o2.getOilGun());
    }
}
