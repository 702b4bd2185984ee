/*
 * Extends BaseView with seven no-return methods: two take plain strings (avatar and time), four
 * take a VersionVo, BalanceVo, WxUrlVo or EvaluateVo, and evaluateFail takes nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.EvaluateVo;
import com.weldadex.network.vo.VersionVo;
import com.weldadex.network.vo.WxUrlVo;
import com.valsavan.base.BaseView;

public interface MainMineView extends BaseView {

    void getAvatarSuccess(String url);

    void getVersionSuccess(VersionVo versionVo);

    void getDriverLicenseTimeSuccess(String time);

    void getOilBalanceSuccess(BalanceVo balanceVo);

    void toWXMinProgram(WxUrlVo data);

    void evaluateFail();

    void evaluateGetSuccess(EvaluateVo evaluateVo);

}
