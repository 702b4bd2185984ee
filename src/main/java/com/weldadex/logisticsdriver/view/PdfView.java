/*
 * Requires just one method beyond BaseView, and it takes a URL string.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PdfView extends BaseView {
    void showPdf(String url);
}
