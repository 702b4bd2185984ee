/*
 * An empty extension of BaseView that declares no methods of its own.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PlainView extends BaseView {
}
