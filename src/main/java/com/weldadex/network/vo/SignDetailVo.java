package com.weldadex.network.vo;

public class SignDetailVo {

    private String personalPdfPath;

    public String getPersonalPdfPath() {
        return personalPdfPath;
    }
}
