package com.weldadex.logisticsdriver.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.MainActivity;
import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.mvp.presenter.MainPresenter;
import com.valsavan.base.api.network.ApiClient;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Payees, their bank cards and agreements, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayeeTest {

    static final String OWN_ID = "110101199001011237";
    static final String OTHER_ID = "110101198505051234";
    static final String CARD = "6222020200112233446";

    @BeforeClass
    public static void startServer() {
        ShellTestSupport.startServer();
    }

    @Before
    public void login() throws Exception {
        synchronized (StubServer.state()) {
            StubServer.state().table("payees").clear();
        }
        ShellTestSupport.setUp();
        MainPresenter dictionaries = new MainPresenter(); // the pickers' dictionaries, kept at start
        dictionaries.getBanks();
        dictionaries.getMsCitys();
        ShellTestSupport.tearDown(); // the replies come on the main looper as in the app
    }

    static Map<String, String> json(Object o) {
        Map<String, String> map = new HashMap<>();
        map.put("json", new Gson().toJson(o));
        return map;
    }

    static PayeeVo addPayee(String name, String idCard) {
        AddPayeeParamVo vo = new AddPayeeParamVo();
        vo.setPayeeName(name);
        vo.setMobile("13900000099");
        vo.setIdCard(idCard);
        ApiClient.createService(PayeeApi.class).addPayee(json(vo)).blockingFirst();
        return payees().get(payees().size() - 1);
    }

    static List<PayeeVo> payees() {
        return ApiClient.createService(PayeeApi.class).getPayeeList(json(new AddPayeeParamVo())).blockingFirst().getData();
    }

    /** Waits (bounded) until done, then lets the app take the replies still on their way. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
        }
        for (int i = 0; i < 5; i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }

    /** The first view under root showing exactly this text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void clickPopup(String text) {
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text));
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Starts the screen `from` opened (ARouter; without a context, from the application) as the app would. */
    static Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    /** Runs the screen `from` started for a result, lets `pick` act on it and hands its result back. */
    static void pick(Activity from, Consumer<Activity> pick) throws Exception {
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = start(Class.forName(r.intent.getComponent().getClassName()).asSubclass(Activity.class), r.intent);
        pick.accept(picker);
        shadowOf(from).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static AddPayeeActivity addPayeeScreen(String idCard, String name, String mobile) {
        AddPayeeActivity a = start(AddPayeeActivity.class, new Intent());
        type(a, R.id.etIdNum, idCard);
        type(a, R.id.etName, name);
        type(a, R.id.etMobile, mobile);
        click(a.findViewById(R.id.tvBind));
        return a;
    }

    /** The driver's SMS check of DriverVerifyDialog: send, then confirm with the code (null: the code sent). */
    static Dialog verifyDriver(String code) throws InterruptedException {
        Dialog verify = ShadowDialog.getLatestDialog();
        click(verify.findViewById(R.id.tSendCode));
        waitFor(() -> StubServer.lastSms("13800000001") != null);
        ((EditText) verify.findViewById(R.id.etCode)).setText(code != null ? code : StubServer.lastSms("13800000001"));
        click(verify.findViewById(R.id.tvPositive));
        return verify;
    }

    /** The text the PDF screen shows: the downloaded file, checked to be a PDF. */
    static void assertPdfShown(Activity pdf) throws Exception {
        TextView shown = (TextView) ((ViewGroup) pdf.findViewById(R.id.documentReaderView)).getChildAt(0);
        waitFor(() -> shown.getText().length() > 0);
        assertTrue(new String(Files.readAllBytes(new File(shown.getText().toString()).toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void listSetDefaultAndDeleteByLongPress() throws Exception {
        addPayee("王测试", OWN_ID);
        addPayee("李收款", OTHER_ID);
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> main.findViewById(R.id.llPayee) != null);
        click(main.findViewById(R.id.llPayee));
        Activity a = next(main);
        waitFor(() -> find(a.getWindow().getDecorView(), "李收款") != null);
        View other = (View) find(a.getWindow().getDecorView(), "李收款").getParent().getParent();

        click(other.findViewById(R.id.ivDefault));
        waitFor(() -> payees().get(1).getDefaultType() == 1);
        assertEquals(0, payees().get(0).getDefaultType());

        View own = (View) find(a.getWindow().getDecorView(), "王测试").getParent().getParent();
        own.findViewById(R.id.rlCard).performLongClick();
        ShadowLooper.idleMainLooper();
        clickPopup(a.getString(R.string.delete));
        waitFor(() -> payees().size() == 1 && find(a.getWindow().getDecorView(), "王测试") == null);
        assertEquals(OTHER_ID, payees().get(0).getIdCard());
    }

    @Test
    public void addOwnPayeeThenBindCard() throws Exception {
        PayeeActivity list = start(PayeeActivity.class, new Intent());
        click(list.findViewById(R.id.tvAdd));
        Activity add = next(list);
        assertTrue(add.getIntent().getBooleanExtra("setDefault", false));
        type(add, R.id.etIdNum, OWN_ID);
        type(add, R.id.etName, "王测试");
        type(add, R.id.etMobile, "13800000001");
        click(add.findViewById(R.id.tvBind));
        waitFor(() -> payees().size() == 1);
        assertEquals(1, payees().get(0).getDefaultType());
        Intent bind = shadowOf(add).getNextStartedActivity();
        assertEquals(AddPayee2Activity.class.getName(), bind.getComponent().getClassName());
        assertTrue(add.isFinishing());
        AddPayee2Activity card = start(AddPayee2Activity.class, bind);
        assertEquals(card.getString(R.string.payee_add_payee_bank_card), ((TextView) card.findViewById(R.id.tvBind)).getText().toString());
    }

    @Test
    public void otherPayeeNeedsDriverSmsAndWrongCodeIsRefused() throws Exception {
        addPayeeScreen(OTHER_ID, "李收款", "13900000099");
        Dialog verify = verifyDriver("wrong");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, payees().size());
        ((EditText) verify.findViewById(R.id.etCode)).setText(StubServer.lastSms("13800000001"));
        click(verify.findViewById(R.id.tvPositive));
        waitFor(() -> payees().size() == 1);
        assertEquals(OTHER_ID, payees().get(0).getIdCard());
    }

    @Test
    public void rules_idNumberOfWrongLengthAndPayeeTheServerRefuses() throws Exception {
        addPayeeScreen(OWN_ID.substring(1), "王测试", "13800000001");
        verifyDriver(null);
        waitFor(() -> "身份证号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, payees().size());

        addPayee("王测试", OWN_ID);
        AddPayeeActivity again = addPayeeScreen(OWN_ID, "王测试", "13800000001");
        waitFor(() -> "该收款人已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, payees().size());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void bindCardFromPhotoOcrWithBankAndCityPickers() throws Exception {
        PayeeVo payee = addPayee("李收款", OTHER_ID);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card_" + CARD + ".jpg");
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        System.setProperty("easyphotos.pick", photo.getAbsolutePath());
        AddPayee2Activity a = start(AddPayee2Activity.class, new Intent().putExtra("payeeVo", (Parcelable) payee));
        click(a.findViewById(R.id.ivBank));
        clickPopup(a.getString(R.string.driver_auth_photo_sel));
        pick(a, album -> { });
        TextView cardNum = a.findViewById(R.id.etCardNum);
        waitFor(() -> CARD.equals(cardNum.getText().toString()));
        assertEquals("中国工商银行", ((TextView) a.findViewById(R.id.tvOpenBank)).getText().toString());

        click(a.findViewById(R.id.tvOpenBankCity));
        pick(a, picker -> find(picker.getWindow().getDecorView(), "北京市").performClick());
        assertEquals("北京市", ((TextView) a.findViewById(R.id.tvOpenBankCity)).getText().toString());
        assertEquals("《收款协议》", ((TextView) a.findViewById(R.id.tvAgreement)).getText().toString());
        click(a.findViewById(R.id.tvAgreement));
        assertPdfShown(next(a));
        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(true);
        click(a.findViewById(R.id.tvBind));
        waitFor(() -> payees().get(0).getBindBankcardStatus() == 1);
        assertEquals(CARD, payees().get(0).getBankCard());
        assertEquals("110100", payees().get(0).getBankCity());
        assertEquals("ICBC", payees().get(0).getOpenBank());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rule_cardNumberOfUnknownBankNeedsTheBankPicked() throws Exception {
        PayeeVo payee = addPayee("李收款", OTHER_ID);
        AddPayee2Activity a = start(AddPayee2Activity.class, new Intent().putExtra("payeeVo", (Parcelable) payee));
        type(a, R.id.etCardNum, "9999000011112222337");
        assertEquals("", ((TextView) a.findViewById(R.id.tvOpenBank)).getText().toString());
        click(a.findViewById(R.id.tvBind));
        assertEquals(a.getString(R.string.wallet_bind_card_open_bank_sel_hint), ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.tvOpenBank));
        pick(a, picker -> find(picker.getWindow().getDecorView(), "中国建设银行").performClick());
        assertEquals("中国建设银行", ((TextView) a.findViewById(R.id.tvOpenBank)).getText().toString());
        click(a.findViewById(R.id.tvBind));
        assertEquals(a.getString(R.string.wallet_bind_card_open_bank_city_sel_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removePayeeBankCard() throws Exception {
        PayeeVo payee = addPayee("李收款", OTHER_ID);
        Map<String, String> bank = new HashMap<>();
        bank.put("json", "{\"payeeId\":\"" + payee.getPayeeId() + "\",\"bankCard\":\"" + CARD + "\",\"openBank\":\"ICBC\",\"bankCity\":\"110100\"}");
        ApiClient.createService(PayeeApi.class).addBank(bank).blockingFirst();
        AddPayee2Activity a = start(AddPayee2Activity.class, new Intent().putExtra("payeeVo", (Parcelable) payees().get(0)));
        TextView bind = a.findViewById(R.id.tvBind);
        assertEquals(a.getString(R.string.payee_remove_payee_bank_card), bind.getText().toString());
        click(bind);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        waitFor(() -> payees().get(0).getBindBankcardStatus() == 0);
        assertNull(payees().get(0).getBankCard());
        assertEquals("银行卡已解绑", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreementsOpenPayeeCollectionAgreementPdf() throws Exception {
        addPayee("李收款", OTHER_ID);
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> main.findViewById(R.id.llESign) != null);
        click(main.findViewById(R.id.llESign));
        Activity a = next(main);
        waitFor(() -> find(a.getWindow().getDecorView(), "收款协议-李收款") != null);
        click((View) find(a.getWindow().getDecorView(), "收款协议-李收款").getParent());
        Activity pdf = next(a);
        assertEquals(OTHER_ID, pdf.getIntent().getStringExtra("idCard"));
        assertPdfShown(pdf);

        synchronized (StubServer.state()) {
            StubServer.state().find("drivers", "driverId", "1").remove("personalPdfPath");
        }
        click((View) find(a.getWindow().getDecorView(), "运输协议").getParent());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent sign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        // a driver not yet certified: the agreement is drawn up without a name or ID card
        LoginSessionManager.getInstance().getLoginVo().getDriver().setAuditStatus(1);
        SignActivity pending = Robolectric.buildActivity(SignActivity.class, sign).setup().get();
        waitFor(() -> pending.getSupportFragmentManager().findFragmentById(R.id.flContent) != null);
    }
}
