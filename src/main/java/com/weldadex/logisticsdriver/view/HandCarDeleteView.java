/*
 * Extends BaseView with a HandCarVo receiver and two further methods that take no arguments.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.HandCarVo;
import com.valsavan.base.BaseView;

public interface HandCarDeleteView extends BaseView {
    void getHandCarSuccess(HandCarVo listVo);

    void getHandCarFailure();

    void delSuccess();
}
