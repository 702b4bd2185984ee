/*
 * Extends BaseView with methods that take Android widgets as well as data: a ProgressImageView
 * with int type and position, a TextView, an UploadVo list with type and position, and an
 * OrderListDetailVo.
 */
package com.weldadex.logisticsdriver.view;

import android.widget.TextView;

import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;
import com.valsavan.base.widget.ProgressImageView;

import java.util.List;

public interface WayBillFormView extends BaseView {

    void uploadPic(ProgressImageView progressIv, int type, int position);

    void uploadPicSuccess(List<UploadVo> list, int type, int position);

    void modifySuccess();

    void notifyView();

    void selectTime(TextView view);

    void getWayBillDetailSuccess(OrderListDetailVo detailVo);
}
