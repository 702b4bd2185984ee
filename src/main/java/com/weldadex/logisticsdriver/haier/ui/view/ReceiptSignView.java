package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseView;

/**
 * Callbacks of the yearly e-contract signing.
 */
public interface ReceiptSignView extends BaseView {

    void signSuccess(SignDetailVo vo);

    void showPdf(String path);
}
