package com.weldadex.network.vo;

/**
 * An uploaded file: the path the server stores it under.
 */
public class UploadVo {

    private String path;

    public String getPath() {
        return path;
    }
}
