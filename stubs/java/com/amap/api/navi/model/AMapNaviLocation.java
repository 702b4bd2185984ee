// Stand-in for AMap's navigation SDK (com.amap.api.navi.model.AMapNaviLocation): a position
// reported during navigation.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
