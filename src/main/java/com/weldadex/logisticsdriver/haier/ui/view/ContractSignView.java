package com.weldadex.logisticsdriver.haier.ui.view;

import com.valsavan.base.BaseView;

/**
 * Callbacks of the entrustment-collection certificate signing.
 */
public interface ContractSignView extends BaseView {

    void signAgreement();

    void downloadAgreement(String path);
}
