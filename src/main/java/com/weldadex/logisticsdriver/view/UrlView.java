/*
 * Extends BaseView with one setter-style method that takes a URL string.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface UrlView extends BaseView {
    void setUrl(String url);
}
