/*
 * Extends BaseView with one method that receives a URL string.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PdfDocumentView extends BaseView {
    void showPdf(String url);
}
