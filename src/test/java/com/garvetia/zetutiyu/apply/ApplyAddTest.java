/*
 * Drives the race entry form through Robolectric, starting from a logged-in user's sign-up and
 * covering both the single page and the team list of rows. Each test gets its form from
 * Forms.form, fills fields through Forms' helpers, and then reads back toasts, dialogs, the count
 * and total, or the next started screen. Forms.close runs after each test and destroys every
 * activity the test started. The static entry list read from ApplyAdd2Fragment is checked
 * directly, so its contents after row edits are part of what is pinned.
 */
package com.garvetia.zetutiyu.apply;

import static com.garvetia.zetutiyu.apply.Forms.ID1;
import static com.garvetia.zetutiyu.apply.Forms.check;
import static com.garvetia.zetutiyu.apply.Forms.click;
import static com.garvetia.zetutiyu.apply.Forms.fill;
import static com.garvetia.zetutiyu.apply.Forms.form;
import static com.garvetia.zetutiyu.apply.Forms.pick;
import static com.garvetia.zetutiyu.apply.Forms.row;
import static com.garvetia.zetutiyu.apply.Forms.single;
import static com.garvetia.zetutiyu.apply.Forms.text;
import static com.garvetia.zetutiyu.apply.Forms.toast;
import static com.garvetia.zetutiyu.apply.Forms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.ui.activity.home.ApplyAddActivity;
import com.garvetia.zetutiyu.ui.activity.home.PayActivity;
import com.garvetia.zetutiyu.ui.fragment.apply.ApplyAdd2Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J32-J35: the entry form, single and team, its level pickers, checks, the server check and the rules. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAddTest {

    @After
    public void tearDown() {
        Forms.close();
    }

    /**
     * Switches the form to team mode by checking the team radio button in the mode group; the team
     * rows are only used after this.
     */
    private static void team(ApplyAddActivity add) {
        check(add.findViewById(R.id.cs_rg), R.id.tt_rb);
    }

    private static String submitMessage(ApplyAddActivity add) {
        // Toast state is reset first so that a toast left from an earlier submit cannot satisfy
        // the wait, and the message returned is the one this submit raised.
        ShadowToast.reset();
        click(add.findViewById(R.id.bm_bt));
        Harness.waitFor("toast", () -> toast() != null);
        return toast();
    }

    @Test
    public void aSingleEntryPassesTheChecksAndTheRulesLeadToPayment() {
        ApplyAddActivity add = form("1");
        fill(single(add), "张三", ID1);
        // The region text is whatever the picker's first entry yields, because fill always picks
        // index 0.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) single(add).findViewById(R.id.cs_tv)).getText().toString());
        click(add.findViewById(R.id.bm_bt));
        // Submitting a valid single entry opens the rules popup instead of moving on at once;
        // payment starts only after the popup's button is pressed.
        Harness.waitFor("rules popup", () -> Forms.shown(R.id.content_tv) != null);
        TextView rules = Forms.shown(R.id.content_tv).findViewById(R.id.content_tv);
        assertEquals(true, rules.getText().toString().startsWith("参赛须知"));
        click(Forms.shown(R.id.yd_bt).findViewById(R.id.yd_bt));
        PayActivity pay = Forms.next();
        // One entry at the default level gives a price of 120.
        assertEquals("确认支付 ¥120", text(pay, R.id.pay_bt));
    }

    @Test
    public void theChecksRunInOrder() {
        ApplyAddActivity add = form("1");
        // Each step fixes exactly the field the last message named, so each assertion shows that a
        // check only runs once every earlier one passes: name, gender, ID number present and then
        // valid, phone present and then valid, region, size.
        View page = single(add);
        assertEquals("请输入姓名", submitMessage(add));
        type(page, R.id.name_et, "张三");
        assertEquals("请选择性别", submitMessage(add));
        check(page, R.id.nan_rb);
        assertEquals("请输入身份证号", submitMessage(add));
        // An 18-character ID number that the form still refuses, and the refusal comes before the
        // phone check.
        type(page, R.id.sfz_et, "330106199001011231");
        assertEquals("身份证错误", submitMessage(add));
        type(page, R.id.sfz_et, ID1);
        assertEquals("请输入手机号", submitMessage(add));
        // A number starting 128 is refused, while the 138 number below passes.
        type(page, R.id.lxfs_et, "12812345678");
        assertEquals("手机号不正确", submitMessage(add));
        type(page, R.id.lxfs_et, "13812345678");
        assertEquals("请选择区域", submitMessage(add));
        click(page.findViewById(R.id.cs_tv));
        pick(0);
        assertEquals("请选择衣服尺寸", submitMessage(add));
    }

    @Test
    public void aTeamCheckNamesTheFirstBadRow() {
        ApplyAddActivity add = form("1");
        team(add);
        fill(row(add, 0), "张三", ID1);
        // add_bt appends a second row; only its name is set, so it fails on gender.
        click(add.findViewById(R.id.add_bt));
        type(row(add, 1), R.id.name_et, "李四");
        // Row messages count from one, so the second row is named 第2个.
        assertEquals("团体第2个请选择性别", submitMessage(add));
    }

    @Test
    public void theServerCheckRefusesARepeatedIdNumber() {
        ApplyAddActivity add = form("1");
        team(add);
        fill(row(add, 0), "张三", ID1);
        click(add.findViewById(R.id.add_bt));
        // Both rows carry the same ID1, so the local checks pass and the refusal comes from the
        // server, naming the one-based index of the repeat; no rules popup follows.
        fill(row(add, 1), "李四", ID1);
        assertEquals("第2个报名人身份证号重复", submitMessage(add));
        assertNull(Forms.shown(R.id.yd_bt));
    }

    @Test
    public void teamRowsAreAddedAndRemovedButNotTheLast() {
        ApplyAddActivity add = form("1");
        team(add);
        type(row(add, 0), R.id.name_et, "张三");
        click(add.findViewById(R.id.add_bt));
        type(row(add, 1), R.id.name_et, "李四");
        assertEquals("第2个", ((TextView) row(add, 1).findViewById(R.id.index_tv)).getText().toString());
        // Deleting row 0 shifts the second row up, and the wait covers the rebind that renumbers
        // it to 第1个.
        click(row(add, 0).findViewById(R.id.delete_iv));
        Harness.waitFor("rebind", () -> ((TextView) row(add, 0).findViewById(R.id.index_tv)).getText().toString().equals("第1个"));
        assertEquals("李四", ((TextView) row(add, 0).findViewById(R.id.name_et)).getText().toString());
        assertEquals(1, ApplyAdd2Fragment.getApplyBeans().size());
        assertEquals("李四", ApplyAdd2Fragment.getApplyBeans().get(0).getUserName());
        // With one row left, delete is refused with a toast and the list keeps its single entry.
        click(row(add, 0).findViewById(R.id.delete_iv));
        assertEquals("已经最后一个", toast());
        assertEquals(1, ApplyAdd2Fragment.getApplyBeans().size());
    }

    @Test
    public void anEntryCountsOnceAnyFieldIsSetAndTheTotalIsCountTimesPrice() {
        ApplyAddActivity add = form("1");
        assertEquals("共0人", text(add, R.id.num_tv));
        // Setting one field on the single page, here a size, is enough for the entry to count.
        check(single(add), R.id.l_rb);
        assertEquals("共1人", text(add, R.id.num_tv));
        // Single mode prints the total with one decimal and team mode below prints two: 1 × 120
        // reads ¥120.0, while 2 × 120 reads ¥240.00.
        assertEquals("合计：¥120.0", text(add, R.id.money_tv));
        team(add);
        // After the switch to team only team rows count, so the single page's entry no longer
        // does.
        assertEquals("共0人", text(add, R.id.num_tv));
        type(row(add, 0), R.id.lxfs_et, "138");
        click(add.findViewById(R.id.add_bt));
        check(row(add, 1), R.id.nan_rb);
        assertEquals("共2人", text(add, R.id.num_tv));
        assertEquals("合计：¥240.00", text(add, R.id.money_tv));
        // Clearing row 0's phone leaves that row with no field set, so it drops out and 1 × 120
        // gives ¥120.00.
        type(row(add, 0), R.id.lxfs_et, "");
        assertEquals("共1人", text(add, R.id.num_tv));
        assertEquals("合计：¥120.00", text(add, R.id.money_tv));
    }

    @Test
    public void theLevelPickerSetsThePriceAndOnlyLevel5HasSubLevels() {
        ApplyAddActivity add = form("1");
        assertEquals("分组赛", text(add, R.id.item_date2_bt));
        // The default level 分组赛 has sub-levels, shown in type_ll.
        assertEquals(View.VISIBLE, add.findViewById(R.id.type_ll).getVisibility());
        team(add);
        type(row(add, 0), R.id.name_et, "张三");
        click(add.findViewById(R.id.item_date2_bt));
        // Index 1 is 线上赛, which has no sub-levels; with one named row the total becomes 1 × 30 =
        // ¥30.00.
        pick(1);
        assertEquals("线上赛", text(add, R.id.item_date2_bt));
        assertEquals(View.GONE, add.findViewById(R.id.type_ll).getVisibility());
        assertEquals("合计：¥30.00", text(add, R.id.money_tv));
        click(add.findViewById(R.id.item_date2_bt));
        pick(0);
        assertEquals(View.VISIBLE, add.findViewById(R.id.type_ll).getVisibility());
        // Back at index 0 the sub-level picker shows again with its first entry, and index 1 of
        // that picker is 女子组.
        assertEquals("男子组", text(add, R.id.item_date_bt));
        click(add.findViewById(R.id.item_date_bt));
        pick(1);
        assertEquals("女子组", text(add, R.id.item_date_bt));
    }

    @Test
    public void anExtraOpensTheMatchItNamesAfterAnEarlierSignUp() {
        // form("1") runs only for the logged-in user it leaves behind; the form it opened is then
        // destroyed.
        form("1");
        Forms.close();
        // The applydetails extra is a JSON race with its own id, title and single level, and the
        // form opens on that level instead of race 1's default.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAddActivity.class).putExtra("applydetails",
                "{\"id\":\"2\",\"title\":\"千岛湖环湖骑行赛\",\"atbilstMatchLevels\":[{\"id\":\"1\",\"name\":\"全程120公里\",\"price\":\"200\"}]}");
        assertEquals("全程120公里", text(Forms.start(ApplyAddActivity.class, intent), R.id.item_date2_bt));
    }
}
