package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * Callbacks of the Haier waybill modification screen; photoType 0 is a loading photo, 1 an
 * unloading photo.
 */
public interface HaierModifyWayBillView extends BaseView {

    void getWayBillDetailSuccess(HaierOrderListDetailVo vo);

    void uploadPicSuccess(List<UploadVo> content, int photoType);

    void modifySuccess();
}
