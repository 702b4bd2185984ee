package com.weldadex.network.vo;

public class ESignResultVo {

    private String authStatus;

    public String getAuthStatus() {
        return authStatus;
    }
}
