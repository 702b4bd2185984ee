/*
 * Extends BaseView with a pair: one method receives an AdvanceEntity, the other takes nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.AdvanceEntity;
import com.valsavan.base.BaseView;

public interface AdvanceListView extends BaseView {
    void getOrderListSuccess(AdvanceEntity listVo);

    void getOrderListFailure();

}
