/*
 * Screen that binds a bank card to a payee, or unbinds it, depending on the bind status of the
 * payee object passed in through routing. initView fills the form from payeeVo and then from
 * addPayeeVo, and a text watcher keeps bankCode in step with the typed card number. A chosen photo
 * is uploaded through the presenter; uploadPicSuccess stores the returned path and requests OCR,
 * whose card number is written back into the field. The bank and city pickers report back through
 * onActivityResult, and the bind button either sends the collected values to addBank or asks to
 * confirm removal.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.c_2;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.BankCardPresenter;
import com.weldadex.logisticsdriver.utils.CardNoUtils;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.view.BankCardBindView;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 为收款人添加银行卡
 */
@Route(path = "/logis_app/AddPayee2Activity")
public class AddPayee2Activity extends MBaseActivity<BankCardPresenter> implements BankCardBindView {

    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.tvOpenBank)
    TextView tvOpenBank;
    @BindView(R.id.tvOpenBankCity)
    TextView tvOpenBankCity;
    @BindView(R.id.tvCardNumTitle)
    TextView tvCardNumTitle;
    @BindView(R.id.tvOpenBankTitle)
    TextView tvOpenBankTitle;
    @BindView(R.id.tvOpenBankCityTitle)
    TextView tvOpenBankCityTitle;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.ivBank)
    ImageView ivBank;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;

    /**
     * Injected by the ARouter syringe from the "addPayeeVo" extra; when present it takes priority
     * over payeeVo in onBindClick.
     */
    @Autowired(name = "addPayeeVo")
    AddPayeeVo addPayeeVo;

    /**
     * Injected from the "payeeVo" extra; its bind status decides between add mode and read-only
     * remove mode.
     */
    @Autowired(name = "payeeVo")
    PayeeVo payeeVo;

    /**
     * Bank code sent to addBank; set by the card number watcher, the bank picker or the payee
     * data, and null when the typed number matches no bank.
     */
    private String bankCode = null;
    /**
     * City sent to addBank; either the full picker result or a bare object holding only the
     * division code taken from the payee data.
     */
    private MsCityInfoBeanVo cityInfo = null;
    /**
     * Server path of the last uploaded card photo, null until an upload succeeds; passed to
     * addBank.
     */
    private String uploadedPicPath;

    /**
     * @param cameraSavePath    相机拍照存储的路径
     */
    private void selectOrCamera(final int albumRequestCode, final int cameraRequestCode, final String cameraSavePath) {
        List<String> contents = new ArrayList<>();
        contents.add(getResources().getString(R.string.driver_auth_photo_take));
        contents.add(getResources().getString(R.string.driver_auth_photo_sel));

        // The first child of the content view serves as the anchor and parent for the bottom
        // popup.
        ViewGroup parent = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        PopupHelper popupHelper = new PopupHelper();
        popupHelper.showBottomPops(activity, contents, "", parent, parent, null, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                // Items are told apart by their text, so this comparison must use the same string
                // resource added to the list above; any other item opens the album.
                if (getResources().getString(R.string.driver_auth_photo_take).equals(item)) {
                    c_2.createCamera(AddPayee2Activity.this).setOnSelectListener(new com.cjt2325.cameralibrary.a_2.c_2() {
                        @Override
                        public void onSelect() {
                            // Opens the album under albumRequestCode, so onActivityResult treats
                            // this result the same as a direct album pick.
                            EasyPhotos.createAlbum(AddPayee2Activity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                        }
                    }).start(cameraRequestCode, cameraSavePath);
                } else {
                    EasyPhotos.createAlbum(AddPayee2Activity.this, false, com.huantansheng.easyphotos.e.b_2.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
                }
            }
        });
    }

    @Override
    public void bindBankSuccess(String msg) {
        // Shows the success toast, posts a MessageEvent with code 8198 and no payload on the
        // default EventBus, then closes the screen.
        showToast(R.string.wallet_add_payee_bank_success);
        EventBus.getDefault().post(new MessageEvent<>(8198, null));
        finish();
    }

    @Override
    public void bindPayeeSuccess(AddPayeeVo addPayeeVo) {

    }

    @Override
    public void checkCodeSuccess() {

    }

    @Override
    public void getPayeeInfoByIdNumSuccess(PayeeInfo payee) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new BankCardPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.payee_add_payee_bank_card);

        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped because the field shows the number in groups of four, so
                // "6222 0200" is looked up as "62220200".
                BankCodeVo bankCodesBean = BankParseHelper.getBankCodesBean(s.toString().replaceAll(" ", ""));
                // Runs on every change, so a bank chosen by hand is replaced as soon as the number
                // is edited, and a number with no match clears both the label and bankCode.
                if (bankCodesBean != null) {
                    tvOpenBank.setText(bankCodesBean.getBankName());
                    bankCode = bankCodesBean.getBankCode();
                } else {
                    tvOpenBank.setText("");
                    bankCode = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Status 0 means no card is bound yet, so the form is editable for adding; any other value
        // makes it read-only and turns the button into removal.
        if (payeeVo != null) {
            if (payeeVo.getBindBankcardStatus() == 0) {
                etCardNum.setEnabled(true);
                ivBank.setVisibility(View.VISIBLE);
                tvOpenBank.setEnabled(true);
                tvOpenBankCity.setEnabled(true);

                tvBind.setText(getResources().getString(R.string.payee_add_payee_bank_card));
            } else {
                etCardNum.setEnabled(false);
                ivBank.setVisibility(View.GONE);
                tvOpenBank.setEnabled(false);
                tvOpenBankCity.setEnabled(false);

                // In read-only mode the icons on the three titles are removed.
                tvCardNumTitle.setCompoundDrawables(null, null, null, null);
                tvOpenBankTitle.setCompoundDrawables(null, null, null, null);
                tvOpenBankCityTitle.setCompoundDrawables(null, null, null, null);

                llAgreement.setVisibility(View.GONE);

                tvBind.setText(getResources().getString(R.string.payee_remove_payee_bank_card));
            }

            if (!TextUtils.isEmpty(payeeVo.getBankCard())) {
                StringBuilder stringBuilder = new StringBuilder();

                String bankCard = payeeVo.getBankCard();

                // A bound card is shown masked through CardNoUtils.hideCardNo rather than in full.
                if (payeeVo.getBindBankcardStatus() != 0) {
                    bankCard = CardNoUtils.hideCardNo(bankCard);
                }

                // Inserts a space after every fourth character: "1234567890" becomes "1234 5678
                // 90", and an eight-character number ends with a trailing space that onBindClick
                // later trims.
                int count = 0;
                for (int i = 0; i < bankCard.length(); i++) {
                    count++;
                    stringBuilder.append(bankCard.charAt(i));
                    if (count == 4) {
                        count = 0;
                        stringBuilder.append(" ");
                    }
                }

                // Setting the text fires the watcher, which looks up the bank and may set or clear
                // tvOpenBank and bankCode.
                etCardNum.setText(stringBuilder.toString());
            }

            // These assignments run after the watcher has fired, so stored bank and city values
            // win over the looked-up ones whenever they are present.
            if (!TextUtils.isEmpty(payeeVo.getOpenBankName())) {
                tvOpenBank.setText(payeeVo.getOpenBankName());
            }

            if (!TextUtils.isEmpty(payeeVo.getBankCityName())) {
                tvOpenBankCity.setText(payeeVo.getBankCityName());
            }

            if (!TextUtils.isEmpty(payeeVo.getOpenBank())) {
                bankCode = payeeVo.getOpenBank();
            }

            if (!TextUtils.isEmpty(payeeVo.getBankCity())) {
                // Only the division code is filled in; the shown city name comes from
                // getBankCityName instead.
                cityInfo = new MsCityInfoBeanVo();
                cityInfo.setDivisionCode(payeeVo.getBankCity());
            }
        }

        // Applied after payeeVo, so when both extras are present these values overwrite the
        // earlier ones; unlike that branch, the card is not masked and the button text and
        // agreement row are left as they are.
        if (addPayeeVo != null) {
            if (addPayeeVo.getBindBankcardStatus() == 0) {
                etCardNum.setEnabled(true);
                ivBank.setVisibility(View.VISIBLE);
                tvOpenBank.setEnabled(true);
                tvOpenBankCity.setEnabled(true);
            } else {
                etCardNum.setEnabled(false);
                ivBank.setVisibility(View.GONE);
                tvOpenBank.setEnabled(false);
                tvOpenBankCity.setEnabled(false);
            }

            if (!TextUtils.isEmpty(addPayeeVo.getBankCard())) {
                StringBuilder stringBuilder = new StringBuilder();

                String bankCard = addPayeeVo.getBankCard();

                int count = 0;
                for (int i = 0; i < bankCard.length(); i++) {
                    count++;
                    stringBuilder.append(bankCard.charAt(i));
                    if (count == 4) {
                        count = 0;
                        stringBuilder.append(" ");
                    }
                }

                // Also fires the watcher, before the stored bank name and code below overwrite its
                // result.
                etCardNum.setText(stringBuilder.toString());
            }

            if (!TextUtils.isEmpty(addPayeeVo.getOpenBankName())) {
                tvOpenBank.setText(addPayeeVo.getOpenBankName());
            }

            if (!TextUtils.isEmpty(addPayeeVo.getBankCityName())) {
                tvOpenBankCity.setText(addPayeeVo.getBankCityName());
            }

            if (!TextUtils.isEmpty(addPayeeVo.getOpenBank())) {
                bankCode = addPayeeVo.getOpenBank();
            }

            if (!TextUtils.isEmpty(addPayeeVo.getBankCity())) {
                cityInfo = new MsCityInfoBeanVo();
                cityInfo.setDivisionCode(addPayeeVo.getBankCity());
            }
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_add_payee2;
    }

    @Override
    public void ocrBankCardSuccess(OcrBankCardVo bankInfoVo) {
        // A null result is ignored, and an empty card number only shows the recognition failure
        // toast.
        if (bankInfoVo != null) {
            if (TextUtils.isEmpty(bankInfoVo.getCardNo())) {
                showToast(getResources().getString(R.string.me_my_payee_recognize_failure));
            } else {
                // The recognized number is set without grouping; the watcher still looks up the
                // bank from it.
                etCardNum.setText(bankInfoVo.getCardNo());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 51 and 307 match the city and bank picker navigations below; results other
        // than RESULT_OK leave the form unchanged.
        if (requestCode == 51 && resultCode == RESULT_OK) {
            if (data != null) {
                MsCityInfoBeanVo cityInfoBean = data.getParcelableExtra("cityinfo");
                // Both the shown city name and cityInfo are replaced, so the city that gets
                // submitted always matches the one displayed.
                tvOpenBankCity.setText(cityInfoBean.getDivisionName());
                cityInfo = cityInfoBean;
            }
        } else if (requestCode == 307 && resultCode == RESULT_OK) {
            //选择开户行
            if (data != null) {
                BankCodeVo bankCodeBean = data.getParcelableExtra("bankCodeBean");
                tvOpenBank.setText(bankCodeBean.getBankName());
                bankCode = bankCodeBean.getBankCode();
            }
        } else if (requestCode == RequestCodes.BANK_CARD_ALBUM && resultCode == RESULT_OK) {
            //获取易拍照的拍照\相册返回结果，文件路径就是返回的path
            if (data != null) {
                // Only the first selected photo is uploaded; an empty or missing list does
                // nothing.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path);
                }
            }
        } else if (requestCode == RequestCodes.BANK_CARD_CAMERA && resultCode == RESULT_OK) {
            //获取相机返回结果
            if (data != null) {
                // The camera returns the file location in the "savePath" extra, and that file is
                // uploaded directly.
                String resultPath = data.getStringExtra("savePath");
                mPresenter.uploadPic(resultPath);
            }
        }
    }

    @OnClick(R.id.tvAgreement)
    public void onAgreementClick(View view) {
        ARouter.getInstance().build("/logis_app/PayeeAgreementActivity").navigation();
    }

    @OnClick(R.id.ivBank)
    public void onBankClick(View view) {
        // The camera writes its photo to the bank card file from FileUtil, and both request codes
        // come from RequestCodes.
        selectOrCamera(RequestCodes.BANK_CARD_ALBUM, RequestCodes.BANK_CARD_CAMERA, FileUtil.getBankCardFile(App.context).getAbsolutePath());
    }

    @OnClick(R.id.tvBind)
    public void onBindClick(View view) {
        // trim removes the trailing space left by the grouping loop, and the remaining spaces are
        // stripped before the number is sent.
        final String cardNum = etCardNum.getText().toString().trim();

        // addPayeeVo is checked first and always leads to addBank without looking at its bind
        // status; payeeVo adds only when its status is 0.
        if (addPayeeVo != null) {
            // The agreement checkbox state and the uploaded photo path, which may still be null,
            // are passed on as they are.
            mPresenter.addBank(addPayeeVo.getPayeeId(), addPayeeVo.getIdCard(), addPayeeVo.getPayeeName(), cardNum.replaceAll(" ", ""), bankCode, cityInfo, cbAgreement.isChecked(), uploadedPicPath);
        } else if (payeeVo != null) {
            if (payeeVo.getBindBankcardStatus() == 0) {
                mPresenter.addBank(payeeVo.getPayeeId(), payeeVo.getIdCard(), payeeVo.getPayeeName(), cardNum.replaceAll(" ", ""), bankCode, cityInfo, cbAgreement.isChecked(), uploadedPicPath);
            } else {
                //解绑
                CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                builder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                        .setMessage(R.string.dialog_del_bank_card)
                        .setLineShow(true)
                        .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            // Removal is requested by the payee's ID card number; the presenter
                            // handles the result.
                            mPresenter.removeBankCard(payeeVo.getIdCard());
                        });

                Dialog dialog = builder.create();
                // Tapping outside or pressing back dismisses the dialog without removing anything.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                dialog.show();
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> uploadVoList) {
        // On an empty or null list, uploadedPicPath keeps its previous value and no OCR is
        // requested.
        if (uploadVoList != null && uploadVoList.size() > 0) {
            uploadedPicPath = uploadVoList.get(0).getPath();
            // OCR runs on the uploaded server path, and its result arrives in ocrBankCardSuccess.
            mPresenter.ocrBankCard(uploadedPicPath);
        }
    }

    @OnClick(R.id.tvOpenBankCity)
    public void onOpenBankCityClick(View view) {
        // Request code 51 is handled in onActivityResult, which reads the "cityinfo" extra.
        ARouter.getInstance().build("/logis_citypicker_cmbc/CityListSelectActivity").navigation(activity, 51);
    }

    @OnClick(R.id.tvOpenBank)
    public void onOpenBankClick(View view) {
        // Request code 307 is handled in onActivityResult, which reads the "bankCodeBean" extra.
        ARouter.getInstance().build("/logis_bank/OpenBankActivity").navigation(activity, 307);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
