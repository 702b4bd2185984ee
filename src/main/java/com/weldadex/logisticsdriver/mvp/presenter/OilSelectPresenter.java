package com.weldadex.logisticsdriver.mvp.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.comparator.OilGunComparator;
import com.weldadex.logisticsdriver.comparator.OilNoComparator;
import com.weldadex.logisticsdriver.comparator.OilTypeComparator;
import com.weldadex.logisticsdriver.view.OilSelectView;
import com.weldadex.network.api.OilApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of a station's oil choice: loads the oils it sells, then offers its types, the oil
 * numbers of the chosen type and the guns of the chosen number, each sorted by its comparator.
 */
public class OilSelectPresenter extends BasePresenter<OilSelectView, BaseActivity> {

    private List<OilStationInfo> infos = new ArrayList<>();
    private OilTypeVo typeVo;
    private OilNumVo numVo;

    public void getOilStationInfo(String gasId) {
        OilOrderParamVo paramVo = new OilOrderParamVo();
        paramVo.setGasId(gasId);
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(OilApi.class).getOilStationInfo(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<List<OilStationInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        } else {
                            view.showToast(R.string.oil_station_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<OilStationInfo> data) {
                        if (view == null) {
                            return;
                        }
                        infos.clear();
                        if (data != null) {
                            infos.addAll(data);
                        }
                        view.getOilStationInfoSuccess(data);
                        List<OilTypeVo> types = new ArrayList<>();
                        Set<String> seen = new LinkedHashSet<>();
                        for (OilStationInfo info : infos) {
                            if (seen.add(info.getOilType())) {
                                types.add(new OilTypeVo(info.getOilType(), info.getOilTypeName()));
                            }
                        }
                        Collections.sort(types, new OilTypeComparator());
                        view.getOilTypeSuccess(types);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context));
    }

    /**
     * A new type clears the number and gun chosen before.
     */
    public void selectType(OilTypeVo vo) {
        typeVo = vo;
        numVo = null;
        view.oilTypeSel(vo);
        List<OilNumVo> nums = new ArrayList<>();
        for (OilStationInfo info : infos) {
            if (info.getOilType().equals(vo.getType())) {
                nums.add(new OilNumVo(info.getOilNo(), info.getPrice()));
            }
        }
        Collections.sort(nums, new OilNoComparator());
        view.getOilNumListSuccess(nums);
        view.getOilGunListSuccess(new ArrayList<>());
    }

    public void selectNum(OilNumVo vo) {
        numVo = vo;
        view.oilNumSel(vo);
        List<OilGunVo> guns = new ArrayList<>();
        for (OilStationInfo info : infos) {
            if (info.getOilType().equals(typeVo.getType()) && info.getOilNo().equals(vo.getOilNo()) && info.getGuns() != null) {
                for (String gun : info.getGuns()) {
                    guns.add(new OilGunVo(gun));
                }
            }
        }
        Collections.sort(guns, new OilGunComparator());
        view.getOilGunListSuccess(guns);
    }

    public void selectGun(OilGunVo vo) {
        view.oilGunSel(vo);
    }
}
