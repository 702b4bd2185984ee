/*
 * Opens the bottom pop-up menu for a waybill row's operator button, listing the operation labels
 * that OrderListPresenter2.setList built for that row. The label the driver picks goes to
 * BottomPopItemListener, which reads the presenter and bean stored here.
 */
package com.weldadex.logisticsdriver.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.vo.OrderListVo;

import java.util.List;

class BottomPopClickListener implements View.OnClickListener {
    final OrderListPresenter2 presenter;
    final List operators;
    final OrderListVo.ListBean bean;

    BottomPopClickListener(OrderListPresenter2 presenter, List operators, OrderListVo.ListBean bean) {
        this.presenter = presenter;
        this.operators = operators;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PopupHelper helper = new PopupHelper();
        // The activity's content root serves as both the anchor view and the parent container of
        // the pop-up.
        helper.showBottomPops(presenter.mActivity,
                operators,
                null,
                presenter.mActivity.findViewById(android.R.id.content),
                (ViewGroup) presenter.mActivity.findViewById(android.R.id.content),
                null,
                new BottomPopItemListener(this));
    }
}
