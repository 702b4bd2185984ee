package com.weldadex.network.vo;

public class LoginVo {

    private String token;
    private DriverBean driver;
    private AccountBean account;
    private String pwdOverdue;

    public String getToken() {
        return token;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public String getPwdOverdue() {
        return pwdOverdue;
    }
}
