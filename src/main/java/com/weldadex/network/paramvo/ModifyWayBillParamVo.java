package com.weldadex.network.paramvo;

import java.util.ArrayList;

public class ModifyWayBillParamVo {

    private String waybillId;
    private String loadingTime;
    private String unloadTime;
    private String loadingAmount;
    private String unloadAmount;
    private ArrayList loadPhotos;
    private ArrayList unloadPhotos;
    private int type;
    private String wlWaybillShortTransportVos;

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public void setLoadingAmount(String loadingAmount) {
        this.loadingAmount = loadingAmount;
    }

    public void setUnloadAmount(String unloadAmount) {
        this.unloadAmount = unloadAmount;
    }

    public ArrayList getLoadPhotos() {
        return loadPhotos;
    }

    public void setLoadPhotos(ArrayList loadPhotos) {
        this.loadPhotos = loadPhotos;
    }

    public ArrayList getUnloadPhotos() {
        return unloadPhotos;
    }

    public void setUnloadPhotos(ArrayList unloadPhotos) {
        this.unloadPhotos = unloadPhotos;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWlWaybillShortTransportVos() {
        return wlWaybillShortTransportVos;
    }

    public void setWlWaybillShortTransportVos(String wlWaybillShortTransportVos) {
        this.wlWaybillShortTransportVos = wlWaybillShortTransportVos;
    }
}
