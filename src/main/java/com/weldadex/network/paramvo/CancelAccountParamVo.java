package com.weldadex.network.paramvo;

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
