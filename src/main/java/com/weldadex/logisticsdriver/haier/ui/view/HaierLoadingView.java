package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.WxUrlVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * Callbacks of the Haier loading/unloading screen.
 */
public interface HaierLoadingView extends BaseView {

    void loadSuccess(int loadType, HaierOrderListVo.ListBean listBean);

    void uploadPicSuccess(List<UploadVo> data);

    void toWXMinProgramCheckSuccess();

    /** The refusal of the check (code 10001: to be finished in the mini-program), or null. */
    void toWXMinProgramCheckFail(LogisStatusVo status);

    void toWXMinProgram(WxUrlVo wxUrlVo);

    void toWXMinProgramFail();
}
