/*
 * Extends BaseView; its two methods receive a SignDetailVo or a URL string.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseView;

public interface SignView extends BaseView {

    void signSuccess(SignDetailVo detailVo);

    void showPdf(String url);
}
