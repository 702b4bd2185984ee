/*
 * Extends BaseView with one method that receives an EvaluateVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.EvaluateVo;
import com.valsavan.base.BaseView;

public interface EvaluateView extends BaseView {

    void evaluateGetSuccess(EvaluateVo evaluateVo);
}
