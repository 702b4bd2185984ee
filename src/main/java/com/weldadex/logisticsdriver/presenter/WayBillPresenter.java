/*
 * Backs the waybill edit screen. It loads waybill detail, binds each short-transport row either as
 * a text-only row (singleItem) or as a row with loading and unloading photos (multipleItem), and
 * edits a row's amounts and times through a dialog. It also uploads photos through UploadCallback
 * and submits the edited waybill as JSON. Rows and the dialog write straight into the shared
 * OrderListDetailVo beans and then call view.notifyView to rebind. A rule recurs in binding,
 * editing and validation: the last row of a waybill whose status is 1 has no unloading data.
 */
package com.weldadex.logisticsdriver.presenter;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.WayBillFormView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.filter.DecimalInputFilter;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.widget.ProgressImageView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;
import com.zxy.tiny.Tiny;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * view, activity and disposables are not declared here, so they are inherited from BasePresenter;
 * view is a WayBillFormView and activity a BaseActivity.
 */
public class WayBillPresenter extends BasePresenter<WayBillFormView, BaseActivity> {

    /**
     * 获取运单详情
     */
    public void getWayBillDetail(String id) {
        // Fetches the detail by id on the io scheduler; LogisStatusFunc turns the response into
        // the OrderListDetailVo that onNext receives on the main thread.
        ApiClient.createService(SettleService.class).getOrderDetail(id)
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderListDetailVo>(new SubscriberCallback<OrderListDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override public void onCompleted() {}

                    @Override
                    public void onNext(OrderListDetailVo vo) {
                        view.getWayBillDetailSuccess(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors arriving after the view detaches are dropped. Otherwise the
                        // server's message is shown when present, else
                        // order_list_detail_get_failure.
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.order_list_detail_get_failure);
                            }
                        } else {
                            view.showToast(R.string.order_list_detail_get_failure);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 修改单量
     */
    public void modify(ModifyWayBillParamVo paramVo, final int flag, Integer isSend) {
        // Type is reset to 0 on every submission, before any validation runs.
        paramVo.setType(0);
        // Only an isSend of 0 validates the two photo lists; null or any other value validates the
        // per-row photos of the short-transport list instead.
        if (isSend != null && isSend == 0) {
            //未发货时，去掉发货和卸货图片列表中的第一项
            List<Object> loadPhotos = paramVo.getLoadPhotos();
            if (loadPhotos.size() > 0) loadPhotos.remove(0);
            paramVo.setLoadPhotos(loadPhotos);
            List<Object> uploadPhotos = paramVo.getUnloadPhotos();
            if (uploadPhotos.size() > 0) uploadPhotos.remove(0);
            // Only flag 2 demands photos, and it checks the lists after their first entry is
            // removed. For example, a loadPhotos list holding one item becomes empty and stops the
            // submit with loading_pic_isnull.
            if (flag == 2) {
                if (loadPhotos.size() == 0) {
                    view.showToast(R.string.loading_pic_isnull);
                    return;
                }
                if (uploadPhotos.size() == 0) {
                    view.showToast(R.string.unload_pic_isnull);
                    return;
                }
            }
            paramVo.setUnloadPhotos(uploadPhotos);
        } else {
            ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> mList =
                    paramVo.getWlWaybillShortTransportVos();
            // Rows are checked in order and the first missing photo stops the submit with its
            // toast, so later rows are not reported.
            for (int i = 0; i < mList.size(); i++) {
                OrderListDetailVo.WlWaybillShortTransportVosBean bean = mList.get(i);
                if (TextUtils.isEmpty(bean.getLoadingPhoto())) {
                    view.showToast(R.string.loading_pic_isnull);
                    return;
                }
                // With flag 1 the last row may lack an unloading photo, while every other row
                // needs both. For 3 rows and flag 1, rows 0 and 1 need both photos and row 2 only
                // its loading photo.
                if (flag == 1 && i == mList.size() - 1) {
                } else {
                    if (TextUtils.isEmpty(bean.getUnloadPhoto())) {
                        view.showToast(R.string.unload_pic_isnull);
                        return;
                    }
                }
            }
        }

        // The whole parameter object, lists included as they now stand, is sent as one JSON string
        // under the form key json.
        Map<String, String> map = new HashMap<>();
        String json = new Gson().toJson(paramVo);
        map.put("json", json);
        ApiClient.createService(SettleService.class).wayBillModify(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(new SubscriberCallback<String>() {

                    @Override
                    public void onSubscribe(Disposable d) { disposables.add(d); }

                    @Override public void onCompleted() {}

                    @Override
                    public void onNext(String s) { view.modifySuccess(); }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            //错误码 -9999 也按修改成功处理
                            if (logisApiException.getCode() == LogisApiException.NO_DATA) {
                                view.modifySuccess();
                            } else {
                                // Any other API error shows the server's message when present,
                                // else goods_src_modify_price_failure; non-API errors always use
                                // that string.
                                LogisStatusVo logisStatusVo = logisApiException.getLogisStatusVo();
                                if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                    view.showToast(logisStatusVo.getMsg());
                                } else {
                                    view.showToast(R.string.goods_src_modify_price_failure);
                                }
                            }
                        } else {
                            view.showToast(R.string.goods_src_modify_price_failure);
                        }
                    }
                }, activity));
    }


    /**
     * Binds a row that has no photo controls. Each amount is shown with the waybill's goods unit
     * through FormatUtils, or as a placeholder when null.
     */
    public void singleItem(ItemViewHolder holder, final OrderListDetailVo.WlWaybillShortTransportVosBean _bean, final int position,
                           final OrderListDetailVo detailVo) {
        if (_bean.getLoadingAmount() != null) {
            holder.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount)
                    + FormatUtils.getGoodsWithUnit(_bean.getLoadingAmount(), detailVo.getGoodsUnit()));
        } else {
            holder.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount)
                    + App.instance.getString(R.string.placeholder));
        }
        if (_bean.getUnloadAmount() != null) {
            holder.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount)
                    + FormatUtils.getGoodsWithUnit(_bean.getUnloadAmount(), detailVo.getGoodsUnit()));
        } else {
            holder.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount)
                    + App.instance.getString(R.string.placeholder));
        }
        TextView tvLoadTime = (TextView) holder.getChildView(R.id.tvLoadTime);
        tvLoadTime.setText(_bean.getLoadingTime());
        TextView tvUpLoadTime = (TextView) holder.getChildView(R.id.tvUpLoadTime);
        tvUpLoadTime.setText(_bean.getUnloadTime());
        // This must come after the normal binding above, because it overwrites the unload amount
        // and time for the last row of a status-1 waybill. With 3 rows only position 2 qualifies,
        // and the unload time view is disabled there.
        if (position == detailVo.getWlWaybillShortTransportVos().size() - 1
                && detailVo.getStatus() == 1) {
            holder.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount)
                    + App.instance.getString(R.string.placeholder));
            holder.setText(R.id.tvUpLoadTime, App.instance.getString(R.string.placeholder));
            tvUpLoadTime.setEnabled(false);
        } else {
            tvUpLoadTime.setEnabled(true);
        }
        // The row number shown is 1-based: position 0 displays 1.
        holder.setText(com.m7.imkfsdk.R.id.tvNum, String.valueOf(position + 1));
        View tvModifyAmount = holder.getChildView(R.id.tvModifyAmount);
        com.liys.doubleclicklibrary.a_2.hookView(tvModifyAmount);
        // Editing opens setAmount on this row's bean, which writes the new values back into it.
        tvModifyAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAmount(holder, position, _bean, detailVo);
            }
        });

    }

    public void multipleItem(final ItemViewHolder holder, final int position,
                             final OrderListDetailVo.WlWaybillShortTransportVosBean _bean, final OrderListDetailVo detailVo) {
        // Both photo views get a click handler. If the bean already has a URL, a tap opens it in a
        // popup; if not, the tap asks the view to upload one.
        final ProgressImageView ivLoadWeight = (ProgressImageView) holder.getChildView(R.id.ivLoadWeight);
        PicLoader.load(_bean.getLoadingPhoto(), ivLoadWeight, R.mipmap.re_upload);
        ivLoadWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(_bean.getLoadingPhoto())) {

                    new PopupHelper().showPhotoPop(activity, _bean.getLoadingPhoto());
                } else {
                    // Slot 0 is the loading photo; the view is given the image, the row and the
                    // slot.
                    view.uploadPic(ivLoadWeight, position, 0);
                }
            }
        });

        ImageView ivUpLoadWeight = (ImageView) holder.getChildView(R.id.ivUpLoadWeight);
        PicLoader.load(_bean.getUnloadPhoto(), ivUpLoadWeight, R.mipmap.re_upload);
        holder.getChildView(R.id.ivUpLoadWeight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(_bean.getUnloadPhoto())) {

                    new PopupHelper().showPhotoPop(activity, _bean.getUnloadPhoto());
                } else {
                    // Slot 1 is the unloading photo.
                    view.uploadPic(ivLoadWeight, position, 1);
                }
            }
        });

        if (_bean.getLoadingAmount() != null) {
            holder.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount)
                    + FormatUtils.getGoodsWithUnit(_bean.getLoadingAmount(), detailVo.getGoodsUnit()));
        } else {
            holder.setText(R.id.tvLoadAmount, App.instance.getResources().getString(R.string.order_list_loading_amount)
                    + App.instance.getString(R.string.placeholder));
        }
        if (_bean.getUnloadAmount() != null) {
            holder.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount)
                    + FormatUtils.getGoodsWithUnit(_bean.getUnloadAmount(), detailVo.getGoodsUnit()));
        } else {
            holder.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount)
                    + App.instance.getString(R.string.placeholder));
        }
        TextView tvLoadTime = (TextView) holder.getChildView(R.id.tvLoadTime);
        tvLoadTime.setText(_bean.getLoadingTime());
        TextView tvUpLoadTime = (TextView) holder.getChildView(R.id.tvUpLoadTime);
        tvUpLoadTime.setText(_bean.getUnloadTime());
        holder.setText(com.m7.imkfsdk.R.id.tvNum, String.valueOf(position + 1));

        // Shown here unconditionally; the photo checks further down decide the final visibility of
        // both delete icons.
        holder.getChildView(R.id.ivDelLoad).setVisibility(View.VISIBLE);
        holder.getChildView(R.id.ivDelUpload).setVisibility(View.VISIBLE);

        //状态为1时，最后一个item不显示卸货重量，卸货也不能点击编辑
        if (position == detailVo.getWlWaybillShortTransportVos().size() - 1
                && detailVo.getStatus() == 1) {
            // The last row of a status-1 waybill overrides the image PicLoader loaded above with
            // the default image, and shows placeholders for amount and time.
            holder.setText(R.id.tvUpLoadAmount, App.instance.getResources().getString(R.string.order_list_upload_amount)
                    + App.instance.getString(R.string.placeholder));
            holder.setText(R.id.tvUpLoadTime, App.instance.getString(R.string.placeholder));
            ((ImageView) holder.getChildView(R.id.ivUpLoadWeight)).setImageResource(R.mipmap.upload_default);
            // A disabled view does not deliver clicks, so on this row the unloading photo can be
            // neither opened nor uploaded.
            holder.getChildView(R.id.ivUpLoadWeight).setEnabled(false);
            tvUpLoadTime.setEnabled(false);
        } else {
            // Enabled is set in both branches, so an earlier binding of these views as the last
            // row does not carry over.
            holder.getChildView(R.id.ivUpLoadWeight).setEnabled(true);
            tvUpLoadTime.setEnabled(true);
        }
        View tvModifyAmount = holder.getChildView(R.id.tvModifyAmount);
        com.liys.doubleclicklibrary.a_2.hookView(tvModifyAmount);
        tvModifyAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAmount(holder, position, _bean, detailVo);
            }
        });


        // The delete icon appears only when the loading photo has a URL.
        View ivDelLoad = holder.getChildView(R.id.ivDelLoad);
        if (TextUtils.isEmpty(_bean.getLoadingPhoto())) {
            ivDelLoad.setVisibility(View.GONE);
        } else {
            ivDelLoad.setVisibility(View.VISIBLE);
        }
        com.liys.doubleclicklibrary.a_2.hookView(ivDelLoad);
        ivDelLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checked at click time, since the bean may have changed after this row was
                // bound.
                if (TextUtils.isEmpty(_bean.getLoadingPhoto())) return;
                CommonDialog2.AlertDialogBuilder builder =
                        new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                        .setMessage(R.string.dialog_del_pic)
                        .setLineShow(true)
                        .setPositive(App.instance.getResources().getString(R.string.confirm),
                                (dialog, which) -> {
                                    // Clearing the URL and calling notifyView rebinds the row with
                                    // an empty photo. Its delete icon hides, and a tap on the
                                    // image starts an upload again.
                                    dialog.dismiss();
                                    _bean.setLoadingPhoto(null);
                                    view.notifyView();
                                });
                Dialog dialog = builder.create();
                // Outside taps and back both close the dialog without deleting anything.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        });

        // The unloading photo's delete icon follows the same visibility rule as the loading one.
        View ivDelUpload = holder.getChildView(R.id.ivDelUpload);
        if (TextUtils.isEmpty(_bean.getUnloadPhoto())) {
            ivDelUpload.setVisibility(View.GONE);
        } else {
            ivDelUpload.setVisibility(View.VISIBLE);
        }
        com.liys.doubleclicklibrary.a_2.hookView(ivDelUpload);
        ivDelUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(
                        ActivityTracker.getForegroundActivity());
                builder.setTitle(App.instance.getResources().getString(R.string.dialog_title))
                        .setMessage(R.string.dialog_del_pic)
                        .setLineShow(true)
                        .setPositive(App.instance.getResources().getString(R.string.confirm),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    // Confirming clears only the unloading URL and rebinds, as for
                                    // the loading photo.
                                    _bean.setUnloadPhoto(null);
                                    view.notifyView();
                                });

                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        });
    }


    /**
     * 上传图片
     */
    public void uploadPic(String filePath, ProgressImageView ivUpload, int position, int flag) {
        // The image is held weakly by UploadCallback, so a view that goes away during compression
        // or upload is not kept alive.
        WeakReference reference = new WeakReference<ProgressImageView>(ivUpload);
        // The indicator is shown before compression begins. It is hidden on compression failure by
        // UploadCallback and on completion by UploadSubscriber.
        ivUpload.showProgress(true);
        final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Compression settings: quality 60, no kept sampling, and a size limit of 4000f * 1000,
        // which is 4,000,000.
        options.quality = 60;
        options.isKeepSampling = false;
        options.size = 4000f * 1000;
        // UploadCallback receives the compressed file path, and position and flag travel with it
        // to the view's success callback.
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new UploadCallback(this, reference, position, flag));
    }

    public void setAmount(ItemViewHolder holder, int position,
                           final OrderListDetailVo.WlWaybillShortTransportVosBean _bean,
                           final OrderListDetailVo detailVo) {
        CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(
                ActivityTracker.getForegroundActivity());
        // This local view is the inflated dialog layout and shadows the presenter's view field.
        // The listeners below therefore reach the presenter's view as WayBillPresenter.this.view.
        View view = activity.getLayoutInflater()
                .inflate(R.layout.logis_dialog_input_amount, null);
        final EditText etLoadAmount = view.findViewById(R.id.etLoadAmount);
        final EditText etUploadAmount = view.findViewById(R.id.etUploadAmount);
        final TextView tvLoadUnit = view.findViewById(R.id.tvLoadUnit);
        final TextView tvUploadUnit = view.findViewById(R.id.tvUploadUnit);
        final TextView tvLoadTime = view.findViewById(R.id.tvLoadTime);
        final TextView tvUpLoadTime = view.findViewById(R.id.tvUploadTime);
        tvLoadUnit.setText(FormatUtils.getGoodsUnit(detailVo.getGoodsUnit()));
        tvUploadUnit.setText(FormatUtils.getGoodsUnit(detailVo.getGoodsUnit()));

        // For goods unit "03" both amount fields are preset to "1" and disabled; any other unit
        // leaves them editable.
        if ("03".equals(detailVo.getGoodsUnit())) {
            etLoadAmount.setText("1");
            etLoadAmount.setEnabled(false);
            etLoadAmount.setFilters(new InputFilter[] { new DecimalInputFilter(0, 999.999, 0) });
            etUploadAmount.setText("1");
            etUploadAmount.setEnabled(false);
            etUploadAmount.setFilters(new InputFilter[] { new DecimalInputFilter(0, 999.999, 0) });
        } else {
            etLoadAmount.setEnabled(true);
            etLoadAmount.setFilters(new InputFilter[] { new DecimalInputFilter(0, 999.999, 3) });
            etUploadAmount.setEnabled(true);
            etUploadAmount.setFilters(new InputFilter[] { new DecimalInputFilter(0, 999.999, 3) });
        }
        // For the last row of a status-1 waybill the unload amount, unload time and their divider
        // lines are hidden.
        if (position == detailVo.getWlWaybillShortTransportVos().size() - 1
                && detailVo.getStatus() == 1) {
            view.findViewById(R.id.llUploadAmount).setVisibility(View.GONE);
            view.findViewById(R.id.llUploadTime).setVisibility(View.GONE);
            view.findViewById(R.id.line2).setVisibility(View.GONE);
            view.findViewById(butterknife.R.id.line3).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.llUploadAmount).setVisibility(View.VISIBLE);
            view.findViewById(R.id.llUploadTime).setVisibility(View.VISIBLE);
            view.findViewById(R.id.line2).setVisibility(View.VISIBLE);
            view.findViewById(butterknife.R.id.line3).setVisibility(View.VISIBLE);
        }

        //单位为03时隐藏重量输入
        if ("03".equals(detailVo.getGoodsUnit())) {
            // This runs after the last-row block. For unit "03" the unload amount row and line2
            // are therefore hidden on every row, while llUploadTime and line3 keep the visibility
            // chosen above.
            view.findViewById(R.id.llLoadAmount).setVisibility(View.GONE);
            view.findViewById(butterknife.R.id.line1).setVisibility(View.GONE);
            view.findViewById(R.id.llUploadAmount).setVisibility(View.GONE);
            view.findViewById(R.id.line2).setVisibility(View.GONE);
        } else {
            // This branch leaves llUploadAmount and line2 as the last-row block set them.
            view.findViewById(R.id.llLoadAmount).setVisibility(View.VISIBLE);
            view.findViewById(butterknife.R.id.line1).setVisibility(View.VISIBLE);
        }

        // The bean's values replace the "1" set for unit "03" above. A null amount here leaves the
        // field as it was set above.
        if (_bean.getLoadingAmount() != null) {
            etLoadAmount.setText(_bean.getLoadingAmount());
        }
        if (_bean.getUnloadAmount() != null) {
            etUploadAmount.setText(_bean.getUnloadAmount());
        }
        // The times are copied as text. view.selectTime is given these same TextViews, and the
        // confirm handler reads them back from their text.
        tvLoadTime.setText(_bean.getLoadingTime());
        tvUpLoadTime.setText(_bean.getUnloadTime());
        tvLoadTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WayBillPresenter.this.view.selectTime(tvLoadTime);
            }
        });
        tvUpLoadTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WayBillPresenter.this.view.selectTime(tvUpLoadTime);
            }
        });

        builder.setTitle(App.instance.getResources().getString(R.string.waybill_modify_amount_title))
                .setContentView(view)
                .setLineShow(true)
                .setPositive(App.instance.getResources().getString(R.string.confirm),
                        (dialog, which) -> {
                            // A lambda's this is the presenter, so this.view below is the
                            // WayBillFormView, not the dialog layout.
                            String loadAmount = etLoadAmount.getText().toString();
                            String loadTime = tvLoadTime.getText().toString();
                            String uploadAmount = etUploadAmount.getText().toString();
                            String uploadTime = tvUpLoadTime.getText().toString();
                            // An empty load amount is rejected first, before any parsing.
                            if (TextUtils.isEmpty(loadAmount)) {
                                this.view.showToast(R.string.loading_weight_isnull);
                                return;
                            }

                            // The unload amount may be empty only on the last row of a status-1
                            // waybill; anywhere else an empty value stops here.
                            if ((position == detailVo.getWlWaybillShortTransportVos().size() - 1
                                    && detailVo.getStatus() == 1)
                                    || !TextUtils.isEmpty(uploadAmount)) {
                            } else {
                                this.view.showToast(R.string.unload_weight_isnull);
                                return;
                            }

                            // Unparsable text such as "." leaves 0.0, so it is rejected as zero
                            // just like "0".
                            double loadValue = 0.0;
                            try {
                                loadValue = Double.parseDouble(loadAmount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (loadValue <= 0.0) {
                                this.view.showToast(R.string.loading_weight_is_zero);
                                return;
                            }

                            // On the exempt last row an empty unload amount throws here, is caught
                            // and leaves 0.0, and the check below skips that row.
                            double unloadValue = 0.0;
                            try {
                                unloadValue = Double.parseDouble(uploadAmount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (position == detailVo.getWlWaybillShortTransportVos().size() - 1
                                    && detailVo.getStatus() == 1) {

                            } else {
                                if (unloadValue <= 0) {
                                    this.view.showToast(R.string.unload_weight_is_zero);
                                    return;
                                }
                            }

                            // All checks have passed, so the bean is updated in place. The exempt
                            // last row keeps its stored unload amount and time untouched.
                            _bean.setLoadingAmount(loadAmount);
                            _bean.setLoadingTime(loadTime);

                            if (position == detailVo.getWlWaybillShortTransportVos().size() - 1
                                    && detailVo.getStatus() == 1) {

                            } else {
                                _bean.setUnloadAmount(uploadAmount);
                                _bean.setUnloadTime(uploadTime);
                            }

                            // notifyView rebinds the rows from the updated beans. dismiss is
                            // called only on this path, after every check has passed.
                            this.view.notifyView();
                            dialog.dismiss();
                        });

        Dialog dialog = builder.create();
        // Outside taps do not close this dialog, while back still cancels it without saving.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

    }
}
