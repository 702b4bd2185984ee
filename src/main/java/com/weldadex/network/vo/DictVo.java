package com.weldadex.network.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dictionary entry (name and value).
 */
public class DictVo implements Parcelable {

    private String dictName;
    private String dictValue;

    public DictVo() {
    }

    public DictVo(String dictName, String dictValue) {
        this.dictName = dictName;
        this.dictValue = dictValue;
    }

    protected DictVo(Parcel in) {
        dictName = in.readString();
        dictValue = in.readString();
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dictName);
        dest.writeString(dictValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DictVo> CREATOR = new Creator<DictVo>() {
        @Override
        public DictVo createFromParcel(Parcel in) {
            return new DictVo(in);
        }

        @Override
        public DictVo[] newArray(int size) {
            return new DictVo[size];
        }
    };
}
