/*
 * Hosts a tabbed pager of order lists, one OrderFragment per order status. initData picks the tab
 * titles and initViews builds a matching page per title, so initData must run first or titles is
 * still null. The boolean argument "isHistory" switches between two history tabs (status 5 and 6)
 * and six current tabs (no status, then 0 to 4). Selecting a tab refreshes that page, refresh()
 * does the same for the visible page, and activity results are passed on to all child fragments.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.TabPage;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgbtnBack)
    ImageView imgbtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHistory)
    TextView tvHistory;

    /**
     * Shared by the pager adapter, the page listener and refresh(); index i is the page for
     * titles[i].
     */
    private List<TabPage> fragments = new ArrayList<>();
    /**
     * Two entries in history mode and six otherwise, matching the number of pages built in
     * initViews.
     */
    private String[] titles;

    public static OrderTabFragment newInstance(Bundle args) {
        OrderTabFragment instance = new OrderTabFragment();
        if (args != null)
            instance.setArguments(args);
        return instance;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_order_tab, container, false);
    }

    @Override
    protected void initViews() {
        // History mode has only two tabs, so they are fixed width; the back button closes the
        // hosting activity and the history link is hidden. Normal mode has six scrollable tabs and
        // shows the link.
        if (getArguments() != null && getArguments().getBoolean("isHistory")) {
            imgbtnBack.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.order_history_title));
            tvHistory.setVisibility(View.GONE);
            imgbtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();

                }
            });
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            imgbtnBack.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(R.string.main_order));
            tvHistory.setVisibility(View.VISIBLE);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // History pages carry both the flag and a status, so each list loads one kind of finished
        // order.
        if (getArguments() != null && getArguments().getBoolean("isHistory")) {
            Bundle bundle5 = new Bundle();
            bundle5.putBoolean("isHistory", true);
            bundle5.putString("status", "5");
            fragments.add(OrderFragment.newInstance(bundle5));

            Bundle bundle6 = new Bundle();
            bundle6.putBoolean("isHistory", true);
            bundle6.putString("status", "6");
            fragments.add(OrderFragment.newInstance(bundle6));
        }

        // Filled only when the history branch added nothing; the first page gets no arguments, and
        // six pages result.
        if (fragments == null || fragments.size() == 0) {
            fragments.add(OrderFragment.newInstance(null));
            Bundle bundle0 = new Bundle();
            bundle0.putString("status", "0");
            fragments.add(OrderFragment.newInstance(bundle0));

            Bundle bundle1 = new Bundle();
            bundle1.putString("status", "1");
            fragments.add(OrderFragment.newInstance(bundle1));
            Bundle bundle2 = new Bundle();
            bundle2.putString("status", "2");
            fragments.add(OrderFragment.newInstance(bundle2));
            Bundle bundle3 = new Bundle();
            bundle3.putString("status", "3");
            fragments.add(OrderFragment.newInstance(bundle3));
            Bundle bundle4 = new Bundle();
            bundle4.putString("status", "4");
            fragments.add(OrderFragment.newInstance(bundle4));
        }
        // One tab per title, so getTabAt(i) below has a tab for each index.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager, false);
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side alive, so from page 0 all of pages 1 to 5 stay
        // created in normal mode.
        viewPager.setOffscreenPageLimit(5);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast assumes every entry is an OrderFragment; each selection reloads that
                // page.
                OrderFragment fragment = (OrderFragment) fragments.get(position);
                if (fragment != null) {
                    fragment.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child fragment held by the child manager receives the result, so a page that
        // started a request can react to it.
        if (fragments != null)
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
    }

    @Override
    protected void initData() {
        // A title is set here only in history mode; otherwise the fallback below fills in the six
        // current titles.
        if (getArguments() != null && getArguments().getBoolean("isHistory"))
            titles = new String[]{getString(R.string.order_status7), getString(R.string.order_status8)};
        if (titles == null || titles.length == 0) {
            titles = new String[]{getString(R.string.order_status1), getString(R.string.order_status2), getString(R.string.order_status3),
                    getString(R.string.order_status4), getString(R.string.order_status5), getString(R.string.order_status6)};
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * ViewPager适配器
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        /**
         * Keeps the list passed in, so getCount and getItem read the fragment's own pages.
         */
        private List<TabPage> fragments;

        public OrderPagerAdapter(List<TabPage> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

    }

    @OnClick(R.id.tvHistory)
    public void onHistoryClick(View v) {
        // Opens the history screen by its route path.
        ARouter.getInstance().build("/logis_app/HistoryOrderActivity").navigation();
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Guards against views that are not bound yet and against a current index outside the
        // list.
        if (fragments != null && viewPager != null && fragments.size() > viewPager.getCurrentItem()) {
            OrderFragment fragment = (OrderFragment) fragments.get(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }
}
