/*
 * Extends BaseView; updateSuccess carries one boolean, the other method nothing.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface UpdateView extends BaseView {
    void updateSuccess(boolean isOldPhone);

    void getCheckCodeSuccess();

}
