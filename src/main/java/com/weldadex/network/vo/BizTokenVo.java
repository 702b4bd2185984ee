package com.weldadex.network.vo;

public class BizTokenVo {

    private String bizToken;

    public String getBizToken() {
        return bizToken;
    }
}
