// Stand-in for Baidu's OCR SDK (com.baidu.ocr.sdk.model.BankCardParams): the bank card picture.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
