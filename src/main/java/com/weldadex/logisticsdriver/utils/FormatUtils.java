/*
 * Turns raw order values into display text: weights, prices, distances, unit codes and status
 * codes are parsed or looked up, then placed into string resources read through App.instance.
 * Prices and distances go through addCommaDots, which gives grouping commas and exactly two
 * decimals. Weights are passed as a double to a resource format string. Parse failures give an
 * empty string instead of an exception.
 */
package com.weldadex.logisticsdriver.utils;

import com.valsavan.base.app.App;
import com.ys.logisticsdriverys.R;

import java.text.DecimalFormat;

public class FormatUtils {
    public static String addCommaDots(double digit) {
        // 格式化数字,每 3 位之间使用 , 分隔
        DecimalFormat decimalFormat = new DecimalFormat();
        // The pattern groups digits by three and always prints two decimals, using DecimalFormat's
        // default half-even rounding and the default locale's symbols. For example, 1234567.891
        // gives "1,234,567.89" and 0.5 gives "0.50".
        decimalFormat.applyPattern(",##0.00");
        return decimalFormat.format(digit);
    }

    public static String getWeightFormat(String weight) {
        double weightF;
        try {
            // Null or non-numeric input throws here and is caught, so the caller gets "" rather
            // than a formatted zero.
            weightF = Double.parseDouble(weight);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return String.format(App.instance.getResources().getString(R.string.good_weight_format), weightF);
    }

    public static String getGoodsUnit(String goodsUnitCode) {
        if (goodsUnitCode != null) {
            // Known codes 01, 02 and 03 become localized unit text. Any other non-null code is
            // returned unchanged as its own label.
            if ("01".equals(goodsUnitCode)) {
                goodsUnitCode = App.instance.getResources().getString(R.string.order_list_unit_ton);
            } else if ("02".equals(goodsUnitCode)) {
                goodsUnitCode = App.instance.getResources().getString(R.string.order_list_unit_cubic_metre);
            } else if ("03".equals(goodsUnitCode)) {
                goodsUnitCode = App.instance.getResources().getString(R.string.order_list_unit_car);
            }
        } else {
            goodsUnitCode = "";
        }
        return goodsUnitCode;
    }

    public static String getGoodsWithUnit(String weight, String goodsUnitCode) {
        // A missing weight is shown as zero. A non-numeric weight makes getWeightFormat return "",
        // which leaves only the unit text.
        if (weight == null) {
            weight = "0";
        }
        String goodsUnit = getGoodsUnit(goodsUnitCode);
        return getWeightFormat(weight) + goodsUnit;
    }

    public static String formatPrice(String price) {
        double priceStr;
        try {
            priceStr = Double.parseDouble(price);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // For example, "1234.5" becomes "1,234.50", and "abc" has already returned "".
        return addCommaDots(priceStr);
    }

    public static String getPriceUnit(String price) {
        if (price == null) {
            // A null price is shown as "0.00" inside the price format. A non-numeric price puts ""
            // into that format.
            price = "0";
        }
        price = formatPrice(price);
        return String.format(App.instance.getResources().getString(R.string.good_price_format), price);
    }

    public static String getDistanceFormat(double distance) {
        // The unit is chosen before rounding. 850 gives "850.00" in the metre format and 1500
        // gives "1.50" in the kilometre format, while 999.999 stays in metres and prints as
        // "1,000.00".
        if (distance < 1000) {
            return String.format(App.instance.getResources().getString(R.string.oil_unit_distance_m), addCommaDots(distance));
        } else {
            return String.format(App.instance.getResources().getString(R.string.oil_unit_distance_km), addCommaDots(distance / 1000));
        }
    }

    public static String getBindingPriceState(int status) {
        String text = "";
        // Only statuses 1 to 8 have text. Any other value returns "".
        if (1 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status1);
        } else if (2 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status2);
        } else if (3 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status3);
        } else if (4 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status4);
        } else if (5 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status5);
        } else if (6 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status6);
        } else if (7 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status7);
        } else if (8 == status) {
            text = App.instance.getResources().getString(R.string.binding_price_status8);
        }
        return text;
    }

    public static String getDamageUnit(String totalWeight, String goodsUnit, Integer cargoCount) {
        if (totalWeight == null) {
            return FormatUtils.getWeightFormat("0");
        } else {
            // With a positive or negative cargo count, totalWeight is appended as given, neither
            // parsed nor formatted, followed by the cargo unit text.
            if (cargoCount == null || cargoCount == 0) {
                return FormatUtils.getGoodsWithUnit(totalWeight, goodsUnit);
            } else {
                return totalWeight + App.instance.getResources().getString(R.string.order_list_cargo_unit);
            }
        }
    }
}
