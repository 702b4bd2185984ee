/*
 * Extends BaseView with a single argument-free method for the implementer.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface SetPasswordView extends BaseView {
    void setPwdSuccess();
}
