/*
 * Adapts ConfirmDialogPresenter.ConfirmCallback to the dialog's OnClickListener. The constructor
 * captures two EditText fields, six strings and a city record. onClick forwards all of them, plus
 * the dialog and the clicked button index, to onConfirm.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.weldadex.network.vo.MsCityInfoBeanVo;

/**
 * 弹框确定按钮点击监听
 */
public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * 确定按钮回调
     */
    private final ConfirmDialogPresenter.ConfirmCallback callback;

    /**
     * 输入信息
     */
    private final EditText inputEdit;
    /**
     * The EditTexts are held as references rather than text, so the callback reads whatever the
     * user has typed at click time; the strings and cityInfo are fixed when the dialog is built.
     */
    private final EditText secondEdit;
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String fourthValue;
    private final String fifthValue;
    private final MsCityInfoBeanVo cityInfo;
    private final String sixthValue;

    public DialogConfirmClickListener(ConfirmDialogPresenter.ConfirmCallback callback, EditText inputEdit, EditText secondEdit,
                                      String firstValue, String secondValue, String thirdValue,
                                      String fourthValue, String fifthValue,
                                      MsCityInfoBeanVo cityInfo, String sixthValue) {
        this.callback = callback;
        this.inputEdit = inputEdit;
        this.secondEdit = secondEdit;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.cityInfo = cityInfo;
        this.sixthValue = sixthValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // callback must not be null, or the first click throws NullPointerException.
        callback.onConfirm(inputEdit, secondEdit, firstValue, secondValue, thirdValue, fourthValue,
                fifthValue, cityInfo, sixthValue, dialog, which);
    }
}
