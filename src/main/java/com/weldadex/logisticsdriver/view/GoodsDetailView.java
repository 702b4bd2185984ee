/*
 * Extends BaseView; one method receives an OrderDetailVo, the other a single GoodVo.ListBean
 * rather than a whole GoodVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.valsavan.base.BaseView;

public interface GoodsDetailView extends BaseView{
    void getDetailSuccess(OrderDetailVo detailVo);

    void getGoodsSuccess(GoodVo.ListBean goodsId);
}
