/*
 * Extends BaseView with seven no-return methods; three receive a LoginVo, one a VersionVo, and the
 * remaining three carry no data.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.BaseView;

public interface LoginView extends BaseView {

    void loginSuccess(LoginVo vo);

    void getCheckCodeSuccess();

    void updatePassword();

    void oneKeyLoginSuccess(LoginVo loginVo);

    void getVersionSuccess(VersionVo versionVo);

    void oneKeyLoginFailure();

    void toHome(LoginVo loginVo);

}
