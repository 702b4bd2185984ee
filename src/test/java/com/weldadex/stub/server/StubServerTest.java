package com.weldadex.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsavan.base.api.network.ApiClient;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/** The backend stand-in through the network layer's Retrofit interfaces: log in, then a call that needs the token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.weldadex.logisticsbase.app.App.class)
public class StubServerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.stop();
        StubServer.start();
        NetworkConfig.init();
    }

    private static String encrypt(String publicKey, String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }

    private static LogisStatusVo<LoginVo> login(String password) throws Exception {
        String publicKey = ApiClient.createStringService(AccountApi.class).getPublicKey().blockingFirst();
        LoginParamVo param = new LoginParamVo();
        param.setType(2);
        LoginParamVo.UserInfo user = new LoginParamVo.UserInfo();
        user.setMobile("13800000001");
        param.setWlAccount(user);
        // LoginParamVo.UserInfo has no password field yet (LoginPresenter calls setPassword): added here
        JsonObject tree = new Gson().toJsonTree(param).getAsJsonObject();
        tree.getAsJsonObject("wlAccount").addProperty("password", encrypt(publicKey, password));
        Map<String, String> json = new HashMap<>();
        json.put("json", tree.toString());
        return ApiClient.createService(AccountApi.class).login(json).blockingFirst();
    }

    private static LogisStatusVo<OrderListVo> orderList() {
        OrderListParamVo vo = new OrderListParamVo();
        vo.setPageNo("1");
        vo.setPageSize("10");
        Map<String, String> json = new HashMap<>();
        json.put("json", new Gson().toJson(vo));
        return ApiClient.createService(SettleService.class).getOrderList(json).blockingFirst();
    }

    private static void setToken(String token) {
        com.weldadex.logisticsbase.storage.SharedPrefs.putStringValue("shared_preference_token", token);
    }

    @Test
    public void loginThenWaybillList() throws Exception {
        LogisStatusVo<LoginVo> wrong = login("wrong-password");
        assertEquals(1, wrong.getCode());
        assertEquals("手机号或密码错误", wrong.getMsg());

        LogisStatusVo<LoginVo> reply = login("test1234");
        assertEquals(LogisStatusVo.SUCCESS, reply.getCode());
        assertEquals("1", reply.getData().getDriver().getDriverId());
        assertNotNull(reply.getData().getToken());

        setToken("not-a-token");
        assertEquals(StubServer.TOKEN_INVALID, orderList().getCode());

        setToken(reply.getData().getToken());
        LogisStatusVo<OrderListVo> list = orderList();
        assertEquals(LogisStatusVo.SUCCESS, list.getCode());
        assertEquals(0, list.getData().getTotal());
        assertTrue(list.getData().getPageNo() == 1);
    }
}
