package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 人脸认证结果。success：是否通过；result：失败原因；home：从首页发起（关闭后回到首页）
 */
@Route(path = "/logis_app/FaceResultActivity")
public class FaceResultActivity extends MBaseActivity {
    @Autowired(name = "success")
    boolean success;
    @Autowired(name = "result")
    String result;
    @Autowired(name = "home")
    boolean home;

    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvResultMsg)
    TextView tvResultMsg;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_face_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.face_result_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvResult.setText(success ? R.string.auth_success : R.string.face_result_failure);
        if (!success && !TextUtils.isEmpty(result)) {
            tvResultMsg.setText(result);
        }
    }

    @OnClick(R.id.tvComplete)
    public void onCompleteClick(View view) {
        // 登录后发起的认证（没有等待结果的页面）通过后进入首页
        if (success && !home && getCallingActivity() == null) {
            LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
            boolean haier = loginVo != null && loginVo.getDriver() != null && "1".equals(loginVo.getDriver().getSource());
            ARouter.getInstance().build(haier ? "/logis_app/HaierMainActivity" : "/logis_app/MainActivity").navigation();
        }
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
