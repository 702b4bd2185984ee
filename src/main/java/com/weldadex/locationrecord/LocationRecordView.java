package com.weldadex.locationrecord;

import com.weldadex.network.vo.LocationVo;
import com.valsavan.base.BaseView;

import java.util.List;

public interface LocationRecordView extends BaseView {
    /**
     * Delivers the locations fetched for a waybill. The result may be null; MapActivity treats
     * null as empty.
     */
    void getLocationsSuccess(List<LocationVo> result);
}
