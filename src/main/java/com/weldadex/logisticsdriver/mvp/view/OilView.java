package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.OilListVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * Paged oil-station list callbacks; failure carries no detail.
 */
public interface OilView extends BaseView {

    void getOilListSuccess(List<OilListVo> oilListVos);

    void getOilListFailure();
}
