package com.weldadex.network.vo;

/**
 * Whether the driver has passed the face check for e-signing.
 */
public class ESignResultVo {

    private String authStatus;

    public String getAuthStatus() {
        return authStatus;
    }
}
