package com.weldadex.logisticsdriver.haier.ui.view;

import com.valsavan.base.BaseView;

/**
 * Callbacks of the Haier "me" tab.
 */
public interface HaierMeView extends BaseView {

    /** The end date of the driver's driving licence ("yyyy-MM-dd"), or null when unknown. */
    void getDriverLicenseTimeSuccess(String time);
}
