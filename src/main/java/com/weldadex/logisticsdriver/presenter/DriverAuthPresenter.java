package com.weldadex.logisticsdriver.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.view.DriverAuthView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.AuthApi;
import com.weldadex.network.api.DriverVehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.OcrParamvo;
import com.weldadex.network.paramvo.VehicleParamVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.http.progress.ProgressListener;
import com.valsavan.base.http.progress.ProgressRequestBody;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 司机认证：证件照上传与识别、身份证号校验、提交认证，以及认证后的人脸核验（电子签授权）
 */
public class DriverAuthPresenter extends BasePresenter<DriverAuthView, BaseActivity> {

    /**
     * 获取司机认证信息
     */
    public void getDriverDetail(LoginVo loginVo) {
        Map<String, String> json = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        json.put("json", new Gson().toJson(paramVo));
        subscribe(ApiClient.createService(AccountApi.class).getDriverDetail(json), new Result<DriverDetailVo>() {
            @Override
            public void onNext(DriverDetailVo value) {
                view.getDriverDetailSuccess(value);
            }
        }, R.string.driver_auth_driver_detail_get_failure, true);
    }

    /**
     * 校验身份证号是否已被其他账号认证
     */
    public void getCheckIdCard(String idCard) {
        subscribe(ApiClient.createService(AccountApi.class).checkIdCard(idCard), new Result<String>(), R.string.driver_auth_id_code_wrong_format, false);
    }

    /**
     * 上传证件照，type 为照片的回调类型
     */
    public void uploadPic(String path, ProgressImageView imageView, final int type) {
        upload(path, imageView, new Result<List<UploadVo>>() {
            @Override
            public void onNext(List<UploadVo> value) {
                view.uploadPicSuccess(value, type);
            }
        });
    }

    /**
     * 上传头像，再更新账号的头像
     */
    public void uploadAvatar(String path, ProgressImageView imageView, final String accountId) {
        upload(path, imageView, new Result<List<UploadVo>>() {
            @Override
            public void onNext(List<UploadVo> value) {
                if (value == null || value.isEmpty()) return;
                final String logo = value.get(0).getPath();
                subscribe(ApiClient.createService(AccountApi.class).updateLogo(accountId, logo), new Result<String>() {
                    @Override
                    public void onNext(String s) {
                        view.getAvatarSuccess(logo);
                    }
                }, R.string.driver_auth_upload_pic_failure, false);
            }
        });
    }

    /**
     * 身份证识别
     */
    public void ocrIdCard(String url) {
        subscribe(ApiClient.createService(AccountApi.class).ocrIdCard(ocrParam(url, "idCard")), new Result<IdCardVo>() {
            @Override
            public void onNext(IdCardVo value) {
                view.ocrIdcardSuccess(value);
            }
        }, 0, false);
    }

    /**
     * 驾驶证识别
     */
    public void ocrDrivingLicense(String url) {
        subscribe(ApiClient.createService(AccountApi.class).ocrDrivingLicense(ocrParam(url, "drivingLicense")), new Result<DriveLicenseVo>() {
            @Override
            public void onNext(DriveLicenseVo value) {
                view.ocrDrivingLicenseSuccess(value);
            }
        }, 0, false);
    }

    /**
     * 提交认证
     */
    public void submit(final DriverAuthParamVo paramVo, LoginVo loginVo, String name, String idCode, int sex) {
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
        paramVo.setRealName(name);
        paramVo.setIdentityCard(idCode);
        // 驾驶证号即身份证号
        paramVo.setDrivingCard(idCode);
        paramVo.setSex(String.valueOf(sex));
        Map<String, String> json = new HashMap<>();
        json.put("json", new Gson().toJson(paramVo));
        subscribe(ApiClient.createService(AccountApi.class).driverAuth(json), new Result<String>() {
            @Override
            public void onNext(String value) {
                view.submitSuccess(App.instance.getResources().getString(R.string.driver_authing_explain), paramVo);
            }
        }, R.string.feedback_msg_upload_failure, true);
    }

    /**
     * 电子签授权结果：已授权则检查车辆，未授权则做人脸核验
     */
    public void getESignResult(final LoginVo loginVo) {
        if (loginVo == null || loginVo.getDriver() == null) return;
        subscribe(ApiClient.createService(AuthApi.class).getESignResult(loginVo.getDriver().getDriverId()), new Result<ESignResultVo>() {
            @Override
            public void onNext(ESignResultVo value) {
                if (value != null && "1".equals(value.getAuthStatus())) {
                    checkVehicle(loginVo);
                } else {
                    getBizToken(loginVo);
                }
            }
        }, R.string.auth_start_failure, true);
    }

    /**
     * 没有车辆时提示添加车辆，否则进入首页
     */
    void checkVehicle(final LoginVo loginVo) {
        VehicleParamVo paramVo = new VehicleParamVo();
        paramVo.setPageNo(1);
        paramVo.setPageSize(10);
        Map<String, String> json = new HashMap<>();
        json.put("json", new Gson().toJson(paramVo));
        subscribe(ApiClient.createService(DriverVehicleApi.class).getVehicleList(json), new Result<VehicleVo>() {
            @Override
            public void onNext(VehicleVo value) {
                if (value == null || value.getList() == null || value.getList().isEmpty()) {
                    view.vehicleIsNull();
                } else {
                    ARouter.getInstance().build("1".equals(loginVo.getDriver().getSource())
                            ? "/logis_app/HaierMainActivity" : "/logis_app/MainActivity").navigation();
                    activity.finish();
                }
            }
        }, 0, false);
    }

    /**
     * 人脸核验：相机权限 → bizToken → 活体检测 → 核验，结果页返回 REQUEST_CODE_ESIGN
     */
    void getBizToken(final LoginVo loginVo) {
        disposables.add(new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (!granted) {
                    faceResult(false, App.instance.getResources().getString(R.string.login_camera_permission_failed));
                    return;
                }
                String name = loginVo.getDriver().getRealName();
                String idCard = loginVo.getDriver().getIdentityCard();
                subscribe(ApiClient.createService(AuthApi.class).getBizToken(name, idCard, loginVo.getDriver().getDriverId()), new Result<BizTokenVo>() {
                    @Override
                    public void onNext(BizTokenVo value) {
                        preDetect(value, loginVo);
                    }
                }, R.string.auth_start_failure, true);
            }
        }));
    }

    void preDetect(final BizTokenVo bizTokenVo, final LoginVo loginVo) {
        final MegLiveManager megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(context, "com.weldadex.logisticsdriver");
        megLiveManager.preDetect(context, bizTokenVo.getBizToken(), "zh", "https://api.megvii.com", new PreCallback() {
            @Override
            public void onPreStart() {
            }

            @Override
            public void onPreFinish(String token, int errorCode, String errorMessage) {
                if (errorCode != 1000) {
                    faceResult(false, "");
                    return;
                }
                megLiveManager.setVerticalDetectionType(0);
                megLiveManager.startDetect(new DetectCallback() {
                    @Override
                    public void onDetectFinish(String bizToken, int errorCode, String errorMessage, String data) {
                        if (errorCode == 1000) {
                            faceVerify(bizTokenVo, loginVo, data);
                        } else {
                            faceResult(false, errorCode == 6000 ? App.instance.getResources().getString(R.string.auth_interrupt) : "");
                        }
                    }
                });
            }
        });
    }

    void faceVerify(BizTokenVo bizTokenVo, LoginVo loginVo, String data) {
        subscribe(ApiClient.createService(AuthApi.class).faceVerify(bizTokenVo.getBizToken(), data, loginVo.getDriver().getDriverId()), new Result<BizTokenVo>() {
            @Override
            public void onNext(BizTokenVo value) {
                faceResult(true, "");
            }

            @Override
            public void onError(Throwable e) {
                String msg = "";
                if (e instanceof LogisApiException && ((LogisApiException) e).getLogisStatusVo() != null) {
                    msg = ((LogisApiException) e).getLogisStatusVo().getMsg();
                }
                faceResult(false, msg);
            }
        }, 0, true);
    }

    void faceResult(boolean success, String result) {
        ARouter.getInstance().build("/logis_app/FaceResultActivity")
                .withBoolean("success", success)
                .withString("result", result)
                .navigation(activity, RequestCodes.REQUEST_CODE_ESIGN);
    }

    private Map<String, String> ocrParam(String url, String type) {
        OcrParamvo ocrParamvo = new OcrParamvo();
        ocrParamvo.setUrl(url);
        ocrParamvo.setType(type);
        Map<String, String> json = new HashMap<>();
        json.put("json", new Gson().toJson(ocrParamvo));
        return json;
    }

    /**
     * 压缩后上传，图片上显示上传进度
     */
    private void upload(String path, ProgressImageView imageView, final Result<List<UploadVo>> result) {
        final WeakReference<ProgressImageView> imageRef = new WeakReference<>(imageView);
        imageView.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.size = 4000000f;
        options.isKeepSampling = true;
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (view == null) return;
                if (!isSuccess || outfile == null) {
                    if (imageRef.get() != null) imageRef.get().showProgress(false);
                    toastError(t, R.string.driver_auth_upload_pic_failure);
                    return;
                }
                File file = new File(outfile);
                ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long written, long total) {
                        if (imageRef.get() != null) {
                            imageRef.get().setCurrentPercent((float) written / total);
                        }
                    }
                });
                Map<String, RequestBody> params = new HashMap<>();
                params.put("files\";filename=\"" + file.getName(), body);
                requestBodies.add(body);
                subscribe(ApiClient.createService(AccountApi.class).upload(params), new Result<List<UploadVo>>() {
                    @Override
                    public void onNext(List<UploadVo> value) {
                        if (imageRef.get() != null) imageRef.get().showProgress(false);
                        result.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (imageRef.get() != null) imageRef.get().showProgress(false);
                        toastError(e, R.string.driver_auth_upload_pic_failure);
                    }
                }, 0, false);
            }
        });
    }

    /**
     * 请求结果；onError 默认提示服务器消息或 failureRes
     */
    class Result<T> {
        int failureRes;

        public void onNext(T value) {
        }

        public void onError(Throwable e) {
            toastError(e, failureRes);
        }
    }

    private void toastError(Throwable e, int failureRes) {
        if (view == null) return;
        if (e instanceof LogisApiException) {
            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
            if (statusVo != null && statusVo.getMsg() != null) {
                view.showToast(statusVo.getMsg());
                return;
            }
        }
        if (failureRes != 0) {
            view.showToast(failureRes);
        }
    }

    private <T> void subscribe(Observable<LogisStatusVo<T>> call, final Result<T> result, int failureRes, boolean showProgress) {
        result.failureRes = failureRes;
        call.map(new LogisStatusFunc<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<T>(new ObserverListener<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(T value) {
                        if (view == null) return;
                        result.onNext(value);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // -9999：成功但没有返回数据
                        if (e instanceof LogisApiException && ((LogisApiException) e).getCode() == LogisApiException.NO_DATA) {
                            result.onNext(null);
                        } else {
                            result.onError(e);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(showProgress));
    }
}
