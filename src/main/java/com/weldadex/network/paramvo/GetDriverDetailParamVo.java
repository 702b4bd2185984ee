package com.weldadex.network.paramvo;

import com.weldadex.network.api.AccountApi;

/**
 * Request of AccountApi.getDriverDetail.
 */
public class GetDriverDetailParamVo {

    private String driverId;

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
