package com.weldadex.network.paramvo;

import com.weldadex.network.api.PayeeApi;

/**
 * Request of PayeeApi.checkIdCard: checks an ID card number.
 */
public class CheckIdParamVo {

    private String idCard;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
