package com.weldadex.network.vo;

public class OilGunVo {

    private String oilGun;

    public String getOilGun() {
        return oilGun;
    }
}
