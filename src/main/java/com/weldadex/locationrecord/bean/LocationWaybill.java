package com.weldadex.locationrecord.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A waybill whose track is recorded; now marks the one being recorded at present.
 */
@Entity
public class LocationWaybill {

    @Id(autoincrement = true)
    private Long id;
    private String waybillId;
    private boolean now;

    @Generated
    public LocationWaybill(Long id, String waybillId, boolean now) {
        this.id = id;
        this.waybillId = waybillId;
        this.now = now;
    }

    @Generated
    public LocationWaybill() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWaybillId() {
        return this.waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public boolean isNow() {
        return this.now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

}
