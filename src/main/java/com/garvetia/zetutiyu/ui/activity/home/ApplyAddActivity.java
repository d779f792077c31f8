/*
 * Runs the sign-up screen for one match: it shows the match's sign-up and event dates, place and
 * phone, and lets the user pick a match level and, for the level whose id is "5", a sub-level. The
 * radio group switches between an individual form (applyType "0", page 0) and a team form
 * (applyType "1", page 1); the two fragment classes hold those forms' entries. The level picker
 * and the radio group keep the count and amount summary in step with the chosen price and the
 * entries begun. Submitting runs a chain: local validation, presenter.checkEntries, VerifySuccess
 * asking for the entry notice, ProtocolMySuccess showing it in a popup, and the popup button
 * packing everything into an ApplyInfo for PayActivity.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.adapter.MainPagerAdapter;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.ApplyBean;
import com.garvetia.zetutiyu.bean.ApplydetailsBean;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.bean.ProvinceBean;
import com.garvetia.zetutiyu.bean.UserManager;
import com.garvetia.zetutiyu.contract.Registration;
import com.garvetia.zetutiyu.presenter.CompetitionPresenter;
import com.garvetia.zetutiyu.mvp.model.ApplyInfo;
import com.garvetia.zetutiyu.popup.ApplyPopup;
import com.garvetia.zetutiyu.ui.fragment.apply.ApplyAdd1Fragment;
import com.garvetia.zetutiyu.ui.fragment.apply.ApplyAdd2Fragment;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ApplyAddActivity extends BaseActivity implements Registration.View2 {
    @BindView(R.id.apply_hp)
    HackyViewPager applyHp;
    @BindView(R.id.applydateil_title)
    TextView applydateilTitle;
    @BindView(R.id.applydateil_date_tv)
    TextView applydateilDateTv;
    @BindView(R.id.applydateil_date1_tv)
    TextView applydateilDate1Tv;
    @BindView(R.id.applydateil_date2_tv)
    TextView applydateilDate2Tv;
    @BindView(R.id.applydateil_date3_tv)
    TextView applydateilDate3Tv;
    @BindView(R.id.applydateil_date4_tv)
    TextView applydateilDate4Tv;

    /**
     * Match whose levels, prices, title and dates drive the whole screen; it is read in
     * initViewAndData, in ProvinceSuccess and inside every picker and popup listener.
     */
    private static ApplydetailsBean applyDetails;

    CompetitionPresenter presenter;
    /**
     * Set from the individual fragment when bm_bt is clicked, then read by the popup button, so it
     * holds the entry that passed validation.
     */
    ApplyBean singleApply;
    /**
     * Set from the team fragment when bm_bt is clicked; the popup button serializes it and prices
     * every element in it.
     */
    List<ApplyBean> applyList;

    @BindView(R.id.cs_rg)
    RadioGroup csRg;

    @BindView(R.id.gr_rb)
    RadioButton grRb;
    @BindView(R.id.tt_rb)
    RadioButton ttRb;
    @BindView(R.id.item_date_bt)
    TextView itemDateBt;
    @BindView(R.id.item_date2_bt)
    TextView itemDate2Bt;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.bm_bt)
    Button bmBt;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.num_tv)
    TextView numTv;

    List<ProvinceBean> provinces;

    /**
     * Holds a sub-level id only while a level with id "5" is chosen; any other level pick resets
     * it to "". It reaches ApplyInfo through setUserPhone.
     */
    private String subTypeId = "";
    /**
     * Two fixed decimals for team totals, e.g. 3 entries at 25.5 give 76.5, shown as "76.50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * "0" means the individual page is active, "1" the team page; every summary, submit and
     * payment branch switches on this string.
     */
    String applyType = "0";
    /**
     * Price of the chosen level kept as the server's string; each use parses it with
     * Double.parseDouble, so it must hold a number.
     */
    String price = "0";
    String typeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_add;
    }

    public static void setApplyDetails(ApplydetailsBean applyDetails) {
        ApplyAddActivity.applyDetails = applyDetails;
    }

    /**
     * Treats an entry as begun when any one of six fields is non-empty, so a single typed name
     * makes it count in the summary. Each getter must return a non-null string, because equals is
     * called on it directly.
     */
    public static boolean isStarted(ApplyBean applyBean) {
        if (!applyBean.getUserName().equals("")) return true;
        if (!applyBean.getSex().equals("")) return true;
        if (!applyBean.getIdentity().equals("")) return true;
        if (!applyBean.getUserPhone().equals("")) return true;
        if (!applyBean.getProvince().equals("")) return true;
        if (!applyBean.getDressSize().equals("")) return true;
        return false;
    }

    /**
     * Returns true when the entry fails a check, so callers stop on true; index -1 selects the
     * messages without a team position.
     */
    private boolean validateSingle(ApplyBean bean) {
        return validateIndexed(bean, -1);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast and
     * returning true. An index of 0 or more adds a 1-based team position, e.g. index 2 gives
     * "团体第3个请输入姓名". The ID number must also pass the exact 18-digit ID card check and the phone
     * number the exact mobile check, both after their emptiness checks.
     */
    private boolean validateIndexed(ApplyBean bean, int index) {
        if (bean.getUserName().equals("")) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个请输入姓名");
            else ToastUtils.showShort("请输入姓名");
            return true;
        }
        if (bean.getSex().equals("")) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个请选择性别");
            else ToastUtils.showShort("请选择性别");
            return true;
        }
        if (bean.getIdentity().equals("")) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个请输入身份证号");
            else ToastUtils.showShort("请输入身份证号");
            return true;
        }
        if (!RegexUtils.isIDCard18Exact(bean.getIdentity())) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个身份证错误");
            else ToastUtils.showShort("身份证错误");
            return true;
        }
        if (bean.getUserPhone().equals("")) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个请输入手机号");
            else ToastUtils.showShort("请输入手机号");
            return true;
        }
        if (!RegexUtils.isMobileExact(bean.getUserPhone())) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个手机号不正确");
            else ToastUtils.showShort("手机号不正确");
            return true;
        }
        if (bean.getProvince().equals("")) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个请选择区域");
            else ToastUtils.showShort("请选择区域");
            return true;
        }
        if (bean.getDressSize().equals("")) {
            if (index >= 0) ToastUtils.showShort("团体第" + (index + 1) + "个请选择衣服尺寸");
            else ToastUtils.showShort("请选择衣服尺寸");
            return true;
        }
        return false;
    }

    TextView protocolTv;
    ApplyPopup applyPopup;

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.parseColor("#18A4FB"));
        titleTv.setText("立即报名");
        titleTv.setTextColor(Color.WHITE);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleRl.setBackgroundResource(R.color.register_tab);

        // An "applydetails" extra names the match and replaces the static value; without one, the
        // value set through setApplyDetails is used. The static field keeps its value across
        // launches of this activity while the process lives, so a later launch reuses it unless it
        // is set again.
        if (applyDetails == null || getIntent().hasExtra("applydetails")) {
            BmLogD(getIntent().getExtras().getString("applydetails"));
            applyDetails = GsonUtils.fromJson(getIntent().getExtras().getString("applydetails"), ApplydetailsBean.class);
        }
        presenter = new CompetitionPresenter();
        initPresenters(presenter);

        // ProvinceSuccess builds both pages and wires the radio group, so neither tab works until
        // this call succeeds.
        presenter.loadProvinces();

        List<String> levelNames = new ArrayList<>();
        List<String> subLevelNames = new ArrayList<>();
        // With no levels, price stays "0", typeId stays "", and both pickers are built from empty
        // lists.
        if (applyDetails.getAtbilstMatchLevels() != null && applyDetails.getAtbilstMatchLevels().size() > 0) {
            //初始化小项目ID（第一个项目名称）
            itemDate2Bt.setText(applyDetails.getAtbilstMatchLevels().get(0).getName());
            // The first level is the default until the user picks another, so a submission without
            // touching the picker uses its price and id.
            price = applyDetails.getAtbilstMatchLevels().get(0).getPrice();
            typeId = applyDetails.getAtbilstMatchLevels().get(0).getId();
            for (ApplydetailsBean.AAtbilstTypesBean bean : applyDetails.getAtbilstMatchLevels()) {
                levelNames.add(bean.getName());
            }
            // Only a level with id "5" has sub-levels; the type row is shown and a sub-level
            // picker is built for it.
            if (applyDetails.getAtbilstMatchLevels().get(0).getId().equals("5")) {
                typeLl.setVisibility(View.VISIBLE);
                for (ApplydetailsBean.AAtbilstTypesBean.AtbilstMatchLevelsBean beans : applyDetails.getAtbilstMatchLevels().get(0).getAtbilstMatchLevels()) {
                    subLevelNames.add(beans.getName());
                }
                // Until a sub-level is picked, subTypeId holds this first level's own id, not the
                // id of a sub-level.
                subTypeId = applyDetails.getAtbilstMatchLevels().get(0).getId();
                subTypePicker = new SinglePicker<>(this, subLevelNames);
                subTypePicker.n0(true);
                subTypePicker.o(false);
                subTypePicker.setCancelText("取消");
                subTypePicker.setCancelTextColor(Color.parseColor("#999999"));
                subTypePicker.setSubmitText("确认");
                subTypePicker.setTopBackgroundColor(Color.parseColor("#EEEEEE"));
                subTypePicker.setSubmitTextColor(Color.parseColor("#18A4FB"));
                subTypePicker.setTopLineColor(Color.parseColor("#EEEEEE"));

                subTypePicker.setOnItemPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String itemValue) {
                        itemDateBt.setText(itemValue);
                        if (applyDetails.getAtbilstMatchLevels().get(0).getId().equals("5")) {
                            subTypeId = applyDetails.getAtbilstMatchLevels().get(0).getAtbilstMatchLevels().get(position).getId();
                        } else {
                            subTypeId = "";
                        }
                    }
                });
            }
        }
        // Built in every case; levelNames follows the order of getAtbilstMatchLevels, which lets
        // the listener index the levels with the picked position.
        levelPicker = new SinglePicker<>(this, levelNames);
        levelPicker.n0(true);
        levelPicker.o(false);
        levelPicker.setCancelText("取消");
        levelPicker.setCancelTextColor(Color.parseColor("#999999"));
        levelPicker.setSubmitText("确认");
        levelPicker.setTopBackgroundColor(Color.parseColor("#EEEEEE"));
        levelPicker.setSubmitTextColor(Color.parseColor("#18A4FB"));
        levelPicker.setTopLineColor(Color.parseColor("#EEEEEE"));

        levelPicker.setOnItemPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String itemValue) {
                itemDate2Bt.setText(itemValue);
                // The picked position maps straight to a level because levelNames was filled in
                // the same order.
                typeId = applyDetails.getAtbilstMatchLevels().get(position).getId();
                price = applyDetails.getAtbilstMatchLevels().get(position).getPrice();
                // Both fragment classes get the new price, so totals they compute use the same
                // value as this summary.
                ApplyAdd1Fragment.setPrice(Double.parseDouble(price));
                ApplyAdd2Fragment.setPrice(Double.parseDouble(price));
                // Recomputes the summary for the active page only. Individual: 1 and the raw price
                // string if the entry is begun, else 0. Team: begun entries times the price, e.g.
                // 2 begun at "30" give "60.00".
                if ("0".equals(applyType)) {
                    if (isStarted(ApplyAdd1Fragment.getApplyBean())) {
                        numTv.setText(getString(R.string.num_tv, "1"));
                        moneyTv.setText(getString(R.string.money_tv, "" + price));
                    } else {
                        numTv.setText(getString(R.string.num_tv, "0"));
                        moneyTv.setText(getString(R.string.money_tv, "0"));
                    }
                } else {
                    int count = 0;
                    for (ApplyBean applyBean : ApplyAdd2Fragment.getApplyBeans()) {
                        if (isStarted(applyBean)) {
                            count++;
                        }
                    }
                    numTv.setText(getString(R.string.num_tv, count + ""));
                    moneyTv.setText(getString(R.string.money_tv, moneyFormat.format(count * Double.parseDouble(price))));
                }

                // Picking another level with id "5" rebuilds the sub-level list and picker from
                // that level; any other level hides the row and clears subTypeId.
                if (applyDetails.getAtbilstMatchLevels().get(position).getId().equals("5")) {
                    typeLl.setVisibility(View.VISIBLE);
                    // A level with id "5" but no sub-levels shows the row yet leaves the previous
                    // name, subTypeId and picker in place.
                    if (applyDetails.getAtbilstMatchLevels().get(position).getAtbilstMatchLevels() != null && applyDetails.getAtbilstMatchLevels().get(position).getAtbilstMatchLevels().size() >= 1) {
                        itemDateBt.setText(applyDetails.getAtbilstMatchLevels().get(position).getAtbilstMatchLevels().get(0).getName());
                        // subLevelNames is cleared in place and refilled from the chosen level's
                        // sub-levels. The first sub-level becomes the shown name and subTypeId.
                        subLevelNames.removeAll(subLevelNames);
                        for (ApplydetailsBean.AAtbilstTypesBean.AtbilstMatchLevelsBean beans : applyDetails.getAtbilstMatchLevels().get(position).getAtbilstMatchLevels()) {
                            subLevelNames.add(beans.getName());
                            subTypeId = applyDetails.getAtbilstMatchLevels().get(position).getAtbilstMatchLevels().get(0).getId();
                            // The picker is rebuilt on every pass of this loop; the one left after
                            // the last pass, built with the full list, is the one item_date_bt
                            // opens.
                            subTypePicker = new SinglePicker<>(ApplyAddActivity.this, subLevelNames);
                            subTypePicker.n0(true);
                            subTypePicker.o(false);
                            subTypePicker.setCancelText("取消");
                            subTypePicker.setCancelTextColor(Color.parseColor("#999999"));
                            subTypePicker.setSubmitText("确认");
                            subTypePicker.setTopBackgroundColor(Color.parseColor("#EEEEEE"));
                            subTypePicker.setSubmitTextColor(Color.parseColor("#18A4FB"));
                            subTypePicker.setTopLineColor(Color.parseColor("#EEEEEE"));
                            subTypePicker.setOnItemPickListener(new OptionPicker.OnOptionPickListener() {
                                @Override
                                public void onOptionPicked(int index, String itemValue) {
                                    itemDateBt.setText(itemValue);
                                    if (applyDetails.getAtbilstMatchLevels().get(position).getId().equals("5")) {
                                        // index is the position inside the sub-level list, while
                                        // position is still the level picked in the outer
                                        // listener.
                                        subTypeId = applyDetails.getAtbilstMatchLevels().get(position).getAtbilstMatchLevels().get(index).getId();
                                    } else {
                                        subTypeId = "";
                                    }
                                }
                            });
                        }
                    }
                } else {
                    typeLl.setVisibility(View.GONE);
                    subTypeId = "";
                }
            }
        });

        // Both summaries start at zero until the user begins an entry or switches page.
        numTv.setText(getString(R.string.num_tv, "0"));
        moneyTv.setText(getString(R.string.money_tv, "0"));

        // Its content text is filled later by ProtocolMySuccess, just before the popup is shown.
        applyPopup = new ApplyPopup(this);
        applyPopup.setOutSideDismiss(true);
        View pView = applyPopup.getContentView();
        protocolTv = pView.findViewById(R.id.content_tv);
        Button ydBt = pView.findViewById(R.id.yd_bt);
        // Last step of the submit chain. It runs only after bm_bt has set singleApply or applyList
        // and the entry notice has been shown.
        ydBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyInfo applyInfo = new ApplyInfo();
                // The entries go into the zone field as a JSON array and the amount into
                // dressSize. An individual entry is wrapped in a one-element list and charged the
                // raw price string. A team is charged price times applyList.size(), counting every
                // entry in the list, e.g. 4 entries at "20" give "80.00".
                if (applyType.equals("0")) {
                    List<ApplyBean> applys = new ArrayList<>();
                    applys.add(singleApply);
                    applyInfo.setZone(GsonUtils.toJson(applys));
                    applyInfo.setDressSize(price + "");
                } else if (applyType.equals("1")) {
                    applyInfo.setZone(GsonUtils.toJson(applyList));
                    applyInfo.setDressSize(moneyFormat.format(Double.parseDouble(price) * applyList.size()));
                }
                // The remaining fields carry the match id, the current user id, applyType,
                // subTypeId and typeId, in that order of calls.
                applyInfo.setUserName(applyDetails.getId());
                applyInfo.setProvince(UserManager.getUserId());
                applyInfo.setTown(applyType);
                applyInfo.setUserPhone(subTypeId);
                applyInfo.setRemark(typeId);
                // PayActivity gets the model through a static setter before it is started, so the
                // setter must run first.
                PayActivity.setApplyAddModel(applyInfo);
                com.blankj.utilcode.util.ActivityUtils.startActivity(PayActivity.class);
                applyPopup.dismiss();
            }
        });
    }

    /**
     * Reached after presenter.checkEntries accepts the entries; the entry notice it asks for
     * arrives in ProtocolMySuccess.
     */
    @Override
    public void VerifySuccess() {
        presenter.loadEntryNotice();
    }

    @Override
    public void ProtocolMySuccess(ProtocolBean protocolBean) {
        // protocolTv comes from the popup built in initViewAndData, so this callback depends on
        // that setup having run.
        protocolTv.setText(protocolBean.getContent());
        applyPopup.showPopupWindow();
    }

    /**
     * Builds both pages here rather than in initViewAndData, so neither fragment exists until the
     * province list arrives. Provinces and the current price are pushed to each fragment class,
     * and each new fragment gets the money and count views for its own updates.
     */
    @Override
    public void ProvinceSuccess(List<ProvinceBean> provinceBeans) {
        provinces = provinceBeans;
        LinkedList<Fragment> fragments = new LinkedList<>();
        ApplyAdd1Fragment fragment1 = new ApplyAdd1Fragment();
        fragment1.setSummaryViews(moneyTv, numTv);
        fragments.add(fragment1);
        ApplyAdd1Fragment.setProvinces(provinces);
        ApplyAdd1Fragment.setPrice(Double.parseDouble(price));
        ApplyAdd2Fragment fragment2 = new ApplyAdd2Fragment();
        fragment2.setSummaryViews(moneyTv, numTv);
        fragments.add(fragment2);
        ApplyAdd2Fragment.setProvinces(provinces);
        ApplyAdd2Fragment.setPrice(Double.parseDouble(price));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state.
        applyHp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // The page is switched by the radio listener below through setCurrentItem.
        applyHp.setLocked(true);
        csRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The form area is resized to fit the page: 320dp for the individual form, 420dp
                // for the team form.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mbLl.getLayoutParams(); //取控件当前的布局参数
                switch (checkedId) {
                    case R.id.gr_rb:
                        applyType = "0";
                        layoutParams.height = SizeUtils.dp2px(320);
                        mbLl.setLayoutParams(layoutParams);
                        applyHp.setCurrentItem(0);
                        // Switching tabs recomputes the summary with the same rules as the level
                        // picker, so both paths give the same figures.
                        if (isStarted(ApplyAdd1Fragment.getApplyBean())) {
                            numTv.setText(getString(R.string.num_tv, "1"));
                            moneyTv.setText(getString(R.string.money_tv, "" + price));
                        } else {
                            numTv.setText(getString(R.string.num_tv, "0"));
                            moneyTv.setText(getString(R.string.money_tv, "0"));
                        }


                        break;
                    case R.id.tt_rb:
                        applyType = "1";
                        layoutParams.height = SizeUtils.dp2px(420);
                        mbLl.setLayoutParams(layoutParams);
                        applyHp.setCurrentItem(1);
                        int count = 0;

                        // Counts only begun team entries, e.g. 3 begun of 5 at price "40" show 3
                        // and "120.00".
                        for (ApplyBean applyBean : ApplyAdd2Fragment.getApplyBeans()) {
                            if (isStarted(applyBean)) {
                                count++;
                            }
                        }
                        numTv.setText(getString(R.string.num_tv, count + ""));
                        moneyTv.setText(getString(R.string.money_tv, moneyFormat.format(count * Double.parseDouble(price))));

                        break;
                }
            }
        });
        //设置赛事详情
        applydateilTitle.setText(applyDetails.getTitle());
        // Each range is shown as start and end joined by "  至  " inside its string resource.
        applydateilDateTv.setText(getString(R.string.item_applydateil_tv, applyDetails.getSignUpTimeStart() + "  至  " + applyDetails.getSignUpTimeEnd()));
        applydateilDate1Tv.setText(getString(R.string.item_applydateil1_tv, applyDetails.getActivityTimeStart() + "  至  " + applyDetails.getActivityTimeEnd()));
        applydateilDate2Tv.setText(getString(R.string.item_applydateil2_tv, applyDetails.getPlace()));
        applydateilDate3Tv.setText(getString(R.string.item_applydateil3_tv, applyDetails.getPhone()));
        // The fourth detail line is always left empty.
        applydateilDate4Tv.setText("");
    }

    SinglePicker<String> levelPicker;
    SinglePicker<String> subTypePicker;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.mb_ll)
    LinearLayout mbLl;

    @OnClick({R.id.back_bt, R.id.right_text_bt, R.id.right_icon_bt, R.id.item_date_bt, R.id.bm_bt, R.id.item_date2_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_date_bt:
                // subTypePicker is first assigned when the first level has id "5", or after a pick
                // of a level with id "5" that has sub-levels.
                subTypePicker.show();

                break;
            case R.id.item_date2_bt:
                levelPicker.show();
                break;
            case R.id.back_bt:
                finish();
                break;
            case R.id.bm_bt:
                // Submission only validates locally and calls the presenter; payment starts later
                // from the popup button after VerifySuccess and ProtocolMySuccess.
                if (applyType.equals("0")) {
                    singleApply = ApplyAdd1Fragment.getApplyBean();
                    if (validateSingle(singleApply)) {
                        return;
                    }

                    // The individual entry is sent as a one-element JSON array, the same shape as
                    // a team submission.
                    List<ApplyBean> applys = new ArrayList<>();
                    applys.add(singleApply);
                    String applyModel = GsonUtils.toJson(applys);
                    presenter.checkEntries(applyModel);
                } else if (applyType.equals("1")) {
                    applyList = ApplyAdd2Fragment.getApplyBeans();
                    // Team entries are validated in list order and the first failing one stops the
                    // submission; its toast names its 1-based position.
                    for (int j = 0; j < applyList.size(); j++) {
                        ApplyBean bean = applyList.get(j);
                        if (validateIndexed(bean, j)) {
                            return;
                        }
                    }
                    String applyModel = GsonUtils.toJson(applyList);
                    presenter.checkEntries(applyModel);
                }
                break;
        }
    }
}
