package com.weldadex.network.vo;

/**
 * An oil type ("1" petrol, "2" diesel, "3" gas) and its name.
 */
public class OilTypeVo {

    private String type;
    private String typeName;

    public OilTypeVo(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
