package com.weldadex.network.vo;

/**
 * The driver's signed transport agreement.
 */
public class SignDetailVo {

    private String personalPdfPath;

    public String getPersonalPdfPath() {
        return personalPdfPath;
    }
}
