package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseView;

/**
 * Callbacks of the yearly e-contract choice.
 */
public interface ESignView extends BaseView {

    /** The signed contract of the chosen company and year, or null when none is signed. */
    void checkStatus(SignDetailVo signDetail);

    void checkDownloadStatus(Object o);
}
