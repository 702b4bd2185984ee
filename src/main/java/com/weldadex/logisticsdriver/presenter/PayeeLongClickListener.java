/*
 * Offers deletion of one payee on long press. It builds a single-item bottom popup whose title and
 * item both use the delete string, and routes the choice to PayeeItemClickListener, which reads
 * the package-private fields here.
 */
package com.weldadex.logisticsdriver.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.vo.PayeeVo;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

class PayeeLongClickListener implements View.OnLongClickListener {

    final PayeePresenter presenter;
    final PayeeVo payee;
    final RelativeLayout layout;

    PayeeLongClickListener(PayeePresenter presenter, PayeeVo payee, RelativeLayout layout) {
        this.presenter = presenter;

        this.payee = payee;
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View v) {
        // A default payee (defaultType 1) gets no popup, and returning false leaves the long press
        // unconsumed.
        if (payee.getDefaultType() == 1) {
            return false;
        }
        List<String> data = new ArrayList<>();
        data.add(presenter.activity.getResources().getString(R.string.delete));
        PopupHelper popupHelper = new PopupHelper();
        popupHelper.showBottomPops(presenter.activity, data, presenter.activity.getResources().getString(R.string.delete), layout, layout, null, new PayeeItemClickListener(this));
        // The long press is marked as consumed once the popup is shown.
        return true;
    }
}
