package com.weldadex.locationrecord.bean;

import com.google.gson.annotations.Expose;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One recorded GPS point of a waybill, waiting to be uploaded. The exposed fields are what the
 * upload sends.
 */
@Entity
public class Location {

    @Id(autoincrement = true)
    private Long id;
    @Expose
    private String waybillId;
    @Expose
    private long time;
    @Expose
    private String latitude;
    @Expose
    private String longitude;
    @Expose
    private String speed;
    @Expose
    private String bearing;

    @Generated
    public Location(Long id, String waybillId, long time, String latitude, String longitude, String speed, String bearing) {
        this.id = id;
        this.waybillId = waybillId;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
    }

    @Generated
    public Location() {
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

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSpeed() {
        return this.speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getBearing() {
        return this.bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

}
