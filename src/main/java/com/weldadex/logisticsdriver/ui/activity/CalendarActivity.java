package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import java.util.Calendar;

/**
 * 选择日期(时间): picks a date, and a time of day unless "showTime" is false, and returns it to
 * the caller as the Calendar extra "calendarDay" (seconds 0) with RESULT_OK.
 */
@Route(path = "/logis_app/CalendarActivity")
public class CalendarActivity extends MBaseActivity<EmptyPresenter> {

    private DatePicker datePicker;
    private TimePicker timePicker;
    private boolean showTime;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_calendar;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showTime = getIntent().getBooleanExtra("showTime", true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(showTime ? R.string.calendar_select_time : R.string.calendar_select_date);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        datePicker = findViewById(R.id.datePicker);
        timePicker = findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            if (showTime) {
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute(), 0);
            } else {
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            Intent data = new Intent();
            data.putExtra("calendarDay", calendar);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }
}
