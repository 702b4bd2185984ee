/*
 * Extends BaseView with eight no-return methods: the two get...Success methods each receive an
 * AdvanceApplyEntity, and the other six take no arguments.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.AdvanceApplyEntity;
import com.valsavan.base.BaseView;

public interface AdvanceApplyView extends BaseView {
    void getDetailSuccess(AdvanceApplyEntity listVo);
    void getDetailFailure();
    void getApplySuccess(AdvanceApplyEntity listVo);
    void getApplytFailure();
    void toApplySuccess();
    void toApplyFailure();
    void toCancelSuccess();
    void toCancelFailure();
}
