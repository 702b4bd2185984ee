/*
 * Fills a caller-supplied map with the route table for the "logis_app" group, so that a path
 * string can be resolved to the screen class it opens. The single method puts one entry per route,
 * and each value is a RouteMeta built with the same ordered arguments: the route kind, the
 * destination class, the path in lowercase, the group name, an optional map from parameter name to
 * a numeric code, and then -1 and Integer.MIN_VALUE. Nothing is kept between calls. The method
 * only writes into the map it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weldadex.logisticsdriver.MainActivity;
import com.weldadex.logisticsdriver.haier.ui.HaierMainActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.ElectronicContractActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierAdvanceAgreementActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierAdvanceListActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierApplyAdvanceActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierESignActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierLoadingActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierModifyWayBillActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierWaybillDetailActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.SignElectronicContractActivity;
import com.weldadex.logisticsdriver.ui.activity.AccountActivity;
import com.weldadex.logisticsdriver.ui.activity.AddPayee2Activity;
import com.weldadex.logisticsdriver.ui.activity.AddPayeeActivity;
import com.weldadex.logisticsdriver.ui.activity.AddVehicleActivity;
import com.weldadex.logisticsdriver.ui.activity.AgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.BannerDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.BindCardActivity;
import com.weldadex.logisticsdriver.ui.activity.BindCardSuccessActivity;
import com.weldadex.logisticsdriver.ui.activity.QuotedPriceActivity;
import com.weldadex.logisticsdriver.ui.activity.CarShopActivity;
import com.weldadex.logisticsdriver.ui.activity.CalendarActivity;
import com.weldadex.logisticsdriver.ui.activity.CapitalActivity;
import com.weldadex.logisticsdriver.ui.activity.DelAccountActivity;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.ui.activity.EtcActivity;
import com.weldadex.logisticsdriver.ui.activity.EvaluateActivity;
import com.weldadex.logisticsdriver.ui.activity.FaceResultActivity;
import com.weldadex.logisticsdriver.ui.activity.FeedbackActivity;
import com.weldadex.logisticsdriver.ui.activity.ForgetPwd2Activity;
import com.weldadex.logisticsdriver.ui.activity.ForgetPwdActivity;
import com.weldadex.logisticsdriver.ui.activity.GoodSrcDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.GoodsSrcActivity;
import com.weldadex.logisticsdriver.ui.activity.HistoryOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.InsuranceActivity;
import com.weldadex.logisticsdriver.ui.activity.LoadingActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.ModifyPhone2Activity;
import com.weldadex.logisticsdriver.ui.activity.ModifyPhoneActivity;
import com.weldadex.logisticsdriver.ui.activity.ModifyPwdActivity;
import com.weldadex.logisticsdriver.ui.activity.ModifyWayBillActivity;
import com.weldadex.logisticsdriver.ui.activity.NewsDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.OilActivity;
import com.weldadex.logisticsdriver.ui.activity.OilOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.OilPayActivity;
import com.weldadex.logisticsdriver.ui.activity.OilSelActivity;
import com.weldadex.logisticsdriver.ui.activity.PayeeActivity;
import com.weldadex.logisticsdriver.ui.activity.PayeeAgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderSuccessActivity;
import com.weldadex.logisticsdriver.ui.activity.RegistActivity;
import com.weldadex.logisticsdriver.ui.activity.SecretRightActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectHandCarByDriverActivity;
import com.weldadex.logisticsdriver.ui.activity.AddHandCarActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierSignCollectAgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectHandCarActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectOwnerDriverActivity;
import com.weldadex.logisticsdriver.ui.activity.ToWxMinProgramActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectVehicleActivity;
import com.weldadex.logisticsdriver.ui.activity.ShopActivity;
import com.weldadex.logisticsdriver.ui.activity.ShowInsuranceActivity;
import com.weldadex.logisticsdriver.ui.activity.ShowPdfActivity;
import com.weldadex.logisticsdriver.ui.activity.SignActivity;
import com.weldadex.logisticsdriver.ui.activity.SplashActivity;
import com.weldadex.logisticsdriver.ui.activity.TransAgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.UserAgreementActivity;
import com.weldadex.logisticsdriver.ui.activity.VehicleActivity;
import com.weldadex.logisticsdriver.ui.activity.VehicleTypeActivity;
import com.weldadex.logisticsdriver.ui.activity.WaybillDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.WithDrawalActivity;
import com.weldadex.logisticsdriver.ui.activity.WithDrawalSuccessActivity;
import com.weldadex.logisticsdriver.ui.activity.shorttrans.ShortTransModifyWaybillActivity;
import com.weldadex.logisticsdriver.ui.activity.shorttrans.WeightPaperDetailActivity;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/**
 * Implements the router library's IRouteGroup contract, whose one method copies a group's routes
 * into a shared lookup map. The class has no fields, so every call on any instance puts the same
 * entries, and calling it twice leaves the map unchanged.
 */
public class ARouter$$Group$$logis_app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, and the third argument is the same text in lowercase. Taking
    // "/logis_app/AccountActivity" character by character gives "/logis_app/accountactivity".
    // Every later entry follows the same rule, so anyone adding a route should write both forms
    // consistently. The parameter map is an anonymous HashMap subclass whose instance initializer
    // block runs the puts. Here it declares one name, "jiamengche", with code 0.
    atlas.put("/logis_app/AccountActivity", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/logis_app/accountactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("jiamengche", 0); }}, -1, Integer.MIN_VALUE));
    // A route can declare more than one parameter, and each gets its own code. Here "addPayeeVo"
    // and "payeeVo" both use code 10, which is the code given to every name ending in "Vo" in this
    // table, with "payeeVos" just below as the one exception. The last two arguments, -1 and
    // Integer.MIN_VALUE, are identical in every entry of the method, so no route here differs from
    // another in those two fields.
    atlas.put("/logis_app/AddPayee2Activity", RouteMeta.build(RouteType.ACTIVITY, AddPayee2Activity.class, "/logis_app/addpayee2activity", "logis_app", new java.util.HashMap<String, Integer>(){{put("addPayeeVo", 10); put("payeeVo", 10); }}, -1, Integer.MIN_VALUE));
    // The codes differ between the two names of this entry. "payeeVos" uses 9, and "setDefault"
    // uses 0, the code that the table also gives to flag-like names such as "isMe", "waitUpload"
    // and "isAddCar". When a parameter is added to a route, reuse the code already given to a
    // similar name so that the table stays consistent.
    atlas.put("/logis_app/AddPayeeActivity", RouteMeta.build(RouteType.ACTIVITY, AddPayeeActivity.class, "/logis_app/addpayeeactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("payeeVos", 9); put("setDefault", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/AddVehicleActivity", RouteMeta.build(RouteType.ACTIVITY, AddVehicleActivity.class, "/logis_app/addvehicleactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("truckId", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // A route with no parameters passes null rather than an empty map. Code that reads the
    // parameter map from these RouteMeta objects therefore has to handle null for routes such as
    // this one, BindCardActivity and LoginActivity.
    atlas.put("/logis_app/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/logis_app/agreementactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/BannerDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BannerDetailActivity.class, "/logis_app/bannerdetailactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("bannerVo", 10); }}, -1, Integer.MIN_VALUE));
    // The key and the destination class do not share a name. The path "/logis_app/BiddingActivity"
    // opens QuotedPriceActivity. Callers go by the path string, so renaming the key would break
    // any navigation that uses the current path, even though the class stays the same.
    atlas.put("/logis_app/BiddingActivity", RouteMeta.build(RouteType.ACTIVITY, QuotedPriceActivity.class, "/logis_app/biddingactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("orderDetailVo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/BindCardActivity", RouteMeta.build(RouteType.ACTIVITY, BindCardActivity.class, "/logis_app/bindcardactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/BindCardSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, BindCardSuccessActivity.class, "/logis_app/bindcardsuccessactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/CarShopActivity", RouteMeta.build(RouteType.ACTIVITY, CarShopActivity.class, "/logis_app/carshopactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/CalendarActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/logis_app/calendaractivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("showTime", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/CapitalActivity", RouteMeta.build(RouteType.ACTIVITY, CapitalActivity.class, "/logis_app/capitalactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/DelAccountActivity", RouteMeta.build(RouteType.ACTIVITY, DelAccountActivity.class, "/logis_app/delaccountactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/DriverAuthActivity", RouteMeta.build(RouteType.ACTIVITY, DriverAuthActivity.class, "/logis_app/driverauthactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("isMe", 0); }}, -1, Integer.MIN_VALUE));
    // The name "pdfUrl" appears in five entries of this table (ElectronicContract, ShowInsurance,
    // ShowPdf, TransAgreement and this one), and each time it has code 8. Several screens can
    // therefore receive the same named value in the same form.
    atlas.put("/logis_app/ElectronicContractActivity", RouteMeta.build(RouteType.ACTIVITY, ElectronicContractActivity.class, "/logis_app/electroniccontractactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("pdfUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/EtcActivity", RouteMeta.build(RouteType.ACTIVITY, EtcActivity.class, "/logis_app/etcactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/EvaluateActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateActivity.class, "/logis_app/evaluateactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("orderListVo", 10); }}, -1, Integer.MIN_VALUE));
    // A route can mix codes. "result" uses 8, while "success" and "home" both use 0. The order of
    // the puts inside the initializer has no effect, because a HashMap keeps no insertion order.
    atlas.put("/logis_app/FaceResultActivity", RouteMeta.build(RouteType.ACTIVITY, FaceResultActivity.class, "/logis_app/faceresultactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("result", 8); put("success", 0); put("home", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/logis_app/feedbackactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ForgetPwd2Activity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwd2Activity.class, "/logis_app/forgetpwd2activity", "logis_app", new java.util.HashMap<String, Integer>(){{put("mobile", 8); put("checkCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/logis_app/forgetpwdactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // "biddingFlag" uses code 3, a code that is separate from the 0 used for other flag names in
    // this table. Someone who builds a navigation to this route should match the declared code
    // rather than guess from the name.
    atlas.put("/logis_app/GoodSrcDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodSrcDetailActivity.class, "/logis_app/goodsrcdetailactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("goodVo", 10); put("biddingFlag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/GoodsSrcActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsSrcActivity.class, "/logis_app/goodssrcactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/HaierAdvanceAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, HaierAdvanceAgreementActivity.class, "/logis_app/haieradvanceagreementactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("receiptDate", 8); put("settlementId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/HaierAdvanceListActivity", RouteMeta.build(RouteType.ACTIVITY, HaierAdvanceListActivity.class, "/logis_app/haieradvancelistactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // Three parameters, "settlementId", "status" and "sid", all use code 8. "settlementId" also
    // appears with code 8 in the HaierAdvanceAgreementActivity entry just above, so the two
    // screens declare it the same way.
    atlas.put("/logis_app/HaierApplyAdvanceActivity", RouteMeta.build(RouteType.ACTIVITY, HaierApplyAdvanceActivity.class, "/logis_app/haierapplyadvanceactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("settlementId", 8); put("status", 8); put("sid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/HaierESignActivity", RouteMeta.build(RouteType.ACTIVITY, HaierESignActivity.class, "/logis_app/haieresignactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // This entry declares exactly the same parameters, "orderListVo" with 10 and "type" with 3, as
    // the LoadingActivity route, but it points to a different class. The two routes keep separate
    // keys, so each one is resolved on its own.
    atlas.put("/logis_app/HaierLoadingActivity", RouteMeta.build(RouteType.ACTIVITY, HaierLoadingActivity.class, "/logis_app/haierloadingactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("orderListVo", 10); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/HaierMainActivity", RouteMeta.build(RouteType.ACTIVITY, HaierMainActivity.class, "/logis_app/haiermainactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // The pair "waybillId" with code 8 and "waitUpload" with code 0 is repeated in
    // HaierModifyWayBillActivity, ModifyWayBillActivity and ShortTransModifyWaybillActivity. A
    // change to that pair in one entry leaves the other two as they were unless they are edited
    // too.
    atlas.put("/logis_app/HaierModifyWayBillActivity", RouteMeta.build(RouteType.ACTIVITY, HaierModifyWayBillActivity.class, "/logis_app/haiermodifywaybillactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("waybillId", 8); put("waitUpload", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/HaierWaybillDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HaierWaybillDetailActivity.class, "/logis_app/haierwaybilldetailactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("waybillId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/HistoryOrderActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryOrderActivity.class, "/logis_app/historyorderactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/InsuranceActivity", RouteMeta.build(RouteType.ACTIVITY, InsuranceActivity.class, "/logis_app/insuranceactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // This is the non-Haier loading route. Its parameter map is identical to the
    // HaierLoadingActivity entry, which shows that equal declarations are allowed across different
    // paths.
    atlas.put("/logis_app/LoadingActivity", RouteMeta.build(RouteType.ACTIVITY, LoadingActivity.class, "/logis_app/loadingactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("orderListVo", 10); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/logis_app/loginactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/logis_app/mainactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ModifyPhone2Activity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhone2Activity.class, "/logis_app/modifyphone2activity", "logis_app", new java.util.HashMap<String, Integer>(){{put("mobile", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ModifyPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/logis_app/modifyphoneactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ModifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/logis_app/modifypwdactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // This is the same parameter pair as the Haier and short-transport modify routes, registered
    // here for ModifyWayBillActivity under its own path.
    atlas.put("/logis_app/ModifyWayBillActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyWayBillActivity.class, "/logis_app/modifywaybillactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("waybillId", 8); put("waitUpload", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/logis_app/newsdetailactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("newsVo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/OilActivity", RouteMeta.build(RouteType.ACTIVITY, OilActivity.class, "/logis_app/oilactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/OilOrderActivity", RouteMeta.build(RouteType.ACTIVITY, OilOrderActivity.class, "/logis_app/oilorderactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // This route declares the most parameters in the table apart from WeightPaperDetailActivity.
    // Four names ("gun", "amount", "orderid" and "zb") use code 8, and one, "oilOrderParamVo",
    // uses 10. The name "orderid" is all lowercase here, while RecOrderSuccessActivity and
    // SelectVehicleActivity use "orderId". Because the names are separate strings, the two
    // spellings count as different parameters.
    atlas.put("/logis_app/OilPayActivity", RouteMeta.build(RouteType.ACTIVITY, OilPayActivity.class, "/logis_app/oilpayactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("gun", 8); put("amount", 8); put("orderid", 8); put("oilOrderParamVo", 10); put("zb", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/OilSelActivity", RouteMeta.build(RouteType.ACTIVITY, OilSelActivity.class, "/logis_app/oilselactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("oilListVo", 10); }}, -1, Integer.MIN_VALUE));
    // The path "/logis_app/OrderDetailActivity" opens WaybillDetailActivity, so the path name and
    // the class name differ. The route declares "waybillId" with code 8, the same as
    // HaierWaybillDetailActivity, which the Haier detail screen reaches through its own path.
    atlas.put("/logis_app/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WaybillDetailActivity.class, "/logis_app/orderdetailactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("waybillId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/PayeeActivity", RouteMeta.build(RouteType.ACTIVITY, PayeeActivity.class, "/logis_app/payeeactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/PayeeAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, PayeeAgreementActivity.class, "/logis_app/payeeagreementactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("idCard", 8); }}, -1, Integer.MIN_VALUE));
    // "fromGoodsSrc" with 0 and "orderDetailVo" with 10 are declared together. The name
    // "orderDetailVo" also appears, with the same code, on the route keyed
    // "/logis_app/BiddingActivity".
    atlas.put("/logis_app/RecOrderActivity", RouteMeta.build(RouteType.ACTIVITY, RecOrderActivity.class, "/logis_app/recorderactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("fromGoodsSrc", 0); put("orderDetailVo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/RecOrderSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, RecOrderSuccessActivity.class, "/logis_app/recordersuccessactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/RegistActivity", RouteMeta.build(RouteType.ACTIVITY, RegistActivity.class, "/logis_app/registactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/SecretRightActivity", RouteMeta.build(RouteType.ACTIVITY, SecretRightActivity.class, "/logis_app/secretrightactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // SecretRightActivity.class is the destination of two entries, this one and the
    // "/logis_app/SecretRightActivity" route just above. Either path opens the same class with no
    // parameters, so removing one key leaves the other path still working.
    atlas.put("/logis_app/PrivacyPolicyActivity", RouteMeta.build(RouteType.ACTIVITY, SecretRightActivity.class, "/logis_app/privacypolicyactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/SelectHandCarByDriverActivity", RouteMeta.build(RouteType.ACTIVITY, SelectHandCarByDriverActivity.class, "/logis_app/selecthandcarbydriveractivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // A three-parameter route: "carType", "trailerId" and "driverId" all use code 8. Its key comes
    // after the alphabetical run of keys, but the order of entries has no effect because lookups
    // go by key.
    atlas.put("/logis_app/AddHandCarActivity", RouteMeta.build(RouteType.ACTIVITY, AddHandCarActivity.class, "/logis_app/addhandcaractivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("carType", 8); put("trailerId", 8); put("driverId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/HaierSignCollectAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, HaierSignCollectAgreementActivity.class, "/logis_app/haiersigncollectagreementactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // "handCar" and "truckId" use code 8 and "isAddCar" uses 0. "truckId" also appears with code 8
    // in the AddVehicleActivity entry.
    atlas.put("/logis_app/SelectHandCarActivity", RouteMeta.build(RouteType.ACTIVITY, SelectHandCarActivity.class, "/logis_app/selecthandcaractivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("handCar", 8); put("truckId", 8); put("isAddCar", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/SelectOwnerDriverActivity", RouteMeta.build(RouteType.ACTIVITY, SelectOwnerDriverActivity.class, "/logis_app/selectownerdriveractivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ToWxMinProgramActivity", RouteMeta.build(RouteType.ACTIVITY, ToWxMinProgramActivity.class, "/logis_app/towxminprogramactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // The two parameters, "orderId" and "vehicle", both use code 8. This route passes the vehicle
    // under the name "vehicle" and with that code, not as a name ending in "Vo".
    atlas.put("/logis_app/SelectVehicleActivity", RouteMeta.build(RouteType.ACTIVITY, SelectVehicleActivity.class, "/logis_app/selectvehicleactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("orderId", 8); put("vehicle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ShopActivity", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/logis_app/shopactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // The destination class lives in a subpackage, but the key still has only one path segment
    // after the group. The path does not reflect the package of the class.
    atlas.put("/logis_app/ShortTransModifyWaybillActivity", RouteMeta.build(RouteType.ACTIVITY, ShortTransModifyWaybillActivity.class, "/logis_app/shorttransmodifywaybillactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("waybillId", 8); put("waitUpload", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ShowInsuranceActivity", RouteMeta.build(RouteType.ACTIVITY, ShowInsuranceActivity.class, "/logis_app/showinsuranceactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("pdfUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/ShowPdfActivity", RouteMeta.build(RouteType.ACTIVITY, ShowPdfActivity.class, "/logis_app/showpdfactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("pdfUrl", 8); }}, -1, Integer.MIN_VALUE));
    // "orderListVo" with code 10 is declared next to two plain values, "idCode" and "name", which
    // both use 8. The same "orderListVo" entry appears on EvaluateActivity and on both loading
    // routes.
    atlas.put("/logis_app/SignActivity", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/logis_app/signactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("orderListVo", 10); put("idCode", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    // "signCompany" and "signType" both use code 8, so both signing choices are declared in the
    // same form.
    atlas.put("/logis_app/SignElectronicContractActivity", RouteMeta.build(RouteType.ACTIVITY, SignElectronicContractActivity.class, "/logis_app/signelectroniccontractactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("signCompany", 8); put("signType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/logis_app/splashactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/TransAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, TransAgreementActivity.class, "/logis_app/transagreementactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("pdfUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/UserAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, UserAgreementActivity.class, "/logis_app/useragreementactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/VehicleActivity", RouteMeta.build(RouteType.ACTIVITY, VehicleActivity.class, "/logis_app/vehicleactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/VehicleTypeActivity", RouteMeta.build(RouteType.ACTIVITY, VehicleTypeActivity.class, "/logis_app/vehicletypeactivity", "logis_app", null, -1, Integer.MIN_VALUE));
    // This is the largest parameter set in the table and uses three different codes.
    // "waybillShortTransportVos", "loadingPhotos" and "unloadPhotos" use 9, the same code as
    // "payeeVos" above. "goodsUnit" uses 8, and "shortTransportPhotoType" and "status" use 3. The
    // HaierApplyAdvanceActivity entry declares "status" with 8, so the same name carries different
    // codes on different routes.
    atlas.put("/logis_app/WeightPaperDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WeightPaperDetailActivity.class, "/logis_app/weightpaperdetailactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("waybillShortTransportVos", 9); put("loadingPhotos", 9); put("goodsUnit", 8); put("shortTransportPhotoType", 3); put("status", 3); put("unloadPhotos", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/logis_app/WithDrawalActivity", RouteMeta.build(RouteType.ACTIVITY, WithDrawalActivity.class, "/logis_app/withdrawalactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("bankCardVo", 10); }}, -1, Integer.MIN_VALUE));
    // This is the last entry. "result" uses code 8, as it does on FaceResultActivity. When the
    // method returns, the caller's map holds all seventy-four keys put here, along with whatever
    // it held before.
    atlas.put("/logis_app/WithDrawalSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, WithDrawalSuccessActivity.class, "/logis_app/withdrawalsuccessactivity", "logis_app", new java.util.HashMap<String, Integer>(){{put("result", 8); }}, -1, Integer.MIN_VALUE));
  }
}
