/*
 * Declares one no-argument method for a BaseView implementer; it carries no data.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface AccountDeleteView extends BaseView {
    void delAccountSuccess();
}
