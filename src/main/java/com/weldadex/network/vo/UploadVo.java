package com.weldadex.network.vo;

public class UploadVo {

    private String path;

    public String getPath() {
        return path;
    }
}
