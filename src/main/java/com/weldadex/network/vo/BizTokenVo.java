package com.weldadex.network.vo;

import com.weldadex.network.api.AuthApi;

/**
 * The face-check token (AuthApi.getBizToken, faceVerify).
 */
public class BizTokenVo {

    private String bizToken;

    public String getBizToken() {
        return bizToken;
    }
}
