/*
 * Extends BaseView; it mirrors the data methods of WayBillFormView, except that uploadPicSuccess
 * takes only a type and no position.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface WayBillModifyView extends BaseView {

    void uploadPicSuccess(List<UploadVo> list, int type);

    void modifySuccess();

    void getWayBillDetailSuccess(OrderListDetailVo detailVo);
}
