/*
 * Shows freight advance records in two tabs backed by a ViewPager. initData fills the tab titles.
 * initView builds one list fragment per status, wires the TabLayout to the pager through
 * TabPagerAdapter, and then labels the tabs. initData must run before initView, because initView
 * reads tabTitles.length without a null check. Activity results are passed on to every fragment
 * held by the support fragment manager. The list callbacks and initPresenter do nothing, so this
 * screen creates no presenter.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.AdvanceListPresenter;
import com.weldadex.logisticsdriver.view.AdvanceListView;
import com.weldadex.logisticsdriver.haier.ui.fragment.HaierAdvanceListFragment;
import com.weldadex.network.vo.AdvanceEntity;
import com.valsavan.base.BaseFragment;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/HaierAdvanceListActivity")
public class HaierAdvanceListActivity extends MBaseActivity<AdvanceListPresenter> implements AdvanceListView {

    @BindView(R.id.advance_tabLayout)
    TabLayout advance_tabLayout;
    @BindView(R.id.advance_viewPager)
    ViewPager advance_viewPager;

    /**
     * Filled by initData; its length decides how many tabs are added and labelled.
     */
    private String[] tabTitles;

    /**
     * Page fragments in tab order. The same list instance is given to TabPagerAdapter, so its
     * order is the page order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The guard keeps existing titles if the method runs again.
        if (null == tabTitles || tabTitles.length == 0) {
            tabTitles = new String[2];
            tabTitles[0] = getString(R.string.advance_title_text1);
            tabTitles[1] = getString(R.string.advance_title_text2);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("运费垫付");
        // Building only when the list is empty stops a repeated call from adding a second pair of
        // pages.
        if (null == fragments || fragments.size() == 0) {
            Bundle bundle = new Bundle();
            // Page 0 gets status "1" and page 1 gets status "2", matching the first and second
            // titles.
            bundle.putString("status", "1");
            fragments.add(HaierAdvanceListFragment.newInstance(bundle));
            Bundle bundle1 = new Bundle();
            bundle1.putString("status", "2");
            fragments.add(HaierAdvanceListFragment.newInstance(bundle1));
        }
        // These tabs are only placeholders; attaching the adapter below replaces them.
        for (int i = 0; i < tabTitles.length; i++) {
            advance_tabLayout.addTab(advance_tabLayout.newTab());
        }
        // With autoRefresh false, tabs are not rebuilt on later adapter data changes. Attaching
        // the adapter still rebuilds them from the adapter's page titles, which TabPagerAdapter
        // does not supply.
        advance_tabLayout.setupWithViewPager(advance_viewPager, false);
        TabPagerAdapter adapter = new TabPagerAdapter(fragments, getSupportFragmentManager());
        advance_viewPager.setAdapter(adapter);
        // With only two pages, both stay created once they have been built.
        advance_viewPager.setOffscreenPageLimit(2);
        advance_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //　页面滚动时调用此方法，position要滚动到的页面位置，positionOffset页面偏移百分比，positionOffsetPixels页面偏移量px
            }

            @Override
            public void onPageSelected(int position) {
                //　viewpager选中时调用此方法，position当前选中位置
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //　viewpager滚动状态改变时回调此方法，state切换状态
            }
        });


        // Labels are set last because attaching the adapter left untitled tabs. getTabAt(i) needs
        // at least tabTitles.length pages; here there are 2 titles and 2 fragments.
        for (int i = 0; i < tabTitles.length; i++) {
            advance_tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.advance_list_activity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void getOrderListSuccess(AdvanceEntity advanceEntity) {
    }

    @Override
    public void getOrderListFailure() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to every fragment the support manager holds, not only the two pages;
        // the list check does not limit which fragments receive it.
        if (null != fragments) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Adapter over a list owned by the caller. getCount and getItem read that list directly, so a
     * change to it needs notifyDataSetChanged. getItem is asked only when the manager has no
     * fragment for a position yet.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end of the list throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
