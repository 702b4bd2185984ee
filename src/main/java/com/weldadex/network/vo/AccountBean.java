package com.weldadex.network.vo;

public class AccountBean {

    private String userLogo;
    private String accountId;

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getAccountId() {
        return accountId;
    }
}
