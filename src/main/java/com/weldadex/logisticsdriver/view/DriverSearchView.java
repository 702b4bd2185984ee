/*
 * Extends BaseView; one method receives a SearchDriverVo, and the other two take no arguments.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.SearchDriverVo;
import com.valsavan.base.BaseView;

public interface DriverSearchView extends BaseView {

    void getDriverSuccess(SearchDriverVo driverVo);

    void getDriverFailure();

    void updateMainDriver();
}
