/*
 * Extends BaseView; the verify method receives the phone and code strings together.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface CheckCodeView extends BaseView {

    void getCheckCodeSuccess();

    void verifyCheckCodeSuccess(String phone, String code);
}
