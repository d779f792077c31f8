/*
 * Takes an entry through to the payment screen and checks what follows each way of paying. Each
 * test fills a race's form with Forms, submits it past the rules popup and presses pay. WeChat and
 * Alipay answer unpaid unless the test first sets a paid or failed answer with setNextRespForTest
 * or setNextResultForTest. An unpaid answer finishes the payment screen and opens the order list
 * on its unpaid tab, a paid one shows a success popup first, and one test reads the order the
 * server stored to check the fields sent.
 */
package com.garvetia.zetutiyu.apply;

import static com.garvetia.zetutiyu.apply.Forms.ID1;
import static com.garvetia.zetutiyu.apply.Forms.ID2;
import static com.garvetia.zetutiyu.apply.Forms.click;
import static com.garvetia.zetutiyu.apply.Forms.fill;
import static com.garvetia.zetutiyu.apply.Forms.form;
import static com.garvetia.zetutiyu.apply.Forms.row;
import static com.garvetia.zetutiyu.apply.Forms.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.http.ApiUrls;
import com.garvetia.zetutiyu.ui.activity.home.ApplyAddActivity;
import com.garvetia.zetutiyu.ui.activity.home.PayActivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** J36: the payment screen, WeChat and Alipay, their unpaid default and a paid answer the test sets. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @After
    public void tearDown() {
        Forms.close();
    }

    private static PayActivity single(String raceId) {
        // One valid single entry at the race's default level, already past the rules popup.
        ApplyAddActivity add = form(raceId);
        fill(Forms.single(add), "张三", ID1);
        return Forms.submit(add);
    }

    private static void alipay(PayActivity pay) {
        RecyclerView rows = pay.findViewById(R.id.pay_rl);
        // Row 1 of the payment list is Alipay; the WeChat tests never touch the rows and pay with
        // the default choice.
        click(rows.getChildAt(1));
        Harness.waitFor("alipay row", () -> ((RadioButton) rows.getChildAt(1).findViewById(R.id.pay_rb)).isChecked());
    }

    /** Pays, lets WeChat's answer reach the entry activity, and returns what the payment screen started next. */
    private static Intent payByWeChat(PayActivity pay) {
        click(pay.findViewById(R.id.pay_bt));
        // Paying by WeChat starts another activity, which Forms.next then starts so that the
        // answer can reach the entry activity.
        Harness.waitFor("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Forms.next();
        Harness.waitFor("answer", () -> true);
        // Whatever the payment screen started after the answer, or null if it started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOrderList(Intent intent, String index) {
        assertEquals(MyWebView.class.getName(), intent.getComponent().getClassName());
        // The order list opens in MyWebView, with the user id, close=1 and the tab index in the
        // Url extra: 0 for unpaid and 1 for paid.
        assertEquals(ApiUrls.ORDER_URL + "?uid=" + UserManager.getUserId() + "&close=1&index=" + index,
                intent.getExtras().getString("Url"));
    }

    @Test
    public void weChatAnswersUnpaidByDefaultSoTheUnpaidOrdersOpen() {
        PayActivity pay = single("1");
        assertOrderList(payByWeChat(pay), "0");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aWeChatPaymentTheTestSetsShowsSuccessThenThePaidOrders() {
        PayActivity pay = single("1");
        PayResp paid = new PayResp();
        // errCode 0 marks the answer as paid.
        paid.errCode = 0;
        WXAPIFactory.setNextRespForTest(paid);
        // A paid answer starts nothing at once; the order list opens only from the success popup's
        // button.
        assertNull(payByWeChat(pay));
        click(shown(R.id.set_bt).findViewById(R.id.set_bt));
        assertOrderList(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "1");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aFailedWeChatAnswerLeavesThePaymentScreen() {
        PayActivity pay = single("1");
        PayResp failed = new PayResp();
        // errCode -1 leaves the screen open, with no popup and nothing started.
        failed.errCode = -1;
        WXAPIFactory.setNextRespForTest(failed);
        assertNull(payByWeChat(pay));
        assertNull(shown(R.id.set_bt));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidByDefaultSoTheUnpaidOrdersOpen() {
        PayActivity pay = single("1");
        alipay(pay);
        click(pay.findViewById(R.id.pay_bt));
        // With no result set, Alipay's answer is unpaid and the screen finishes.
        Harness.waitFor("Alipay answer", pay::isFinishing);
        assertOrderList(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "0");
    }

    @Test
    public void anAlipayPaymentTheTestSetsShowsSuccess() {
        PayActivity pay = single("1");
        alipay(pay);
        // The 9000 status the test sets gives the success popup, and the screen stays open.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        click(pay.findViewById(R.id.pay_bt));
        Harness.waitFor("success popup", () -> shown(R.id.set_bt) != null);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void theOrderReachesTheServerAsEntered() {
        ApplyAddActivity add = form("1");
        click(add.findViewById(R.id.item_date2_bt));
        // Level index 1 with two team rows: 2 × 30 gives ¥60.00, both on the pay button and as the
        // order's price.
        Forms.pick(1);
        Forms.check(add.findViewById(R.id.cs_rg), R.id.tt_rb);
        fill(row(add, 0), "张三", ID1);
        click(add.findViewById(R.id.add_bt));
        fill(row(add, 1), "李四", ID2);
        PayActivity pay = Forms.submit(add);
        assertEquals("确认支付 ¥60.00", Forms.text(pay, R.id.pay_bt));
        alipay(pay);
        click(pay.findViewById(R.id.pay_bt));
        Harness.waitFor("Alipay answer", pay::isFinishing);
        List<JsonObject> orders = Harness.server().orders();
        // The last order stored is this test's, since it pays last.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("1", order.get("matchId").getAsString());
        assertEquals(UserManager.getUserId(), order.get("userId").getAsString());
        // mode, levelId and payType are pinned as the form sends them for team mode, the chosen
        // level and the Alipay row.
        assertEquals("1", order.get("mode").getAsString());
        assertEquals("4", order.get("levelId").getAsString());
        assertEquals("2", order.get("payType").getAsString());
        assertEquals("60.00", order.get("price").getAsString());
        // matchs holds the entries as a JSON array inside a string, in row order, so entry 1 is
        // the second row.
        JsonArray entries = JsonParser.parseString(order.get("matchs").getAsString()).getAsJsonArray();
        assertEquals("李四", entries.get(1).getAsJsonObject().get("userName").getAsString());
        assertEquals(ID2, entries.get(1).getAsJsonObject().get("identity").getAsString());
    }

    @Test
    public void aClosedRaceIsRefusedWhenPaying() {
        // Race 3's entry gets as far as the payment screen; the refusal comes only on paying, as a
        // toast, and the screen stays open.
        PayActivity pay = single("3");
        click(pay.findViewById(R.id.pay_bt));
        Harness.waitFor("refusal", () -> "赛事报名已结束".equals(Forms.toast()));
        assertFalse(pay.isFinishing());
    }
}
