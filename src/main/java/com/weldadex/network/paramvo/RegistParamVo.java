package com.weldadex.network.paramvo;

import com.weldadex.network.api.AccountApi;

/**
 * Request of AccountApi.regist: a new account.
 */
public class RegistParamVo {

    private String mobile;
    private String verificationCode;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
