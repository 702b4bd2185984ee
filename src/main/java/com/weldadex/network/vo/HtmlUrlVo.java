package com.weldadex.network.vo;

public class HtmlUrlVo {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
