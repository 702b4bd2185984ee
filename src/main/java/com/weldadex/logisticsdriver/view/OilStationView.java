/*
 * Extends BaseView; its methods receive an OilBrandVo, an OilSelectListVo, a single
 * OilSelectListVo.DataBean or a URL string, plus there is an argument-free failure method.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OilBrandVo;
import com.weldadex.network.vo.OilSelectListVo;
import com.valsavan.base.BaseView;

public interface OilStationView extends BaseView {
    void getBrandSuccess(OilBrandVo data);

    void getOilListSuccess(OilSelectListVo listVo);

    void getOilListFailure();

    void toNavi(OilSelectListVo.DataBean itemData);

    void getOilHtmlUrl(String url);

}
