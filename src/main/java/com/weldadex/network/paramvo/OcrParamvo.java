package com.weldadex.network.paramvo;

import com.weldadex.network.api.AccountApi;

/**
 * Request of AccountApi.ocrBankCard: the uploaded picture to read.
 */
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
