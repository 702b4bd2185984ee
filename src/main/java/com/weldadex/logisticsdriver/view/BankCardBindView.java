/*
 * Extends BaseView with six no-return methods that hand results to the implementer: a list of
 * UploadVo, a payee id string, an AddPayeeVo, an OcrBankCardVo and a PayeeInfo; checkCodeSuccess
 * carries no data.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface BankCardBindView extends BaseView {
    void uploadPicSuccess(List<UploadVo> list);

    void bindBankSuccess(String payeeId);

    void bindPayeeSuccess(AddPayeeVo addPayeeVo);

    void checkCodeSuccess();

    void ocrBankCardSuccess(OcrBankCardVo bankCardVo);

    void getPayeeInfoByIdNumSuccess(PayeeInfo data);
}
