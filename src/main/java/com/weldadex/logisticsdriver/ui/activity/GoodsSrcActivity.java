package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.weldadex.logisticsdriver.ui.fragment.GoodSrcFragment;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods source: the listings taken at a fixed price (biddingFlag 0) and the listings open to
 * quotes (biddingFlag 1), each a GoodSrcFragment.
 */
@Route(path = "/logis_app/GoodsSrcActivity")
public class GoodsSrcActivity extends MBaseActivity<EmptyPresenter> {

    private ViewPager viewPager;
    private final List<GoodSrcFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_goods_src;
    }

    @Override
    public void initPresenter() {
        mPresenter = new EmptyPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.goods_src_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        final String[] titles = {getString(R.string.goods_src_tab_fixed), getString(R.string.goods_src_tab_bidding)};
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("biddingFlag", i);
            fragments.add(GoodSrcFragment.newInstance(bundle));
        }
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The pickers the list opens (cities, vehicle type) answer here; the shown list takes the
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment shown = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem());
        if (shown == null) {
            shown = fragments.get(viewPager.getCurrentItem());
        }
        shown.onActivityResult(requestCode, resultCode, data);
    }
}
