/*
 * Extends BaseView with six methods; the list success takes an ArrayList of PayeeVo, the delete
 * and set-default successes each receive a payeeId string, and the two failures and notifyList
 * take nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.BaseView;

import java.util.ArrayList;

public interface PayeeManageView extends BaseView {
    void getPayListSuccess(ArrayList<PayeeVo> list);

    void getPayListFailure();

    void delPayeeSuccess(String payeeId);

    void setDefaultPayeeSuccess(String payeeId);

    void setDefaultPayeeFailure();

    void notifyList();
}
