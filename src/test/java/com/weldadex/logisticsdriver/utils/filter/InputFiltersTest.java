package com.weldadex.logisticsdriver.utils.filter;

import static com.weldadex.logisticsdriver.ShellTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.ui.activity.AddPayee2Activity;
import com.weldadex.logisticsdriver.ui.activity.AddPayeeActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.QuotedPriceActivity;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What stays of the text typed into the screens' fields, and the masked numbers they show. */
@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    @BeforeClass
    public static void server() {
        StubServer.stop();
        ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Before
    public void login() throws Exception {
        ShellTestSupport.setUp();
    }

    @After
    public void reset() {
        ShellTestSupport.tearDown();
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /** Types each character (an emoji as one) at the end, as a keyboard does; the text that stays. */
    private static String type(EditText e, String... keys) {
        for (String k : keys) {
            for (int i = 0; i < k.length(); i += Character.charCount(k.codePointAt(i))) {
                e.getText().append(new String(Character.toChars(k.codePointAt(i))));
            }
        }
        return e.getText().toString();
    }

    @Test
    public void passwordDropsBlanksAndEmoji() {
        EditText pwd = ((LoginInputView) open(LoginActivity.class, new Intent()).findViewById(R.id.livPwd)).getEditText();
        assertEquals("abc12", type(pwd, "a b\tc\u3000", "1😀2\n"));
    }

    @Test
    public void payeeNameKeepsChineseAndTheMiddleDotAndIdDropsEmoji() {
        AddPayeeActivity a = open(AddPayeeActivity.class, new Intent());
        assertEquals("阿依·古丽", type(a.findViewById(R.id.etName), "阿a依1·古 丽!"));
        EditText id = a.findViewById(R.id.etIdNum);
        assertEquals("11010119900101123X", type(id, "110101😀19900101123X", "9"));
    }

    private static QuotedPriceActivity quote() {
        GoodVo.ListBean.GoodsBean goods = new Gson().fromJson("{deliveryMobile:'13812345678',receiptMobile:'0532888',goodsUnitPrice:'12345.6',goodsUnit:'01',businessType:'01'}", GoodVo.ListBean.GoodsBean.class);
        return open(QuotedPriceActivity.class, new Intent().putExtra("good", (Parcelable) goods));
    }

    @Test
    public void quotedPriceTakesTwoDecimalsBetweenACentAndTheCap() {
        QuotedPriceActivity q = quote();
        EditText price = q.findViewById(R.id.etTransUnitPrice);
        assertEquals("1.23", type(price, "1.234"));
        price.setText("");
        assertEquals("99999", type(price, "999999"));
        price.setText("");
        assertEquals("0.0", type(price, "0.00"));
        // a lone "." left by a deletion is no price
        price.setText("");
        type(price, "1.");
        price.getText().delete(0, 1);
        q.findViewById(R.id.tvConfirm).performClick();
        assertEquals(q.getString(R.string.goods_price_name_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phonesAndBoundCardsAreShownMaskedAndPricesGrouped() {
        QuotedPriceActivity q = quote();
        assertEquals("138****5678", ((TextView) q.findViewById(R.id.tvSendPhone)).getText().toString());
        assertEquals("0532888", ((TextView) q.findViewById(R.id.tvRecPhone)).getText().toString());
        assertEquals("12,345.60元/吨", ((TextView) q.findViewById(R.id.tvGoodsUnitPrice)).getText().toString());
        PayeeVo payee = new Gson().fromJson("{payeeName:'李收款',bankCard:'6222020200112233446',bindBankcardStatus:1}", PayeeVo.class);
        AddPayee2Activity a = open(AddPayee2Activity.class, new Intent().putExtra("payeeVo", (Parcelable) payee));
        assertEquals("6222***********3446", ((TextView) a.findViewById(R.id.etCardNum)).getText().toString().replace(" ", ""));
    }
}
