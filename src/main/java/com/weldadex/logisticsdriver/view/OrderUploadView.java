/*
 * Extends BaseView; loadSuccess takes an int position first and then an OrderListVo.ListBean,
 * while uploadPicSuccess takes an UploadVo list.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface OrderUploadView extends BaseView {

    void loadSuccess(int position, OrderListVo.ListBean item);

    void uploadPicSuccess(List<UploadVo> list);
}
