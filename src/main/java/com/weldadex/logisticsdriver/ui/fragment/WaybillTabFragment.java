/*
 * Shows the driver's waybills as five swipeable tabs. Each tab holds a WaybillFragment built with
 * its position and, except for the first, a status string. Selecting a page reloads it and marks
 * only that page as selected. Each tab title carries a count in parentheses, which starts at 0 and
 * is changed through setTitle. A MessageEvent of type 8208 jumps to the second tab and reloads it.
 * Activity results are passed on to every child fragment.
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
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.valsavan.base.BaseChildFragment;
import com.valsavan.base.BaseFragment;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillTabFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(com.m7.imkfsdk.R.id.viewPager)
    ViewPager viewPager;

    /**
     * Built once in initData. Title i labels page i, so this order must match the order in which
     * initView adds the fragments.
     */
    private String[] tabTitles;
    /**
     * Kept across view rebuilds. initView creates the pages only while this list is empty, so
     * later rebuilds reuse the same instances.
     */
    private List<WaybillFragment> fragments = new ArrayList<>();

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_waybill_tab, container, false);
    }

    public static WaybillTabFragment newInstance(Bundle bundle) {
        WaybillTabFragment fragment = new WaybillTabFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initData() {
        // Built only when the array is empty or missing, so a kept instance keeps its titles.
        if (tabTitles == null || tabTitles.length == 0) {
            tabTitles = new String[]{
                    getString(R.string.order_status1),
                    getString(R.string.order_status22),
                    getString(R.string.order_status4),
                    getString(R.string.order_status5),
                    getString(R.string.order_status8)};
        }
    }

    @Override
    protected void initView() {
        // Registration lets onEventMainThread receive events.
        EventBus.getDefault().register(this);
        if (fragments == null || fragments.size() == 0) {
            // Page 0 gets no status argument. Pages 1 to 4 get the status strings 01, 2, 3 and 6,
            // and every page also gets its index as pos.
            Bundle bundle0 = new Bundle();
            bundle0.putInt("pos", 0);
            fragments.add(WaybillFragment.newInstance(bundle0));

            Bundle bundle1 = new Bundle();
            bundle1.putString("status", "01");
            bundle1.putInt("pos", 1);
            fragments.add(WaybillFragment.newInstance(bundle1));

            Bundle bundle2 = new Bundle();
            bundle2.putString("status", "2");
            bundle2.putInt("pos", 2);
            fragments.add(WaybillFragment.newInstance(bundle2));

            Bundle bundle3 = new Bundle();
            bundle3.putString("status", "3");
            bundle3.putInt("pos", 3);
            fragments.add(WaybillFragment.newInstance(bundle3));

            Bundle bundle4 = new Bundle();
            bundle4.putString("status", "6");
            bundle4.putInt("pos", 4);
            fragments.add(WaybillFragment.newInstance(bundle4));
        }

        //绑定TabLayout和viewpager
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // The false keeps the tab layout from refreshing itself when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, false);

        WaybillPagerAdapter adapter = new WaybillPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 5 with five pages keeps every page alive, so swiping never destroys one.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page coming into view reloads its list each time it is selected.
                WaybillFragment fragment = fragments.get(position);
                if (fragment != null) {
                    fragment.refresh();
                }
                // Exactly one page is flagged as selected, the one at position.
                for (int i = 0; i < fragments.size(); i++) {
                    WaybillFragment waybillFragment = fragments.get(i);
                    if (i == position) {
                        waybillFragment.setSelect(true);
                    } else {
                        waybillFragment.setSelect(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Each title starts with a count of 0 until setTitle replaces it.
        for (int i = 0; i < tabTitles.length; i++) {
            //设置标题
            tabLayout.getTabAt(i).setText(tabTitles[i] + "(0)");
        }

        // The first page is marked by hand, because no page change fires for the starting page.
        fragments.get(0).setSelect(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check is on the fragments list, but the result is forwarded to every fragment
        // in the child manager, including any outside that list.
        if (fragments != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void initPresenter() {
    }

    /**
     * 接收eventBus发送过来的消息(必须在创建时调用register)
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent msg) {
        if (msg instanceof MessageEvent) {
            // Events of any other type, and events that are not MessageEvents, are ignored.
            if (((MessageEvent) msg).getMessageType() == 8208) {
                // If this changes the page, the listener already reloads index 1, so refresh() may
                // reload it a second time. When already on index 1, only refresh() reloads it.
                viewPager.setCurrentItem(1);
                refresh();
            }
        }
    }

    /**
     * 刷新当前tab对应的fragment
     */
    public void refresh() {
        // The size check keeps get() from going out of range when the current index has no page in
        // the list.
        if (fragments != null && viewPager != null && fragments.size() > viewPager.getCurrentItem()) {
            WaybillFragment waybillFragment = fragments.get(viewPager.getCurrentItem());
            if (waybillFragment != null)
                waybillFragment.refresh();
        }
    }

    /**
     * 修改标题
     *
     * @param title
     */
    public void setTitle(int pos, String title) {
        // pos must be within 0 to 4. For example, setTitle(2, "7") shows tabTitles[2] followed by
        // "(7)".
        tabLayout.getTabAt(pos).setText(tabTitles[pos] + "(" + title + ")");
    }

    /**
     * Serves the prebuilt pages in list order, and its getItem returns the existing instances
     * rather than creating new ones.
     */
    public class WaybillPagerAdapter extends FragmentPagerAdapter {
        private List<WaybillFragment> fragments;

        public WaybillPagerAdapter(List<WaybillFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

}
