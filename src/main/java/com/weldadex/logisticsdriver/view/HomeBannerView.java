/*
 * Extends BaseView with two receivers, one for a list of BannerVo items and one for a single
 * NewsVo object.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.NewsVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface HomeBannerView extends BaseView {

    void getBannersSuccess(List<BannerVo> list);

    void getNewsSuccess(NewsVo newsVo);
}
