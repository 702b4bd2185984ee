package com.weldadex.network.vo;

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
