package com.weldadex.network.paramvo;

import com.weldadex.network.api.AccountApi;

/**
 * Request of AccountApi.login: the account and its RSA-encrypted password.
 */
public class LoginParamVo {

    private int type;
    private UserInfo wlAccount;

    public void setType(int type) {
        this.type = type;
    }

    public void setWlAccount(UserInfo wlAccount) {
        this.wlAccount = wlAccount;
    }

    public static class UserInfo {

        private String mobile;
        private String password;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

    }
}
