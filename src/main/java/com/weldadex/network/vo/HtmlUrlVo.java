package com.weldadex.network.vo;

/**
 * Reply of the car shop's single sign-on: code 200 and the page URL in data.
 */
public class HtmlUrlVo {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
