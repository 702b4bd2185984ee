/*
 * Presenter with no requests of its own, pairing a QuietView with a BaseActivity through
 * BasePresenter.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.view.QuietView;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<QuietView, BaseActivity> {
}
