/*
 * Extends BaseView with one method taking a HandCarVo and one taking nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.HandCarVo;
import com.valsavan.base.BaseView;

public interface HandCarListView extends BaseView {
    void getHandCarSuccess(HandCarVo listVo);

    void getHandCarFailure();
}
