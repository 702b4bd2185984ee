// Backend stand-in: the wallet calls of the stand-in server (the driver's pay account and its
// balance, the bank card bound to it, the fund flow, withdrawals confirmed by an SMS code).
package com.weldadex.stub.server;

import com.google.gson.JsonObject;
import com.weldadex.stub.server.StubServer.Fail;
import com.weldadex.stub.server.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.weldadex.stub.server.Handlers.put;
import static com.weldadex.stub.server.State.str;

class WalletHandlers {

    static void register() {
        put("getPayAccountInfo", (s, r) -> {
            JsonObject o = new JsonObject();
            o.add("balance", account(s, r).get("balance"));
            return o;
        });
        // the bound card, or one without a number while none is bound
        put("getBankCard", (s, r) -> {
            JsonObject a = account(s, r), o = new JsonObject();
            if (str(a, "bankCardNo") == null) return o;
            JsonObject bank = s.find("banks", "bankCode", str(a, "bankCode"));
            o.add("bankCardNo", a.get("bankCardNo"));
            o.addProperty("bankName", str(bank, "bankName"));
            o.addProperty("bankLogo", str(bank, "bankLogo"));
            return o;
        });
        // one card, the certified driver's own
        put("bindCard", (s, r) -> {
            JsonObject a = account(s, r);
            if (str(a, "bankCardNo") != null) throw new Fail("已绑定银行卡，请先解绑");
            String name = r.need("姓名", "name"), idCard = r.need("身份证号", "idCard");
            String card = r.need("银行卡号", "bankCardNo").replaceAll("\\s", "");
            String bankCode = r.need("开户银行", "bankCode"), city = r.need("开户行所在城市", "bankCity");
            if (!OtherHandlers.luhn(card)) throw new Fail("银行卡号有误");
            if (!name.equals(str(r.driver, "realName")) || !idCard.equalsIgnoreCase(str(r.driver, "identityCard")))
                throw new Fail("持卡人须为司机本人");
            s.need("banks", "bankCode", bankCode, "开户银行");
            a.addProperty("bankCardNo", card);
            a.addProperty("bankCode", bankCode);
            a.addProperty("bankCity", city);
            return "绑定成功";
        });
        put("unbindCard", (s, r) -> {
            JsonObject a = account(s, r);
            if (str(a, "bankCardNo") == null) throw new Fail("未绑定银行卡");
            for (String k : new String[]{"bankCardNo", "bankCode", "bankCity"}) a.remove(k);
            return "ok";
        });
        // the bills between two dates (yyyy-MM-dd, both included), newest first
        put("queryBills", (s, r) -> {
            String start = r.need("开始日期", "startDate"), end = r.need("结束日期", "endDate");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : OtherHandlers.mine(s, r, "walletBills")) {
                String day = str(b, "createTime").substring(0, 10);
                if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) rows.add(b);
            }
            rows.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            JsonObject page = State.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
            page.add("pageNum", page.get("pageNo"));
            return page;
        });
        put("withdrawalSendSmsCode", (s, r) -> {
            String mobile = str(r.driver, "mobile");
            s.outbox.put("sms:" + mobile, s.code(6));
            return mobile;
        });
        // to the bound card, within the balance, with the code sent to the driver's mobile
        put("withdrawal", (s, r) -> {
            JsonObject a = account(s, r);
            String card = str(a, "bankCardNo");
            if (card == null) throw new Fail("未绑定银行卡");
            BigDecimal amount = new BigDecimal(r.need("提现金额", "amount")).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() <= 0) throw new Fail("提现金额不正确");
            BigDecimal left = new BigDecimal(str(a, "balance")).subtract(amount);
            if (left.signum() < 0) throw new Fail("余额不足");
            s.useCode("sms:" + str(r.driver, "mobile"), r.get("checkCode"), "验证码");
            a.addProperty("balance", left.toPlainString());
            JsonObject b = new JsonObject();
            b.add("driverId", r.driver.get("driverId"));
            b.addProperty("type", "W");
            b.addProperty("chgFlag", "0");
            b.addProperty("amt", amount.toPlainString());
            b.addProperty("createTime", State.now());
            s.table("walletBills").add(b);
            return "¥" + amount.toPlainString() + "已提现至尾号" + card.substring(card.length() - 4) + "的银行卡";
        });
    }

    /** The caller's pay account (made with a balance of 0.00 on first use). */
    private static JsonObject account(State s, Req r) {
        JsonObject a = s.find("payAccounts", "driverId", str(r.driver, "driverId"));
        if (a == null) {
            a = new JsonObject();
            a.add("driverId", r.driver.get("driverId"));
            a.addProperty("balance", "0.00");
            s.table("payAccounts").add(a);
        }
        return a;
    }
}
