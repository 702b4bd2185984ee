package com.weldadex.network.vo;

/**
 * A dictionary entry (name and value).
 */
public class DictVo {

    private String dictName;
    private String dictValue;

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }
}
