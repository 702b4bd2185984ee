/*
 * Declares nothing beyond BaseView, so implementing it costs no extra methods.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface NullView extends BaseView {
}
