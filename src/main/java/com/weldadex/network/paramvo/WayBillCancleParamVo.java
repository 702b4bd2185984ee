package com.weldadex.network.paramvo;

import com.weldadex.network.api.SettleService;

/**
 * Request of SettleService.wayBillCancle: cancels a waybill (status "6").
 */
public class WayBillCancleParamVo {

    private String waybillId;
    private String status;

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
