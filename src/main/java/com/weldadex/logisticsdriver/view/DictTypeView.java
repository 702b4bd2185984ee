/*
 * Extends BaseView with a single method that receives a list of DictVo entries.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.DictVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface DictTypeView extends BaseView {
    void getTypesSuccess(List<DictVo> data);
}
