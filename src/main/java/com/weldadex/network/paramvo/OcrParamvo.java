package com.weldadex.network.paramvo;

public class OcrParamvo {

    private String url;
    private String type;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
