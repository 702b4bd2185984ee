/*
 * Extends BaseView with a single method whose only argument is a URL string.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PdfPreviewView extends BaseView {
    void showPdf(String url);
}
