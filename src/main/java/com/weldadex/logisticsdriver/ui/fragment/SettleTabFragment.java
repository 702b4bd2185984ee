/*
 * Hosts a two-page swipeable tab strip whose pages are SettleFragment instances: one is built with
 * status "01" and position 0, the other with status "02" and position 1. initData fills the two
 * tab titles from string resources. initView then builds the pages, links the TabLayout to the
 * ViewPager through TabPagerAdapter, and labels each tab with its title and a count of 0. setTitle
 * later rewrites one label's count, and onActivityResult passes results on to the child fragments.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.BaseMvpFragment;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

public class SettleTabFragment extends BaseMvpFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(com.m7.imkfsdk.R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page list that TabPagerAdapter uses by reference. It is filled only when empty, so a
     * repeated initView reuses the same two pages instead of adding more.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab labels; initView and setTitle index into this array, so initData must have run before
     * either of them.
     */
    private String[] titles;

    public static SettleTabFragment newInstance(Bundle bundle) {
        SettleTabFragment fragment = new SettleTabFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_settle_tab, container, false);
    }

    @Override
    public void initPresenter() {}

    @Override
    protected void initData() {
        if (titles == null || titles.length == 0)
            titles = new String[]{getString(R.string.settle_bill_yunshang), getString(R.string.settle_bill_yunshun)};

    }

    @Override
    protected void initView() {
        // Each page learns its filter and its tab index from these arguments, and "pos" matches
        // the page's index in the list.
        if (fragments == null || fragments.size() == 0) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("status", "01");
            bundle1.putInt("pos", 0);
            fragments.add(SettleFragment.newInstance(bundle1));
            Bundle bundle2 = new Bundle();
            bundle2.putString("status", "02");
            bundle2.putInt("pos", 1);
            fragments.add(SettleFragment.newInstance(bundle2));
        }
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager, false);
        SettleTabFragment.TabPagerAdapter adapter = new SettleTabFragment.TabPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither page is destroyed while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Labels are set only after the adapter is attached, because the TabLayout rebuilds its
        // tabs from the adapter, which gives no page titles. Each label shows a count of 0 until
        // setTitle changes it.
        for (int i = 0; i < titles.length; i++)
            tabLayout.getTabAt(i).setText(titles[i] + "(0)");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment attached to the child manager gets the same result unchanged, with no
        // filtering by request code.
        if (fragments != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments())
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * position indexes both the tabs and titles, so only 0 or 1 is valid. For example, setTitle(1,
     * "5") sets the second label to the second title followed by "(5)".
     */
    public void setTitle(int position, String num) {
        tabLayout.getTabAt(position).setText(titles[position] + "(" + num + ")");
    }

    /**
     * Serves pages straight from the shared list, so getCount is 2 once initView has filled it,
     * and getItem returns the same instance on every call.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
