/*
 * Extends BaseView with list receivers for OilTypeVo, OilGunVo, OilNumVo and OilStationInfo, plus
 * three single-item methods.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface OilSelectView extends BaseView {

    void getOilTypeSuccess(List<OilTypeVo> typeList);

    void getOilGunListSuccess(List<OilGunVo> gunList);

    void getOilNumListSuccess(List<OilNumVo> numList);

    void getOilStationInfoSuccess(List<OilStationInfo> data);

    /**
     * Each ...Sel method takes one item of the type that the matching list method receives.
     */
    void oilTypeSel(OilTypeVo oilTypeVo);

    void oilGunSel(OilGunVo gunVo);

    void oilNumSel(OilNumVo numVo);
}
