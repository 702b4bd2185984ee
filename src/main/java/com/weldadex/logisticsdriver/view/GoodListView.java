/*
 * Extends BaseView with a success method taking a GoodVo and an argument-free failure method.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.GoodVo;
import com.valsavan.base.BaseView;

public interface GoodListView extends BaseView {

    void getGoodListSuccess(GoodVo goodVo);

    void getGoodFailure();
}
