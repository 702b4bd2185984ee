/*
 * Drives the bank-card and payee screens of the driver app. Each public method first checks its
 * inputs, showing a toast through the view and stopping at the first failure. It then builds a
 * JSON param object under the "json" key and runs an RxJava chain on the io scheduler, with
 * results delivered on the main thread. Every chain stores its Disposable in the inherited
 * disposables collection and reports back through a ProgressSubscriber. Binding a card runs
 * addBank, then getDriverDetail, then an optional name and ID dialog, then verifyAndBindBank,
 * which chains bank verification, an ID check and the add-bank call. Photos go through uploadPic,
 * which compresses each image before uploading it.
 */
package com.weldadex.logisticsdriver.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.BankCardBindView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddBankParamVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.BankVerifyParamVo;
import com.weldadex.network.paramvo.CheckIdParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.OcrParamvo;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankVerifyVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.http.progress.ProgressListener;
import com.valsavan.base.http.progress.ProgressRequestBody;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Results reach the screen through the inherited view field and the host through activity. The
 * error handlers that report failures check view for null first. They show the server message when
 * a LogisApiException carries a status with a message, and a fallback string specific to the
 * method for anything else.
 */
public class BankCardPresenter extends BasePresenter<BankCardBindView, BaseActivity> {
  /**
   * 添加收款人
   */
  public void addPayee(String name, String mobile, String idCode, final int defaultType, ArrayList<PayeeVo> demoPayeeVos) {
    // The ID is checked first because the duplicate scan below compares against it, so an empty ID
    // never reaches that scan.
    if (TextUtils.isEmpty(idCode)) {
      view.showToast(R.string.driver_auth_id_code_isnull);
      return;
    }

    //已绑定的收款人不能重复添加
    if (demoPayeeVos != null) {
      for (PayeeVo demoPayeeVo : demoPayeeVos) {
        if (demoPayeeVo == null || demoPayeeVo.getIdCard() == null) {
          continue;
        }

        if (idCode.equals(demoPayeeVo.getIdCard())) {
          view.showToast(R.string.payee_binded);
          return;
        }
      }
    }

    // Name and mobile are checked only after the duplicate scan, so a duplicate ID is reported
    // even when these fields are empty.
    if (TextUtils.isEmpty(name)) {
      view.showToast(R.string.driver_auth_name_isnull);
      return;
    }

    if (TextUtils.isEmpty(mobile)) {
      view.showToast(R.string.driver_auth_mobile_isnull);
      return;
    }

    // Final locals so the anonymous Function below can capture these values.
    final String payeeName = name;
    final String idCard = idCode;
    final String phone = mobile;

    Map<String, String> params = new HashMap<>();
    CheckIdParamVo checkIdParamVo = new CheckIdParamVo();
    checkIdParamVo.setIdCard(idCard);
    params.put("json", new Gson().toJson(checkIdParamVo));

    // Two dependent calls. checkIdCard runs first and its String result is discarded. The flatMap
    // builds the addPayee request only after that check emits, so a failed check goes straight to
    // onError and no payee is added. As the chain's types show, each LogisStatusFunc<T> turns a
    // LogisStatusVo<T> response into its T payload.
    ApiClient.createService(PayeeApi.class)
        .checkIdCard(params)
        .map(new LogisStatusFunc<String>())
        .flatMap(new Function<String, ObservableSource<LogisStatusVo<AddPayeeVo>>>() {
          @Override
          public ObservableSource<LogisStatusVo<AddPayeeVo>> apply(String s) throws Exception {
            Map<String, String> params = new HashMap<>();
            final AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
            addPayeeParamVo.setPayeeName(payeeName);
            addPayeeParamVo.setMobile(phone);
            addPayeeParamVo.setIdCard(idCard);
            // An empty driverId is sent when no session or driver is cached, instead of ending the
            // chain.
            String driverId = "";
            if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
              driverId = LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId();
            }
            addPayeeParamVo.setDriverId(driverId);
            // defaultType is sent as text, so 1 becomes "1".
            addPayeeParamVo.setDefaultType(String.valueOf(defaultType));
            params.put("json", new Gson().toJson(addPayeeParamVo));
            return ApiClient.createService(PayeeApi.class)
                .addPayee(params);
          }
        })
        .map(new LogisStatusFunc<AddPayeeVo>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<>(new SubscriberCallback<AddPayeeVo>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Stored in the shared disposables collection alongside the other requests of this
            // presenter.
            disposables.add(d);
          }

          @Override
          public void onNext(AddPayeeVo addPayeeVo) {
            view.bindPayeeSuccess(addPayeeVo);
          }

          @Override
          public void onError(Throwable e) {
            if (view == null) {
              return;
            }

            if (e instanceof LogisApiException) {
              LogisApiException exception = (LogisApiException) e;
              LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
              if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
              } else {
                view.showToast(R.string.wallet_add_payee_failure);
              }
            } else {
              view.showToast(R.string.wallet_add_payee_failure);
            }
          }

          @Override
          public void onCompleted() {

          }
        }, activity).setCanceledOnTouchOutside(false));
  }

  /**
   * 获取短信验证码
   */
  public void getCheckCode(String phone, String code) {
    // Checks run in order: empty phone, phone format via DisplayUtils.isMobile, then empty code.
    // The first failure shows its toast and sends no request.
    if (TextUtils.isEmpty(phone)) {
      view.showToast(R.string.regist_username_isnull);
      return;
    }

    if (!DisplayUtils.isMobile(phone)) {
      view.showToast(R.string.login_username_not_mobile);
      return;
    }

    if (TextUtils.isEmpty(code)) {
      view.showToast(R.string.regist_check_code_isnull);
      return;
    }

    // Phone and code go as separate arguments rather than a JSON param. The returned String is
    // ignored; only success is passed on to the view.
    ApiClient.createService(PayeeApi.class)
        .checkSendMsg(phone, code)
        .map(new LogisStatusFunc<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<>(new SubscriberCallback<String>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(String o) {
            view.checkCodeSuccess();
          }

          @Override
          public void onError(Throwable e) {
            if (view == null) {
              return;
            }

            if (e instanceof LogisApiException) {
              LogisApiException exception = (LogisApiException) e;
              LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
              if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
              } else {
                view.showToast(R.string.send_sms_code_failure);
              }
            } else {
              view.showToast(R.string.send_sms_code_failure);
            }
          }

          @Override
          public void onCompleted() {

          }
        }, activity));
  }


  /**
   * 压缩并上传图片
   */
  public void uploadPic(String path) {
    // Compression settings: quality 60, isKeepSampling off, and a size limit of 4000 * 1000 =
    // 4,000,000 in Tiny's size unit.
    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
    options.quality = 60;
    options.isKeepSampling = false;
    options.size = 4000 * 1000;

    // Compression is asynchronous and the upload starts only inside this callback, so a failed
    // compression never reaches the network.
    Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
      @Override
      public void callback(boolean isSuccess, String outfile, Throwable t) {
        // The view can be null by the time compression finishes, so it is checked before any
        // toast.
        if (view == null) {
          return;
        }

        // A failed compression or a null output path ends here with a toast. File is never built
        // from a null path.
        if (!isSuccess || outfile == null) {
          view.showToast(R.string.driver_auth_upload_pic_failure);
          return;
        }

        Map<String, RequestBody> params = new HashMap<>();
        // outfile is used only after a successful compression.
        final File file = new File(outfile);
        // The compressed file is wrapped in a ProgressRequestBody whose listener only logs bytes
        // sent against the total.
        ProgressRequestBody requestBody = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/otcet-stream"), file), new ProgressListener() {
          @Override
          public void onProgress(long progress, long total) {
            LogUtil.d("progress:::" + progress + "/" + total);
          }
        });
        // The map key contains quote characters that close the part name and add a filename
        // attribute carrying the compressed file's name, for example files";filename="img.jpg.
        params.put("files\";filename=\"" + file.getName(), requestBody);
        // The body is also recorded in the inherited requestBodies list.
        requestBodies.add(requestBody);

        // The list of UploadVo is handed to the view unchanged. onError only checks view, so a
        // failed upload ends without a message.
        ApiClient.createService(AccountApi.class)
            .upload(params)
            .map(new LogisStatusFunc<List<UploadVo>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProgressSubscriber<>(new SubscriberCallback<List<UploadVo>>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);
              }

              @Override
              public void onNext(List<UploadVo> s) {
                if (view == null) {
                  return;
                }

                view.uploadPicSuccess(s);
              }

              @Override
              public void onError(Throwable e) {
                if (view == null) {
                  return;
                }
              }

              @Override
              public void onCompleted() {

              }
            }, activity).setCanceledOnTouchOutside(false).showProgress(false));
      }
    });
  }

  /**
   * 银行卡OCR
   */
  public void ocrBankCard(String url) {
    // The OCR request fixes type to "bankCard" and sends the given image URL. A null result is not
    // passed to the view, and errors end without a message.
    Map<String, String> map = new HashMap<>();
    OcrParamvo ocrParamvo = new OcrParamvo();
    ocrParamvo.setUrl(url);
    ocrParamvo.setType("bankCard");
    map.put("json", new Gson().toJson(ocrParamvo));
    ApiClient.createService(AccountApi.class)
        .ocrBankCard(map)
        .map(new LogisStatusFunc<OcrBankCardVo>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<>(new SubscriberCallback<OcrBankCardVo>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(OcrBankCardVo bankCardVo) {
            if (bankCardVo != null) {
              view.ocrBankCardSuccess(bankCardVo);
            }
          }

          @Override
          public void onError(Throwable e) {
            if (view == null) {
              return;
            }
          }

          @Override
          public void onCompleted() {

          }
        }, activity).showProgress(false));
  }

  /**
   * 绑定银行卡
   */
  public void addBank(String payeeId, String idCard, String payeeName, String bankCard, String openBank, MsCityInfoBeanVo bankCity, boolean isAgreementChecked, String url) {
    // Form checks run in order: card number, opening bank, bank city, agreement box. bankCity must
    // be non-null here because verifyAndBindBank later reads its division code.
    if (TextUtils.isEmpty(bankCard)) {
      view.showToast(R.string.wallet_bind_bank_code_isnull);
      return;
    }

    if (TextUtils.isEmpty(openBank)) {
      view.showToast(R.string.wallet_bind_card_open_bank_sel_hint);
      return;
    }

    if (bankCity == null) {
      view.showToast(R.string.wallet_bind_card_open_bank_city_sel_hint);
      return;
    }

    if (!isAgreementChecked) {
      view.showToast(R.string.payee_agreement_not_checked);
      return;
    }

    // Without a cached session driver nothing further happens and no toast is shown. Otherwise the
    // driver's ID starts getDriverDetail, which decides whether the name and ID dialog is needed.
    LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
    if (loginVo != null && loginVo.getDriver() != null) {
      getDriverDetail(loginVo.getDriver().getDriverId(), payeeId, idCard, payeeName, bankCard, openBank, bankCity, url);
    }
  }

  /**
   * 查询司机详情，未认证时先输入姓名和身份证号，再校验并绑定银行卡
   */
  public void getDriverDetail(String driverId, final String payeeId, final String idCard, final String payeeName, final String bankCard, final String openBank, final MsCityInfoBeanVo bankCity, final String url) {
    // The driver record is fetched from the server so the branch below uses the server's audit
    // status rather than the cached session copy.
    Map<String, String> map = new HashMap<>();
    GetDriverDetailParamVo driverDetailParamVo = new GetDriverDetailParamVo();
    driverDetailParamVo.setDriverId(driverId);
    map.put("json", new Gson().toJson(driverDetailParamVo));
    ApiClient.createService(AccountApi.class)
        .getDriverDetail(map)
        .map(new LogisStatusFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<>(new SubscriberCallback<DriverDetailVo>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(DriverDetailVo driverDetailVo) {
            LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
            if (loginVo != null && loginVo.getDriver() != null) {
              // Audit status 2 is the only value that skips the dialog. The cached session driver
              // takes the server's status, real name, mobile and ID card, event 8200 is posted,
              // and binding proceeds with the server's name and ID as the driver identity. Any
              // other status, such as 0 or 1, opens the dialog.
              if (driverDetailVo.getAuditStatus() == 2) {
                //已经验证过
                loginVo.getDriver().setAuditStatus(2);
                loginVo.getDriver().setRealName(driverDetailVo.getRealName());
                loginVo.getDriver().setMobile(driverDetailVo.getMobile());
                loginVo.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                EventBus.getDefault().post(new MessageEvent<>(8200, null));
                verifyAndBindBank(payeeId, idCard, payeeName, bankCard, openBank, bankCity, driverDetailVo.getRealName(), driverDetailVo.getIdentityCard(), url);
              } else {
                //输入姓名和身份证号
                final CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                LayoutInflater li = activity.getLayoutInflater();
                View diglogLayout = li.inflate(R.layout.logis_dialog_input_sign_msg, null);
                final EditText etName = diglogLayout.findViewById(R.id.etName);
                final EditText etIdCode = diglogLayout.findViewById(R.id.etIdCode);
                etName.setText(driverDetailVo.getRealName());
                etIdCode.setText(driverDetailVo.getIdentityCard());
                builder
                    .setTitle(App.instance.getResources().getString(R.string.dialog_title))
                    .setContentView(diglogLayout)
                    .setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.confirm), new DialogConfirmClickListener(etName, etIdCode, payeeId, idCard, payeeName, bankCard, openBank, bankCity, url));
                Dialog alertDialog = builder.create();
                // Touching outside does not close the dialog, but it remains cancelable.
                // Cancelling it sends no request, so binding simply stops.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(true);
                alertDialog.show();
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if (view == null) {
              return;
            }

            if (e instanceof LogisApiException) {
              LogisApiException exception = (LogisApiException) e;
              LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
              if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
              } else {
                view.showToast(R.string.driver_auth_driver_detail_get_failure);
              }
            } else {
              view.showToast(R.string.driver_auth_driver_detail_get_failure);
            }
          }

          @Override
          public void onCompleted() {

          }
        }, activity).setCanceledOnTouchOutside(false));
  }

  /**
   * Carries the bank-binding arguments from getDriverDetail to the dialog's confirm button, and
   * reads the typed name and ID only when the button is clicked.
   */
  private class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    private EditText etName;
    private EditText etIdCode;
    private String payeeId;
    private String idCard;
    private String payeeName;
    private String bankCard;
    private String openBank;
    private MsCityInfoBeanVo bankCity;
    private String url;

    private DialogConfirmClickListener(EditText etName, EditText etIdCode, String payeeId, String idCard, String payeeName, String bankCard, String openBank, MsCityInfoBeanVo bankCity, String url) {
      this.etName = etName;
      this.etIdCode = etIdCode;
      this.payeeId = payeeId;
      this.idCard = idCard;
      this.payeeName = payeeName;
      this.bankCard = bankCard;
      this.openBank = openBank;
      this.bankCity = bankCity;
      this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Checks require a non-empty name of at least 2 characters, then a non-empty ID of at least
      // 18 characters. For example, a 17-character ID shows driver_auth_id_code_wrong_format. Any
      // failed check returns before dismiss() is reached.
      String name = this.etName.getText().toString();
      String idCode = this.etIdCode.getText().toString();
      if (TextUtils.isEmpty(name)) {
        view.showToast(R.string.driver_auth_name_isnull);
        return;
      }

      if (name.length() < 2) {
        view.showToast(R.string.driver_auth_name_too_short);
        return;
      }

      if (TextUtils.isEmpty(idCode)) {
        view.showToast(R.string.driver_auth_id_code_isnull);
        return;
      }

      if (idCode.length() < 18) {
        view.showToast(R.string.driver_auth_id_code_wrong_format);
        return;
      }

      // The typed name and ID become the driver identity for verification, while the payee's own
      // idCard and payeeName pass through unchanged.
      verifyAndBindBank(payeeId, idCard, payeeName, bankCard, openBank, bankCity, name, idCode, url);

      // Dismissal happens once the request chain has been started, not when it completes.
      dialog.dismiss();
    }
  }

  /**
   * Three dependent requests, each started only when the previous one succeeds: the payee's card
   * is verified against the payee's name and ID, then the driver's ID is checked, then the card is
   * added. The first failure skips the remaining steps and lands in onError.
   */
  private void verifyAndBindBank(final String payeeId, final String idCard, final String payeeName, final String bankCard, final String openBank, final MsCityInfoBeanVo bankCity, final String driverName, final String driverIdCard, final String url) {
    Map<String, String> verifyParamsMap = new HashMap<>();
    BankVerifyParamVo bankCardParamVo = new BankVerifyParamVo();
    bankCardParamVo.setIdentityCard(idCard);
    bankCardParamVo.setName(payeeName);
    bankCardParamVo.setBankCard(bankCard);
    // All spaces are removed from the serialized JSON, so a card entered as "6222 0200" is sent as
    // "62220200". Spaces inside the name and ID values are removed as well.
    verifyParamsMap.put("json", new Gson().toJson(bankCardParamVo).replaceAll(" ", ""));

    ApiClient.createService(PayeeApi.class)
        .bankVerify(verifyParamsMap)
        .map(new LogisStatusFunc<BankVerifyVo>())
        .flatMap(new Function<BankVerifyVo, ObservableSource<LogisStatusVo<String>>>() {
          @Override
          public ObservableSource<LogisStatusVo<String>> apply(BankVerifyVo bankVerifyVo) throws Exception {
            Map<String, String> params = new HashMap<>();
            CheckIdParamVo checkIdParamVo = new CheckIdParamVo();
            checkIdParamVo.setIdCard(driverIdCard);
            params.put("json", new Gson().toJson(checkIdParamVo));
            return ApiClient.createService(PayeeApi.class)
                .checkIdCard(params);
          }
        })
        .map(new LogisStatusFunc<String>())
        .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
          @Override
          public ObservableSource<LogisStatusVo<String>> apply(String msg) throws Exception {
            // The checkIdCard message is ignored. The request combines payee, card and driver
            // fields, sends the city as its division code and sends the card photo URL as
            // bankCardPic.
            Map<String, String> params = new HashMap<>();
            AddBankParamVo paramVo = new AddBankParamVo();
            paramVo.setPayeeId(payeeId);
            paramVo.setBankCard(bankCard);
            paramVo.setIdCard(idCard);
            paramVo.setBankCity(bankCity.getDivisionCode());
            paramVo.setOpenBank(openBank);
            paramVo.setPayeeName(payeeName);
            paramVo.setDriverName(driverName);
            paramVo.setDriverIdCard(driverIdCard);
            paramVo.setBankCardPic(url);
            // driverId stays unset when no session driver is cached.
            if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
              paramVo.setDriverId(LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId());
            }
            params.put("json", new Gson().toJson(paramVo));
            return ApiClient.createService(PayeeApi.class)
                .addBank(params);
          }
        })
        .map(new LogisStatusFunc<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<>(new SubscriberCallback<String>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(String s) {
            // An empty string is passed to bindBankSuccess; the add-bank response text is not
            // forwarded.
            view.bindBankSuccess("");
          }

          @Override
          public void onError(Throwable e) {
            if (view == null) {
              return;
            }

            if (e instanceof LogisApiException) {
              LogisApiException exception = (LogisApiException) e;
              LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
              if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
              } else {
                view.showToast(R.string.wallet_add_payee_bank_failure);
              }
            } else {
              view.showToast(R.string.wallet_add_payee_bank_failure);
            }
          }

          @Override
          public void onCompleted() {

          }
        }, activity).setCanceledOnTouchOutside(false));
  }

  /**
   * Looks up payee info by ID number, using an AddBankParamVo with only idCard set as the request
   * body. The result goes straight to the view, and errors end without a message.
   */
  public void getDetailByIdNum(String idNum) {
    Map<String, String> params = new HashMap<>();
    AddBankParamVo addPayeeParamVo = new AddBankParamVo();
    addPayeeParamVo.setIdCard(idNum);
    params.put("json", new Gson().toJson(addPayeeParamVo));

    ApiClient.createService(PayeeApi.class)
        .getPayeeInfoByID(params)
        .map(new LogisStatusFunc<PayeeInfo>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber<PayeeInfo>(new SubscriberCallback<PayeeInfo>() {

          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(PayeeInfo payeeInfo) {
            view.getPayeeInfoByIdNumSuccess(payeeInfo);
          }

          @Override
          public void onError(Throwable e) {
            if (view == null) {
              return;
            }
          }

          @Override
          public void onCompleted() {

          }
        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
  }

  /**
   * 收款人信息 删除银行卡
   */
  public void removeBankCard(String attachUId) {
    // attachUId is placed in the idCard field of an AddPayeeParamVo, the only field set on it.
    Map<String, String> params = new HashMap<>();
    AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
    addPayeeParamVo.setIdCard(attachUId);
    params.put("json", new Gson().toJson(addPayeeParamVo));

    ApiClient.createService(PayeeApi.class)
        .removeBankCard(params)
        .map(new LogisStatusFunc<String>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressSubscriber(new SubscriberCallback<String>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(String s) {
            if (view == null) {
              return;
            }

            // On success, event 8197 is posted, the server's message string is toasted, and then
            // the hosting activity is finished, in that order.
            EventBus.getDefault().post(new MessageEvent<>(8197, null));
            view.showToast(s);
            activity.finish();
          }

          @Override
          public void onError(Throwable e) {
            if (view == null) {
              return;
            }
            if (e instanceof LogisApiException) {
              LogisApiException exception = (LogisApiException) e;
              LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
              if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
              } else {
                view.showToast(R.string.payee_remove_payee_bank_card_failure);
              }
            } else {
              view.showToast(R.string.payee_remove_payee_bank_card_failure);
            }
          }

          @Override
          public void onCompleted() {

          }
        }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
  }

}
