/*
 * Drives the driver home screen: it loads banners and a paged news list into the view, binds the
 * header and news rows, and runs two longer flows. The verification flow starts from the auth
 * tile. getESignResult checks the signing status, getDriverDetail refreshes the driver's name and
 * ID card, and getBizToken asks for the camera permission; the package's CameraPermissionConsumer,
 * BizTokenObserver, PreDetectCallback and DetectResultCallback then carry it through preDetect to
 * faceVerify2. Those helpers read the waitDialog and megLiveManager fields directly, so both are
 * package-private and may be null until their step has run. The shop flow fetches a token, then
 * posts it with xUtils to get the shop page URL.
 */
package com.weldadex.logisticsdriver.presenter;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.HomeBannerView;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.AuthApi;
import com.weldadex.network.api.HomeApi;
import com.weldadex.network.api.ShopService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.CarShopHtmlUrlParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.HtmlUrlVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.NewsVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.DateUtils;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.utils.ToastUtil;
import com.valsavan.base.utils.WaitDialog;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * All Rx requests here run on the io scheduler and deliver their results on the Android main
 * thread.
 */
public class HomePresenter extends BasePresenter<HomeBannerView, BaseActivity> {

    /**
     * Set by preDetect and used afterwards by PreDetectCallback to start detection; null before
     * the first preDetect call.
     */
    MegLiveManager megLiveManager;
    /**
     * Created lazily by CameraPermissionConsumer when the camera permission is granted and
     * cancelled by whichever verification step ends the flow; null until then, so every use checks
     * it.
     */
    WaitDialog waitDialog;

    /**
     * Position of the banner page whose blurred image is in the header background; -1 means none
     * has been selected yet. It is not reset when setHeader runs again.
     */
    private int currentBannerIndex = -1;

    /**
     * 获取banner
     */
    public void getBanners() {
        // Banner errors are ignored and neither progress nor a no-connection toast is shown; the
        // ProgressObserver gets a null activity and the subscription is not added to
        // compositeDisposable.
        ApiClient.createService(HomeApi.class).getBanners()
                .map(new LogisStatusFunc<List<BannerVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressObserver<>(new ObserverListener<List<BannerVo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<BannerVo> bannerVos) {
                                // The list is only delivered while a view is set, since the
                                // response can arrive after the view is gone.
                                if (view == null) {
                                    return;
                                }
                                view.getBannersSuccess(bannerVos);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onCompleted() {

                            }
                        }, null)
                                .showProgress(false)
                                .showUnConnectedToast(false)
                );
    }

    /**
     * 获取bizToken
     */
    public void getBizToken(LoginVo loginVo) {
        // Drivers whose source is "1" skip face verification entirely; a null login or driver does
        // not, and continues to the permission request.
        if (loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource())) {
            return;
        }
        // RxPermissions is built on the presenter's activity; the permission subscription is kept
        // in compositeDisposable and its Boolean answer goes to CameraPermissionConsumer along
        // with loginVo.
        RxPermissions permissions = new RxPermissions(activity);
        compositeDisposable.add(
                permissions.request(Manifest.permission.CAMERA)
                        .subscribe(new CameraPermissionConsumer(this, loginVo))
        );
    }

    /**
     * 检测
     */
    public void preDetect(BizTokenVo bizToken, LoginVo loginVo) {
        // Called by BizTokenObserver once a biz token arrives. The manager is stored in a field
        // because PreDetectCallback later uses it to start detection.
        megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(this.context, "com.weldadex.logisticsdriver");
        // The PreDetectCallback keeps this presenter, the token and loginVo, which
        // DetectResultCallback later reads to call faceVerify2.
        megLiveManager.preDetect(this.context, bizToken.getBizToken(), "zh", "https://api.megvii.com", new PreDetectCallback(this, bizToken, loginVo));
    }

    /**
     * Last step of the verification flow: sends the biz token, the detect token from the detection
     * run and the driver id to the server, so loginVo and its driver must be non-null here. A
     * value in onNext is ignored; the result screen is opened only from onError. The wait dialog
     * is closed in both onError and onCompleted.
     */
    final void faceVerify2(BizTokenVo bizTokenVo, LoginVo loginVo, String detectToken) {
        // The subscription is added to compositeDisposable, as in getDriverDetail and
        // getESignResult.
        ApiClient.createService(AuthApi.class).faceVerify(bizTokenVo.getBizToken(), detectToken, loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<BizTokenVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressObserver<>(new ObserverListener<BizTokenVo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BizTokenVo bizTokenVo) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (waitDialog != null) {
                                    waitDialog.cancelWaiteDialog();
                                }
                                // The wait dialog is closed above even when the view is gone; only
                                // the navigation below depends on the view.
                                if (view == null) {
                                    return;
                                }

                                if (e instanceof LogisApiException) {
                                    LogisApiException exception = (LogisApiException) e;
                                    // A LogisApiException with code NO_DATA counts as a passed
                                    // verification: the result screen opens with success true and
                                    // without a request code.
                                    if (exception.getCode() == LogisApiException.NO_DATA) {
                                        ARouter.getInstance()
                                                .build("/logis_app/FaceResultActivity")
                                                .withBoolean("success", true)
                                                .withBoolean("home", true)
                                                .navigation();
                                    } else {
                                        // Any other API error shows the server's message on a
                                        // failure screen started for FACE_RESULT.
                                        LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                                        ARouter.getInstance()
                                                .build("/logis_app/FaceResultActivity")
                                                .withBoolean("success", false)
                                                .withBoolean("home", true)
                                                .withString("result", logisStatusVo.getMsg())
                                                .navigation(activity, RequestCodes.FACE_RESULT);
                                    }
                                } else {
                                    // Errors that are not LogisApiException open the failure
                                    // screen with an empty message.
                                    ARouter.getInstance()
                                            .build("/logis_app/FaceResultActivity")
                                            .withBoolean("success", false)
                                            .withBoolean("home", true)
                                            .withString("result", "")
                                            .navigation(activity, RequestCodes.FACE_RESULT);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // The wait dialog is cancelled here, in onError, or on earlier
                                // failures.
                                if (waitDialog != null) {
                                    waitDialog.cancelWaiteDialog();
                                }
                            }
                        }, activity)
                                .setCanceledOnTouchOutside(false)
                                .showProgress(false));
    }

    /**
     * 获取司机信息
     */
    public void getDriverDetail(LoginVo loginVo) {
        // Refreshes the driver's real name and ID card from the server, writes them into the given
        // loginVo, then continues the verification flow with getBizToken. The request body is the
        // parameter object serialized to JSON under the single form key "json"; without a login
        // the driver id is left unset.
        Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        map.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(AccountApi.class).getDriverDetail(map)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressObserver<>(new ObserverListener<DriverDetailVo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(DriverDetailVo driverDetailVo) {
                                // The returned detail is copied into the caller's loginVo object,
                                // so CameraPermissionConsumer later sends these refreshed values
                                // with the biz-token request.
                                if (driverDetailVo != null && loginVo != null && loginVo.getDriver() != null) {
                                    loginVo.getDriver().setRealName(driverDetailVo.getRealName());
                                    loginVo.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                                }
                                // getBizToken runs even when the detail is null, using whatever
                                // the loginVo already held.
                                getBizToken(loginVo);
                            }


                            @Override
                            public void onError(Throwable e) {
                                // On failure the flow stops here: a toast shows the server message
                                // or driver_auth_driver_detail_get_failure, and getBizToken is not
                                // called.
                                if (view == null) {
                                    return;
                                } else {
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
                            }

                            @Override
                            public void onCompleted() {

                            }
                        }, activity)
                                .setCanceledOnTouchOutside(false));
    }

    /**
     * 获取电子签章状态
     */
    public void getESignResult() {
        // Entry point of the verification flow, called from the auth tile in setHeader. Nothing is
        // requested when no login or driver is stored. An auth status of "1" only shows
        // auth_success; any other status, or a null result, goes on to getDriverDetail with the
        // same loginVo.
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (null != loginVo && null != loginVo.getDriver()) {
            ApiClient.createService(AuthApi.class).getESignResult(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<ESignResultVo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ProgressObserver<>(new ObserverListener<ESignResultVo>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(ESignResultVo resultVo) {
                                    if (resultVo != null && "1".equals(resultVo.getAuthStatus())) {
                                        view.showToast(R.string.auth_success);
                                    } else {
                                        getDriverDetail(loginVo);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors without a server message end silently here; no
                                    // fallback toast is shown.
                                    if (view == null) {
                                        return;
                                    } else {
                                        if (e instanceof LogisApiException) {
                                            LogisApiException exception = (LogisApiException) e;
                                            LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                                view.showToast(logisStatusVo.getMsg());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }
                            }, activity)
                                    .setCanceledOnTouchOutside(false)
                                    .showProgress(true));
        }
    }

    /**
     * Opens the car shop in two steps: this request exchanges the driver's mobile number (empty
     * without a login) for a token, and getCarShopHtlmUrl uses that token to fetch the page URL.
     * Errors from this first request are ignored, and the subscription is not added to
     * compositeDisposable.
     */
    public void getHtml5() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        String mobile = "";
        if (null != loginVo && null != loginVo.getDriver()) {
            mobile = loginVo.getDriver().getMobile();
        }

        // The token request shows the ProgressObserver's progress but suppresses its no-connection
        // toast.
        ApiClient.createService(ShopService.class).getCarShopHtml5(mobile)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressObserver<>(new ObserverListener<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String token) {

                                getCarShopHtlmUrl(token);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onCompleted() {

                            }
                        }, activity)
                                .showProgress(true)
                                .showUnConnectedToast(false)
                );

    }

    /**
     * 请求商城地址
     *
     * @param token
     */
    public void getCarShopHtlmUrl(String token) {
        // Posts the shop request with xUtils rather than the Rx ApiClient. The body is JSON
        // holding the driver's mobile and the channel type "ystapp", and the token from getHtml5
        // goes in a "token" header. The URL is the configured server host with a fixed path
        // appended directly, so the host value must end with a slash for the path to join.
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        String mobile = "";
        if (null != loginVo && null != loginVo.getDriver()) {
            mobile = loginVo.getDriver().getMobile();
        }


        String shopUrl = com.weldadex.network.config.ServerConfig.getServerHost() + "srm-bridge/cem/common/shhsj/h5/kuaixianSSO";
        RequestParams params = new RequestParams(shopUrl);
        params.addHeader("token", token);
        CarShopHtmlUrlParamVo vo = new CarShopHtmlUrlParamVo();
        vo.setMobileid(mobile);
        vo.setChannelType("ystapp");
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(vo).toString());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("CarShop", "postLog请求成功返回结果：" + result);
                // An empty body ends silently, and so does a body that parses to null below.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Gson gson = new Gson();
                HtmlUrlVo commonResponseVo = null;
                // Gson throws JsonSyntaxException on a body that is not valid JSON.
                commonResponseVo = gson.fromJson(result, HtmlUrlVo.class);
                if (null == commonResponseVo) {
                    return;
                }
                // Only code 200 opens CarShopActivity with the returned data as its url; any other
                // code is dropped without a message.
                if (200 == commonResponseVo.getCode()) {
                    ARouter.getInstance().build("/logis_app/CarShopActivity")
                            .withString("url", commonResponseVo.getData())
                            .navigation();
                }
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                // Only HttpException failures show a toast; every failure, including those, is
                // logged.
                if (e instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) e;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                    ToastUtil.showShortlToast("获取url失败");
                }
                LogUtil.e("CarShop", "异常：" + e.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * 获取新闻
     */
    public void getNews(int pageNo) {
        // Requests one page of news, ten items per page. pageNo is sent as given, as a string, so
        // the caller decides where numbering starts. Parameters go as JSON under the form key
        // "json", as in getDriverDetail.
        Map<String, String> map = new HashMap<>();
        OrderListParamVo paramVo = new OrderListParamVo();
        paramVo.setPageNo(String.valueOf(pageNo));
        paramVo.setPageSize("10");
        map.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(HomeApi.class).getNews(map)
                .map(new LogisStatusFunc<NewsVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressObserver<>(new ObserverListener<NewsVo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NewsVo newsVo) {
                                if (view == null) {
                                    return;
                                }
                                view.getNewsSuccess(newsVo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures toast the server message when there is one, otherwise
                                // home_news_get_failure.
                                if (view == null) {
                                    return;
                                } else {
                                    if (e instanceof LogisApiException) {
                                        LogisApiException exception = (LogisApiException) e;
                                        LogisStatusVo logisStatusVo = exception.getLogisStatusVo();
                                        if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                            view.showToast(logisStatusVo.getMsg());
                                        } else {
                                            view.showToast(R.string.home_news_get_failure);
                                        }
                                    } else {
                                        view.showToast(R.string.home_news_get_failure);
                                    }
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        }, null)
                                .showProgress(false)
                                .showUnConnectedToast(false));
    }

    /**
     * Binds the home header row: the banner carousel with a blurred copy of the current banner
     * behind it, two sized entry cards and the entry tiles. A null banner list leaves the carousel
     * untouched but still binds every tile and card.
     */
    public void setHeader(ItemViewHolder holder, Object object, int position, List<Object> payloads, List<BannerVo> banners) {
        ImageView ivTopBg = (ImageView) holder.getChildView(R.id.ivTopBg);
        Banner banner = (Banner) holder.getChildView(R.id.banner);
        if (banners != null) {
            // URLs are copied in banner order, so a carousel position indexes both urls and
            // banners.
            List<String> urls = new ArrayList<>();
            for (BannerVo bannerVo : banners) {
                urls.add(bannerVo.getBannerUrl());
            }
            // The carousel follows the activity's lifecycle, shows a circle indicator and advances
            // with a loop time of 5000.
            banner.addBannerLifecycleObserver(activity)
                    .setAdapter(new ImageBannerAdapter(urls))
                    .setIndicator(new CircleIndicator(context))
                    .setLoopTime(5000)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Selecting the page already shown in the background does nothing, so
                            // the blurred image is loaded only when the page changes.
                            if (currentBannerIndex == position) {
                                return;
                            }
                            PicLoader.loadBlurry(urls.get(position), ivTopBg);
                            currentBannerIndex = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    })
                    .start();
            // The first banner's background is loaded here directly, without waiting for a page
            // change; an empty list loads nothing.
            if (!urls.isEmpty()) {
                PicLoader.loadBlurry(urls.get(0), ivTopBg);
            }
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The position is checked against banners.size() before reading; only banners
                    // with flag 1 or urlFlag 1 open BannerDetailActivity, and clicks on the rest
                    // do nothing.
                    if (banners.size() > position) {
                        BannerVo bannerVo = banners.get(position);
                        if (bannerVo.getFlag() == 1 || bannerVo.getUrlFlag() == 1) {
                            ARouter.getInstance().build("/logis_app/BannerDetailActivity")
                                    .withParcelable("bannerVo", bannerVo)
                                    .navigation();
                        }
                    }
                }
            });
        }

        View llLoad = holder.getChildView(R.id.llLoad);
        ViewGroup.LayoutParams layoutParams = llLoad.getLayoutParams();
        // The card height keeps a 200:660 ratio to the window width less 44, truncated to int;
        // e.g. a width of 1080 gives (1080 - 44) * 200 / 660 = 313.9, so 313.
        layoutParams.height = (int) ((DisplayUtils.getWindowWidth(activity) - 44) * 200.0 / 660);
        llLoad.setLayoutParams(layoutParams);
        com.liys.doubleclicklibrary.a_2.hookView(llLoad);
        llLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a MessageEvent with code 8208 and no payload on the default EventBus
                // instead of navigating directly.
                EventBus.getDefault().post(new MessageEvent<>(8208, null));
            }
        });
        View llPayee = holder.getChildView(R.id.llPayee);
        ViewGroup.LayoutParams layoutParams2 = llPayee.getLayoutParams();
        // Same height rule as the card above, so both cards match.
        layoutParams2.height = (int) ((DisplayUtils.getWindowWidth(activity) - 44) * 200.0 / 660);
        llPayee.setLayoutParams(layoutParams2);
        com.liys.doubleclicklibrary.a_2.hookView(llPayee);
        llPayee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/PayeeActivity")
                        .navigation();
            }
        });

        View llGoodsSrc = holder.getChildView(R.id.llGoodsSrc);
        com.liys.doubleclicklibrary.a_2.hookView(llGoodsSrc);
        llGoodsSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/GoodsSrcActivity")
                        .navigation();
            }
        });

        View llESign = holder.getChildView(R.id.llESign);
        com.liys.doubleclicklibrary.a_2.hookView(llESign);
        llESign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/AgreementActivity")
                        .navigation();
            }
        });

        View llOil = holder.getChildView(R.id.llOil);
        com.liys.doubleclicklibrary.a_2.hookView(llOil);
        llOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/OilActivity")
                        .navigation();
            }
        });
        View llAuth = holder.getChildView(R.id.llAuth);
        com.liys.doubleclicklibrary.a_2.hookView(llAuth);
        llAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login is read at click time from LoginSessionManager, not when the header is
                // bound.
                LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
                // The auth flow starts only when the stored driver already has a real name and ID
                // card; otherwise a toast with auth_msg_is_null is shown.
                if (null != loginVo && null != loginVo.getDriver()
                        && !TextUtils.isEmpty(loginVo.getDriver().getRealName())
                        && !TextUtils.isEmpty(loginVo.getDriver().getIdentityCard())) {
                    getESignResult();
                } else {
                    view.showToast(R.string.auth_msg_is_null);
                }
            }
        });
        View llEtc = holder.getChildView(R.id.llEtc);
        com.liys.doubleclicklibrary.a_2.hookView(llEtc);
        llEtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the shop flow: getHtml5, then getCarShopHtlmUrl.
                getHtml5();
            }
        });
    }

    /**
     * Binds one news row: the divider is hidden on the last row only, e.g. with 10 items it is
     * hidden at position 9, and a click opens NewsDetailActivity with this row's ListBean. The
     * divider and title ids come from R classes of other packages.
     */
    public void setList(ItemViewHolder holder, NewsVo.ListBean listBean, int position, List<Object> payloads, ItemList itemList) {
        if (position == itemList.getItemCount() - 1) {
            holder.getChildView(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
        } else {
            holder.getChildView(com.megvii.meglive_sdk.R.id.line).setVisibility(View.VISIBLE);
        }
        View childView = holder.getChildView(R.id.rlContent);
        com.liys.doubleclicklibrary.a_2.hookView(childView);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/logis_app/NewsDetailActivity")
                        .withParcelable("newsVo", listBean)
                        .navigation();
            }
        });
        holder.setText(com.weldadex.bankselect.R.id.tvTitle, listBean.getTitle());
        // createTime is read as "yyyy-MM-dd HH:mm:ss"; only the date part is shown (none when it
        // doesn't match), followed by the "published" suffix string.
        Date createTime = DateUtils.getDate(listBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        holder.setText(R.id.tvTime, (createTime == null ? "" : DateUtils.format(createTime, "yyyy-MM-dd"))
                + App.instance.getResources().getString(R.string.home_news_public));
        // The publisher text is the same fixed string on every row.
        holder.setText(R.id.tvPublisher, App.instance.getResources().getString(R.string.news_publisher));
        ImageView ivPic = (ImageView) holder.getChildView(R.id.ivPic);
        PicLoader.load(listBean.getZoomGraph(), ivPic);
    }

    /**
     * Carousel adapter over banner image URLs: each page is a new ImageView that fills the parent
     * and crops to the centre, and binding loads the URL into it with PicLoader.loadOnly.
     */
    public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.ImageViewHolder> {
        public ImageBannerAdapter(List<String> mData) {
            super(mData);
        }

        @Override
        public void onBindView(ImageViewHolder holder, String data, int position, int size) {
            PicLoader.loadOnly(data, holder.imageView);
        }

        @Override
        public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageViewHolder(imageView);
        }

        /**
         * Holds the page's ImageView directly, since the page view is that ImageView itself.
         */
        class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ImageViewHolder(@NonNull ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
