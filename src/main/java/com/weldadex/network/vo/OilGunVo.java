package com.weldadex.network.vo;

/**
 * An oil gun of a station.
 */
public class OilGunVo {

    private String oilGun;

    public OilGunVo(String oilGun) {
        this.oilGun = oilGun;
    }

    public String getOilGun() {
        return oilGun;
    }
}
