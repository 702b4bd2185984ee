/*
 * Extends BaseView; registSuccess receives a LoginVo, getImgSuccess takes a String, and the
 * check-code method takes nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseView;

public interface RegisterView extends BaseView {
    void getCheckCodeSuccess();

    void registSuccess(LoginVo loginVo);

    void getImgSuccess(String loginVo);
}
