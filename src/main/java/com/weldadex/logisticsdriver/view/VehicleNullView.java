/*
 * Extends BaseView with one argument-free method, the same signature also declared in
 * DriverAuthView.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface VehicleNullView extends BaseView {
    void vehicleIsNull();
}
