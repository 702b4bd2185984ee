package com.weldadex.network.paramvo;

import com.weldadex.network.api.SettleService;
import com.weldadex.network.vo.OrderListDetailVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Request of SettleService.wayBillModify: corrected load/unload weights, times and photos.
 */
public class ModifyWayBillParamVo {

    private String waybillId;
    private String loadingTime;
    private String unloadTime;
    private String loadingAmount;
    private String unloadAmount;
    private List loadPhotos;
    private List unloadPhotos;
    private int type;
    private ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> wlWaybillShortTransportVos;

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public String getLoadingAmount() {
        return loadingAmount;
    }

    public void setLoadingAmount(String loadingAmount) {
        this.loadingAmount = loadingAmount;
    }

    public String getUnloadAmount() {
        return unloadAmount;
    }

    public void setUnloadAmount(String unloadAmount) {
        this.unloadAmount = unloadAmount;
    }

    public List getLoadPhotos() {
        return loadPhotos;
    }

    public void setLoadPhotos(List loadPhotos) {
        this.loadPhotos = loadPhotos;
    }

    public List getUnloadPhotos() {
        return unloadPhotos;
    }

    public void setUnloadPhotos(List unloadPhotos) {
        this.unloadPhotos = unloadPhotos;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> getWlWaybillShortTransportVos() {
        return wlWaybillShortTransportVos;
    }

    public void setWlWaybillShortTransportVos(ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> wlWaybillShortTransportVos) {
        this.wlWaybillShortTransportVos = wlWaybillShortTransportVos;
    }
}
