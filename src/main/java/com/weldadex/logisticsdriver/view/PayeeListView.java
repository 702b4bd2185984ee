/*
 * Extends BaseView with one method that receives a concrete ArrayList of PayeeVo, not a List.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.BaseView;

import java.util.ArrayList;

public interface PayeeListView extends BaseView {
    void getPayListSuccess(ArrayList<PayeeVo> list);
}
