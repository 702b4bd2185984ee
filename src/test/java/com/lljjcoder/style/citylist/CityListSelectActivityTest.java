package com.lljjcoder.style.citylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.mvp.presenter.MainPresenter;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.ys.logisticsdriverys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;

/** The goods-source city picker: "全部" first (no city code), search by name, the pick under "cityinfo". */
@RunWith(RobolectricTestRunner.class)
public class CityListSelectActivityTest {

    private static CityInfoBeanVo pickRow(CityListSelectActivity a, int row) {
        RecyclerView list = a.findViewById(R.id.rcView);
        ShadowLooper.idleMainLooper();
        list.getChildAt(row).performClick();
        return shadowOf(a).getResultIntent().getParcelableExtra("cityinfo");
    }

    @Test
    public void allCitiesOrOneFoundByName() throws Exception {
        ShellTestSupport.startServer();
        ShellTestSupport.setUp();
        new MainPresenter().getCitys(); // the cities dictionary, kept at start
        ShellTestSupport.tearDown();
        Intent intent = new Intent().putExtra("currCity", "北京市");
        CityListSelectActivity a = Robolectric.buildActivity(CityListSelectActivity.class, intent).setup().get();
        assertEquals("北京市", ((TextView) a.findViewById(R.id.tvCurrCity)).getText().toString());
        CityInfoBeanVo all = pickRow(a, 0);
        assertEquals("全部", all.getName());
        assertNull(all.getCode());

        a = Robolectric.buildActivity(CityListSelectActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.cityInputText)).setText("南京");
        CityInfoBeanVo city = pickRow(a, 0);
        assertEquals("320100", city.getCode());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rcView)).getAdapter().getItemCount());
    }
}
