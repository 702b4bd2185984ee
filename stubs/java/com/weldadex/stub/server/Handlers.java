// Backend stand-in: the table of API methods the stand-in server answers, and the account,
// certification and file calls.
package com.weldadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldadex.stub.server.StubServer.Fail;
import com.weldadex.stub.server.StubServer.Handler;
import com.weldadex.stub.server.StubServer.Raw;
import com.weldadex.stub.server.StubServer.Req;
import com.weldadex.stub.server.StubServer.Upload;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.weldadex.stub.server.State.str;

/** Handlers by API method name. */
class Handlers {

    static final Map<String, Handler> ALL = new HashMap<>();
    /** Methods answered without a token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "getPublicKey", "login", "loginByCheckCode", "oneKeyLogin", "regist", "checkPhone",
            "getLoginCheckSms", "getRegistCheckSms", "getFindPwdSms", "sendSmsCode", "verifyCheckCode",
            "setNewPwd", "getNewVersion", "createCode"));

    static void put(String name, Handler h) {
        ALL.put(name, h);
    }

    static {
        // ---- accounts
        put("getPublicKey", (s, r) -> new Raw("text/plain;charset=UTF-8", s.publicKey().getBytes(StandardCharsets.UTF_8)));
        put("createCode", (s, r) -> {
            String phone = r.get("mobile", "phone");
            String code = s.code(4);
            s.outbox.put("captcha:" + (phone == null ? "" : phone), code);
            return new Raw("image/png", Captcha.png(code));
        });
        put("checkPhone", (s, r) -> {
            String mobile = r.need("手机号", "mobile", "phone");
            if (s.find("drivers", "mobile", mobile) == null) throw new Fail("该手机号未注册");
            return null;
        });
        put("getLoginCheckSms", (s, r) -> sendSms(s, r, true));
        put("getFindPwdSms", (s, r) -> sendSms(s, r, true));
        put("getRegistCheckSms", (s, r) -> sendSms(s, r, false));
        put("sendSmsCode", (s, r) -> sendSms(s, r, false));
        put("verifyCheckCode", (s, r) -> {
            String mobile = r.need("手机号", "mobile", "phone", "account", "username");
            String code = r.need("验证码", "code", "checkCode", "vcode", "verificationCode");
            String c = s.outbox.get("sms:" + mobile);
            if (c == null) throw new Fail(2, "验证码已失效，请重新获取");
            if (!c.equals(code.trim())) throw new Fail(3, "验证码错误");
            return null; // kept for setNewPwd, which uses it up
        });
        put("regist", (s, r) -> {
            String mobile = r.need("手机号", "mobile");
            String pwd = s.decrypt(r.need("密码", "password"));
            if (s.find("drivers", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            s.useCode("sms:" + mobile, r.get("verificationCode", "checkCode", "code"), "验证码");
            JsonObject d = new JsonObject();
            d.addProperty("driverId", s.newId());
            d.addProperty("accountId", s.newId());
            d.addProperty("mobile", mobile);
            d.addProperty("password", pwd);
            d.addProperty("auditStatus", "0");
            d.addProperty("source", "0");
            d.addProperty("authStatus", "0");
            d.addProperty("createTime", State.now());
            s.table("drivers").add(d);
            return loginVo(s, d);
        });
        put("login", (s, r) -> {
            String mobile = r.need("手机号", "mobile");
            String pwd = s.decrypt(r.need("密码", "password"));
            JsonObject d = s.find("drivers", "mobile", mobile);
            if (d == null || !pwd.equals(str(d, "password"))) throw new Fail("手机号或密码错误");
            return loginVo(s, d);
        });
        put("loginByCheckCode", (s, r) -> {
            String mobile = r.need("手机号", "mobile", "phone");
            JsonObject d = s.find("drivers", "mobile", mobile);
            if (d == null) throw new Fail("该手机号未注册");
            s.useCode("sms:" + mobile, r.get("checkCode", "code", "verificationCode"), "验证码");
            return loginVo(s, d);
        });
        put("oneKeyLogin", (s, r) -> {
            // the carrier's token names the phone number it vouches for (the one-tap SDK stand-in gives it)
            String token = r.need("token", "token", "accessToken", "loginToken");
            JsonObject d = s.find("drivers", "mobile", token.replaceAll("\\D", ""));
            if (d == null) throw new Fail("该手机号未注册");
            return loginVo(s, d);
        });
        put("setNewPwd", (s, r) -> {
            String mobile = r.need("手机号", "account", "mobile", "phone");
            JsonObject d = s.find("drivers", "mobile", mobile);
            if (d == null) throw new Fail("该手机号未注册");
            String pwd = s.decrypt(r.need("密码", "password", "newPassword", "pwd"));
            s.useCode("sms:" + mobile, r.get("code", "checkCode", "verificationCode"), "验证码");
            d.addProperty("password", pwd);
            return null;
        });
        put("checkOldPwd", (s, r) -> {
            String pwd = s.decrypt(r.need("密码", "password", "oldPassword", "pwd"));
            if (!pwd.equals(str(r.driver, "password"))) throw new Fail("原密码错误");
            return "ok";
        });
        put("modifyPwd", (s, r) -> {
            String pwd = s.decrypt(r.need("密码", "password", "newPassword", "pwd"));
            if (pwd.equals(str(r.driver, "password"))) throw new Fail("新密码不能与原密码相同");
            r.driver.addProperty("password", pwd);
            r.driver.addProperty("pwdOverdue", "0");
            return "ok";
        });
        put("cancelAccount", (s, r) -> {
            String id = r.get("accountId");
            if (id != null && !id.equals(str(r.driver, "accountId"))) throw new Fail("账号不存在");
            s.table("drivers").remove(r.driver);
            s.tokens.values().removeIf(v -> v.equals(str(r.driver, "driverId")));
            return "ok";
        });
        put("complaint", (s, r) -> {
            JsonObject c = new JsonObject();
            c.addProperty("driverId", str(r.driver, "driverId"));
            c.addProperty("content", r.need("内容", "content", "complaint", "text", "body"));
            c.addProperty("createTime", State.now());
            s.table("complaints").add(c);
            return "ok";
        });
        // changing the bound mobile: "0" the caller's own number, "1" a new number nobody uses
        put("getModifyMobileSms", (s, r) -> {
            String mobile = r.need("手机号", "mobile");
            if ("1".equals(r.get("type"))) {
                if (s.find("drivers", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            } else if (!mobile.equals(str(r.driver, "mobile"))) {
                throw new Fail("手机号与当前账号不一致");
            }
            s.outbox.put("sms:" + mobile, s.code(6));
            return null;
        });
        put("updateMobile", (s, r) -> {
            String mobile = r.need("手机号", "mobile");
            if (!str(r.driver, "mobile").equals(r.get("oldMobile"))) throw new Fail("原手机号与当前账号不一致");
            if (s.find("drivers", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            s.useCode("sms:" + mobile, r.get("checkCode"), "验证码");
            r.driver.addProperty("mobile", mobile);
            r.driver.addProperty("loginName", mobile);
            return null;
        });
        // the latest release the platform published (table "versions"), else the seed's
        put("getNewVersion", (s, r) -> {
            JsonObject v = (s.table("versions").isEmpty() ? s.seed.getAsJsonObject("version")
                    : s.table("versions").get(s.table("versions").size() - 1)).deepCopy();
            // the package's address as the app downloads it: whole, on this server
            if (str(v, "appUrl") != null && !str(v, "appUrl").contains("://")) v.addProperty("appUrl", s.baseUrl + str(v, "appUrl"));
            return v;
        });

        // ---- driver, certification, face check, e-sign
        put("getDriverDetail", (s, r) -> driverOf(s, r));
        put("ocrBankCard", (s, r) -> ocr(s, r, "bankCardsOcr"));
        put("getBizToken", (s, r) -> {
            JsonObject d = driverOf(s, r);
            String name = r.get("name", "idCardName", "realName", "driverName");
            String idCard = r.get("idCard", "idCardNumber", "identityCard", "driverIdCard");
            if (name != null && str(d, "realName") != null && !name.equals(str(d, "realName")))
                throw new Fail("姓名与认证信息不一致");
            if (idCard != null && str(d, "identityCard") != null && !idCard.equalsIgnoreCase(str(d, "identityCard")))
                throw new Fail("身份证号与认证信息不一致");
            String token = java.util.UUID.randomUUID().toString();
            s.outbox.put("biz:" + token, str(d, "driverId"));
            JsonObject o = new JsonObject();
            o.addProperty("bizToken", token);
            return o;
        });
        put("faceVerify", (s, r) -> {
            String token = r.need("bizToken", "bizToken", "biz_token");
            String owner = s.outbox.remove("biz:" + token);
            if (owner == null) throw new Fail("人脸核验已失效，请重新核验");
            String data = r.get("megliveData", "meglive_data", "data", "detectData");
            JsonObject d = s.find("drivers", "driverId", owner);
            if (data == null || data.isEmpty()) {
                d.addProperty("faceStatus", "2");
                throw new Fail("人脸核验失败");
            }
            d.addProperty("faceStatus", "1");
            // a passed face check is the e-sign authorisation getESignResult reports
            d.addProperty("authStatus", "1");
            return null;
        });
        put("getESignResult", (s, r) -> {
            JsonObject o = new JsonObject();
            o.addProperty("authStatus", str(driverOf(s, r), "authStatus"));
            return o;
        });
        put("signAgreement", (s, r) -> {
            JsonObject d = driverRecord(s, r);
            if (!"1".equals(str(d, "faceStatus")) && !"2".equals(str(d, "auditStatus")))
                throw new Fail("请先完成实名认证");
            d.addProperty("authStatus", "1");
            d.addProperty("personalPdfPath", pdf(s, "agreement", "Transport agreement",
                    "Driver: " + str(d, "driverId") + " " + str(d, "mobile"), "Signed: " + State.now()));
            return "ok";
        });
        put("getSignDetails", (s, r) -> {
            JsonObject d = driverOf(s, r);
            JsonObject o = new JsonObject();
            o.addProperty("personalPdfPath", str(d, "personalPdfPath"));
            return str(d, "personalPdfPath") == null ? null : o;
        });

        // ---- certification (no network-layer method yet: the presenters that call them are missing)
        put("ocrIdCard", (s, r) -> ocr(s, r, "idcards"));
        put("ocrDrivingLicense", (s, r) -> ocr(s, r, "driveLicenses"));
        // the driver's certification: stored, audit status 1 (under audit) until the platform audits it
        // is the ID number free (not certified by another account)
        put("account/checkIdCard", (s, r) -> {
            String idCard = r.need("身份证号", "idCard");
            JsonObject other = s.find("drivers", "identityCard", idCard);
            if (other != null && other != r.driver) throw new Fail("该身份证号已被其他账号认证");
            return idCard;
        });
        put("updateLogo", (s, r) -> {
            String logo = r.need("头像", "userLogo");
            r.driver.addProperty("userLogo", logo);
            return logo;
        });
        put("driverAuth", (s, r) -> {
            JsonObject d = s.find("drivers", "driverId", str(r.driver, "driverId"));
            JsonObject in = r.json();
            String idCard = r.need("身份证号", "identityCard");
            r.need("姓名", "realName");
            if (!idCard.matches("\\d{17}[0-9Xx]")) throw new Fail("身份证号格式错误");
            JsonObject other = s.find("drivers", "identityCard", idCard);
            if (other != null && other != d) throw new Fail("该身份证号已被其他账号认证");
            for (String k : in.keySet()) {
                if (!k.equals("driverId") && !k.equals("password") && !k.equals("auditStatus")) d.add(k, in.get(k));
            }
            d.addProperty("auditStatus", 1);
            d.remove("rejectReason");
            return "1";
        });

        // ---- uploads and files
        put("upload", (s, r) -> {
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            JsonArray paths = new JsonArray();
            for (Upload u : r.files) {
                JsonObject o = new JsonObject();
                o.addProperty("path", s.store("files", u.fileName, u.type, u.bytes));
                paths.add(o);
            }
            return paths;
        });

        WaybillHandlers.register();
        OtherHandlers.register();
        HaierHandlers.register();
        OilHandlers.register();
        WalletHandlers.register();
    }

    static Object sendSms(State s, Req r, boolean mustExist) throws Fail {
        String mobile = r.need("手机号", "mobile", "phone", "loginName", "account");
        boolean exists = s.find("drivers", "mobile", mobile) != null;
        if (mustExist && !exists) throw new Fail("该手机号未注册");
        if (!mustExist && exists) throw new Fail("该手机号已注册");
        String captcha = r.get("captcha", "captchaData", "imageCode", "checkCode", "code", "verifyCode", "smsCode");
        String key = s.outbox.containsKey("captcha:" + mobile) ? "captcha:" + mobile : "captcha:";
        s.useCode(key, captcha, "图形验证码");
        s.outbox.put("sms:" + mobile, s.code(6));
        return mobile; // the number the code went to
    }

    static JsonObject loginVo(State s, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.issueToken(d));
        o.add("driver", driverBean(d));
        JsonObject account = new JsonObject();
        account.addProperty("accountId", str(d, "accountId"));
        account.addProperty("userLogo", str(d, "userLogo"));
        o.add("account", account);
        o.addProperty("pwdOverdue", str(d, "pwdOverdue") == null ? "0" : str(d, "pwdOverdue"));
        return o;
    }

    static JsonObject driverBean(JsonObject d) {
        JsonObject b = d.deepCopy();
        b.remove("password");
        return b;
    }

    /** The driver a call names (driverId) or, without one, the caller; without the password. */
    static JsonObject driverOf(State s, Req r) throws Fail {
        return driverBean(driverRecord(s, r));
    }

    /** The stored record of the driver a call names (driverId) or, without one, the caller. */
    static JsonObject driverRecord(State s, Req r) throws Fail {
        String id = r.get("driverId");
        if (id == null || id.isEmpty() || id.equals(str(r.driver, "driverId"))) return r.driver;
        JsonObject d = s.find("drivers", "driverId", id);
        if (d == null) throw new Fail("司机不存在");
        return d;
    }

    /** Fields each OCR fills from the parts of a file name, in order. */
    private static final Map<String, String[]> OCR_FIELDS = new HashMap<>();

    static {
        OCR_FIELDS.put("idcards", new String[]{"name", "identityCard"});
        OCR_FIELDS.put("driveLicenses", new String[]{"quasiDriving", "drivingLimitStart", "drivingLimitEnd", "issuingAuthority"});
        OCR_FIELDS.put("vehicleLicenses", new String[]{"plateNo", "vehicleType", "ownerName", "brandModel",
                "registrationDate", "issueDate", "vehicleNature", "issuingAuthority"});
    }

    /**
     * Plain OCR stand-in: the fields come from the seed entry (of the table) whose "fileName" is
     * the name of the picture the call names (an uploaded path, or the file sent with the call);
     * without one, from the name itself, split at "_" (e.g. "张三_110101199001011237.jpg" for an
     * ID card; a bank card's number is the name's last group of digits).
     */
    static Object ocr(State s, Req r, String table) throws Fail {
        return ocr(s, r.files.isEmpty() ? r.get("url", "path", "fileName") : r.files.get(0).fileName, table);
    }

    static Object ocr(State s, String name, String table) throws Fail {
        if (name == null || name.isEmpty()) throw new Fail("请上传图片");
        String base = name.replaceAll("^.*/", "").replaceAll("\\.[^.]*$", "").replaceAll("^\\d+_", "");
        JsonObject hit = s.find(table, "fileName", base);
        if (hit != null) {
            JsonObject o = hit.deepCopy();
            o.remove("fileName");
            return o;
        }
        String[] parts = base.split("_");
        JsonObject o = new JsonObject();
        String[] fields = OCR_FIELDS.get(table);
        if (fields == null) {
            String cardNo = parts[parts.length - 1].replaceAll("\\D", "");
            if (cardNo.length() < 12) throw new Fail("未识别到银行卡号");
            o.addProperty("cardNo", cardNo);
            return o;
        }
        if (parts.length < Math.min(2, fields.length)) throw new Fail("未能识别图片内容");
        for (int i = 0; i < fields.length && i < parts.length; i++) o.addProperty(fields[i], parts[i]);
        return o;
    }

    /** Makes a PDF, stores it and returns its path on the picture host. */
    static String pdf(State s, String name, String... lines) {
        return s.store("pdf", name + ".pdf", "application/pdf", Pdf.make(lines));
    }
}
