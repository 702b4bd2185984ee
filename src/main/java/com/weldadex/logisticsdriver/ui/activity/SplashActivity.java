/*
 * Gates app start on a first-run privacy dialog, then asks for storage, camera/phone and location
 * permissions one after another, and after a fixed delay routes to the login screen. The
 * "firstRun" preference decides whether the dialog appears. It is cleared only when navigation
 * fires, so a user who quits before the timer sees the dialog again. Each permission step
 * subscribes inside the previous step's callback, and subscription handles go into disposables so
 * onDestroy can cancel pending work. The granted flags are never checked, so any answer moves the
 * chain forward.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.locationOpenApi.LocationPermission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/logis_app/SplashActivity")
public class SplashActivity extends MBaseActivity {

  /**
   * Holds the RxJava subscriptions this screen starts, both permission requests and the delay
   * timer, so onDestroy can cancel them together.
   */
  private List<Disposable> disposables = new ArrayList<>();

  /**
   * Delay in milliseconds before leaving the splash. It is public static and read at each
   * navigateToLogin call, so a change elsewhere affects the next timer.
   */
  public static int splashDelay = 1000;

  @Override
  public void initPresenter() {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    StatusBarUtil.setStatusBarDarkTheme(activity, false);
    // The default of true makes a missing preference count as a first run.
    if(SharedPrefs.getBooleanValue("firstRun", true)) {
      CommonDialog2.AlertDialogBuilder builder =
          new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
      View view = getLayoutInflater().inflate(R.layout.logiso_dialog_privacy_policy, null);
      LinearLayout ll = view.findViewById(R.id.llContainer);
      // Loads the bundled privacy policy HTML into the dialog's llContainer through AgentWeb.
      AgentWeb webComp = AgentWeb.with(this)
          .setAgentWebParent(ll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
          .useDefaultIndicator().createAgentWeb().ready().go("file:///android_asset/agreement/privacyPolicy.html");
      // Back and outside taps are disabled below, so agree (continue to permissions) and negative
      // (RequestCodes.exit) are the only exits. Both first call the web lifecycle's onDestroy to
      // release the embedded WebView.
      Dialog dialog = builder.setTitle(App.context.getResources().getString(R.string.first_run_agree_title)).setContentView(view)
          .setLineShow(true).setNegativeShow(true).setTvNegativeShow(true)
          .setPositive(App.context.getResources().getString(R.string.first_run_agree), (dialogInterface, i) -> {
            webComp.getWebLifeCycle().onDestroy();
            dialogInterface.dismiss();
            requestPermissions();
          })
          .setNegative((dialogInterface, i) -> {
            webComp.getWebLifeCycle().onDestroy();
            dialogInterface.dismiss();
            RequestCodes.exit();
          }).create();
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      dialog.show();
    } else {
      // Returning users skip the dialog and go straight to the permission chain.
      requestPermissions();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing cancels a timer that has not fired yet, so leaving early does not navigate after
    // this activity is gone. The null and isDisposed checks make repeated disposal harmless.
    for(Disposable disposable : disposables) {
      if(disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  /**
   * The nesting makes each prompt appear only after the previous one resolves: storage pair, then
   * camera and call, then location through LocationPermission.
   */
  private void requestPermissions() {
    RxPermissions rxPermissions = new RxPermissions(this);
    disposables.add(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean granted) throws Exception {
        disposables.add(rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean granted) throws Exception {
            //定位权限
            LocationPermission locationHelper = new LocationPermission();
            locationHelper.requestLocationPermission(activity, false, new LocationPermission.OnLocationPermissionResultListener() {
              @Override
              public void onResult(Boolean granted) {
                // Runs whatever granted is, so a denied location permission still leads to login.
                navigateToLogin();
              }
            });
          }
        }));
      }
    }));
  }

  private void navigateToLogin() {
    // The timer runs on the io scheduler, and its tick is delivered on the main thread because
    // navigation and finish touch the UI.
    Observable.timer(splashDelay, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Object>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Registers the timer handle so onDestroy can cancel the pending navigation.
            disposables.add(d);
          }

          @Override
          public void onNext(Object o) {
            // The first-run flag is cleared here rather than on agree, so only a completed splash
            // counts.
            SharedPrefs.putBooleanValue("firstRun", false);
            ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
            finish();
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.logis_activity_splash;
  }
}
