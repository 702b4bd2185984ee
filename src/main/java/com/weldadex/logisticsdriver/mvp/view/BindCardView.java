package com.weldadex.logisticsdriver.mvp.view;

import com.valsavan.base.BaseView;

/**
 * Callback of binding the wallet's bank card, with the server's answer.
 */
public interface BindCardView extends BaseView {

    void bindSuccess(String desc);
}
