package com.weldadex.network.paramvo;

import com.weldadex.network.api.AccountApi;

/**
 * Request of AccountApi.cancelAccount: deregisters the account (enable "0").
 */
public class CancelAccountParamVo {

    private String accountId;
    private String enable;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
