/*
 * Shows a match's published results, reloading them through PublicityDetailPresenter on every
 * resume and drawing each response in PublicitySuccess. That method shows the title and date
 * range, puts the first three results in fixed top slots and the rest in a list. The current match
 * id, type id, level id, picked names and indexes sit in static fields. They are set before the
 * screen opens (static setters or intent extras), changed by the type and level pickers, and read
 * again by the next load. A type whose id is "5" holds its results per level, and any other type
 * holds them directly. The search button passes the current selection on to
 * PublicitySearchActivity.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.garvetia.zetutiyu.bean.PublicitydetailsBean;
import com.garvetia.zetutiyu.contract.PublicityDetail;
import com.garvetia.zetutiyu.presenter.PublicityDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view. Every load goes through loadPublicityDetail(match id, level id,
 * type id), and each response arrives in PublicitySuccess, which rebuilds the list and both
 * pickers from it.
 */
public class PublicityActivity extends BaseActivity implements PublicityDetail.View2{

    @BindView(R.id.back_bt)
    ImageView backBt;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.right_text_bt)
    TextView rightTextBt;
    @BindView(R.id.right_icon_bt)
    ImageView rightIconBt;
    @BindView(R.id.item_title_tv)
    TextView itemTitleTv;
    /**
     * Level label. It shows the current level name, and tapping it opens levelPicker.
     */
    @BindView(R.id.item_date_bt)
    TextView itemDateBt;
    @BindView(R.id.bublicity_date_tv)
    TextView bublicityDateTv;
    /**
     * Row holding the level label. It is visible only while the current type is the levelled one.
     */
    @BindView(R.id.types_ll)
    LinearLayout typesLl;
    /**
     * Type label. It shows the current type name, and tapping it opens typePicker.
     */
    @BindView(R.id.item_date2_bt)
    TextView itemDate2Bt;
    /**
     * Result list. After the top three are moved into the fixed slots, it holds the results from
     * the fourth onward.
     */
    @BindView(R.id.publicity_rl)
    RecyclerView publicityRl;
    @BindView(R.id.search_tv)
    TextView searchTt;
    /**
     * First top slot: user name, user number, spent time and round avatar. Slots two and three use
     * the same four views with 2 and 3 in their ids.
     */
    @BindView(R.id.name1_tv)
    TextView name1Tv;
    @BindView(R.id.mc1_tv)
    TextView mc1Tv;
    @BindView(R.id.data1_tv)
    TextView data1Tv;
    @BindView(R.id.tx1_iv)
    ImageView tx1Iv;
    @BindView(R.id.name2_tv)
    TextView name2Tv;
    @BindView(R.id.mc2_tv)
    TextView mc2Tv;
    @BindView(R.id.data2_tv)
    TextView data2Tv;
    @BindView(R.id.tx2_iv)
    ImageView tx2Iv;
    @BindView(R.id.name3_tv)
    TextView name3Tv;
    @BindView(R.id.mc3_tv)
    TextView mc3Tv;
    @BindView(R.id.data3_tv)
    TextView data3Tv;
    @BindView(R.id.tx3_iv)
    ImageView tx3Iv;
    PublicityDetailPresenter presenter;
    /**
     * Static, so its value outlasts this screen and carries into any later instance while the
     * class stays loaded.
     */
    private static String mode = "";
    /**
     * Names the user picked. Empty means nothing has been picked, and then the labels keep the
     * values PublicitySuccess derives from the response.
     */
    private static String levelName = "";
    private static String typeName = "";
    /**
     * Positions in the response's type list and in that type's level list. PublicitySuccess reads
     * results from these positions and does not look them up by id.
     */
    private static int levelIndex = 0;
    private static int typeIndex = 0;
    /**
     * The ids sent with every load, on resume and from the pickers.
     */
    private static String matchId = "";
    private static String atbilstTypeId = "";
    private static String levelId = "";
    /**
     * Rebuilt from each successful response and left null before the first one arrives.
     */
    SinglePicker<String> levelPicker;
    SinglePicker<String> typePicker;
    /**
     * Circle-crop options shared by the four avatar loads, including the blank loads that reset a
     * slot to its placeholder.
     */
    RequestOptions requestOptions;
    /**
     * If the screen is then opened with extras, the "typeid" extra replaces this value.
     */
    public static void setId(String id){
        matchId = id;
    }

    /**
     * A new type resets the picked names and both indexes to 0, so stale positions from another
     * type are not used against a new response.
     */
    public static void setTypeId(String id){
        atbilstTypeId = id;
        levelName = "";
        typeName = "";
        typeIndex=0;
        levelIndex=0;
    }

    /**
     * Only the level id changes here. The picked names and indexes stay as they were.
     */
    public static void setlevelId(String levelid){
        levelId = levelid;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        titleTv.setText("成绩公示");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.WHITE);
        rightTextBt.setTextSize(13);
        rightTextBt.setTextColor(Color.WHITE);
        rightTextBt.setText("更多公示");
        // onResume calls the presenter, so it has to be created and registered here.
        presenter = new PublicityDetailPresenter();
        initPresenters(presenter);
        // When extras are present, a missing key reads as "". That clears any value set through
        // the static setters before this screen opened; the type id goes through setTypeId, which
        // also clears the names and indexes an earlier visit left.
        if (getIntent().getExtras()!=null){
            matchId = getIntent().getExtras().getString("typeid","");
            setTypeId(getIntent().getExtras().getString("atbilstTypeId",""));
            levelId = getIntent().getExtras().getString("levelId","");
        }
        // Built here so it exists before the first response needs it.
        requestOptions = new RequestOptions().circleCrop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads on every resume, including the return from the search and "more" screens.
        // The middle argument is the level id: empty on the first load, then the level shown.
        presenter.loadPublicityDetail(matchId, levelId, atbilstTypeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicity;
    }

    @Override
    public void PublicitySuccess(PublicitydetailsBean bean) {
        // A new adapter for each response replaces the old list's rows, so results never pile up
        // across reloads.
        FastItemAdapter adapter = new FastItemAdapter();
        publicityRl.setLayoutManager(new LinearLayoutManager(this));
        publicityRl.setAdapter(adapter);
        List<String> typeList = new ArrayList<>();
        List<String> levelList = new ArrayList<>();
        // With a null or empty type list, the label section is skipped. typePicker is still built
        // with no options, and the slots fall through to the "no results" case.
        if (bean.getAAtbilstTypes()!=null&&bean.getAAtbilstTypes().size()>0) {
            // The first type's name is the default label. The loop below replaces it with the name
            // of the type whose id matches atbilstTypeId.
            itemDate2Bt.setText(bean.getAAtbilstTypes().get(0).getName());
            if (atbilstTypeId.equals("")){
                // With no type chosen yet, the first type becomes the current one, so the later
                // loads send its id.
                atbilstTypeId = bean.getAAtbilstTypes().get(0).getId();
            }
            // Only the first type's id decides which branch runs. In the else branch a later type
            // can still have id "5"; the type picker handles that.
            if (bean.getAAtbilstTypes().get(0).getId().equals("5")){
                // The level row shows only while the current type is this levelled one.
                typesLl.setVisibility(atbilstTypeId.equals("5") ? View.VISIBLE : View.GONE);
                for (PublicitydetailsBean.AAtbilstTypesBean item : bean.getAAtbilstTypes()){
                    if (!atbilstTypeId.equals("")){
                        if (item.getId().equals(atbilstTypeId)){
                            itemDate2Bt.setText(item.getName());
                        }
                    }
                    typeList.add(item.getName());
                }
                // Level names come from the first type only, while the pick callback below
                // resolves ids through typeIndex. The two agree because the level row, and so this
                // picker, is shown only while the first type is the current one.
                for (PublicitydetailsBean.AAtbilstTypesBean.AtbilstMatchLevelsBean item : bean.getAAtbilstTypes().get(0).getAtbilstMatchLevels()){
                    if (!levelId.equals("")){
                        if (item.getId().equals(levelId)){
                            itemDateBt.setText(item.getName());
                        }
                    }
                        levelList.add(item.getName());
                }
                // This runs after the loop, so the first level's name replaces any name the loop
                // matched. A level picked earlier comes back from levelName further down.
                itemDateBt.setText(levelList.get(0));
                levelPicker = new SinglePicker(this, levelList);
                levelPicker.n0(true);
                levelPicker.o(false);
                levelPicker.setCancelText("取消");
                levelPicker.setCancelTextColor(Color.parseColor("#999999"));
                levelPicker.setSubmitText("确认");
                levelPicker.setTopBackgroundColor(Color.parseColor("#EEEEEE"));
                levelPicker.setSubmitTextColor(Color.parseColor("#18A4FB"));
                levelPicker.setTopLineColor(Color.parseColor("#EEEEEE"));
                // Besides loading the picked level, this saves its name, index and id, so the next
                // resume and the label restore below show the same level.
                levelPicker.setOnItemPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String pick) {
                        itemDateBt.setText(pick);
                        presenter.loadPublicityDetail(matchId, bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(position).getId(),bean.getAAtbilstTypes().get(typeIndex).getId());
                        levelName = pick;
                        levelIndex = position;
                        levelId = bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(position).getId();
                    }
                });
            }else {
                // A non-empty typeName means a type was picked, so the row keeps whatever
                // visibility that pick set.
                if (typeName.equals("")){
                    typesLl.setVisibility(View.GONE);
                }
                for (PublicitydetailsBean.AAtbilstTypesBean item : bean.getAAtbilstTypes()){
                    if (!atbilstTypeId.equals("")){
                        if (item.getId().equals(atbilstTypeId)){
                            itemDate2Bt.setText(item.getName());
                        }
                    }
                    typeList.add(item.getName());
                }
            }
        }
        itemTitleTv.setText(bean.getTitle());
        // For example, a start of "A" and an end of "B" show as "( A  -  B )".
        bublicityDateTv.setText("( "+bean.getActivityTimeStart()+"  -  "+bean.getActivityTimeEnd()+" )");
        // typeList was filled by walking the response's types in order, so a picker position is
        // also an index into bean.getAAtbilstTypes().
        typePicker = new SinglePicker(this, typeList);
        typePicker.n0(true);
        typePicker.o(false);
        typePicker.setCancelText("取消");
        typePicker.setCancelTextColor(Color.parseColor("#999999"));
        typePicker.setSubmitText("确认");
        typePicker.setTopBackgroundColor(Color.parseColor("#EEEEEE"));
        typePicker.setSubmitTextColor(Color.parseColor("#18A4FB"));
        typePicker.setTopLineColor(Color.parseColor("#EEEEEE"));
        // The listener captures this call's bean, so picks resolve against the response that built
        // the picker, not a later one.
        typePicker.setOnItemPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String pick) {
                itemDate2Bt.setText(bean.getAAtbilstTypes().get(position).getName());
                atbilstTypeId = bean.getAAtbilstTypes().get(position).getId();
                typeIndex = position;
                typeName = pick;
                // Switching to a levelled type loads its first level at once, makes it the level
                // shown and rebuilds the level picker from that type's levels. Any other type hides
                // the level row and loads with an empty level id.
                if (bean.getAAtbilstTypes().get(position).getId().equals("5")){
                    presenter.loadPublicityDetail(matchId, bean.getAAtbilstTypes().get(position).getAtbilstMatchLevels().get(0).getId(),bean.getAAtbilstTypes().get(position).getId());
                    itemDateBt.setText(bean.getAAtbilstTypes().get(position).getAtbilstMatchLevels().get(0).getName());
                    levelIndex = 0;
                    levelName = bean.getAAtbilstTypes().get(position).getAtbilstMatchLevels().get(0).getName();
                    levelId = bean.getAAtbilstTypes().get(position).getAtbilstMatchLevels().get(0).getId();
                    typesLl.setVisibility(View.VISIBLE);
                    //获取level_list内容
                    levelList.clear();
                    for (PublicitydetailsBean.AAtbilstTypesBean.AtbilstMatchLevelsBean item : bean.getAAtbilstTypes().get(position).getAtbilstMatchLevels()){
                        // levelList is the list captured from the enclosing call, emptied above, so
                        // it holds only this type's names.
                        levelList.add(item.getName());
                    }
                    // Replaces the picker built in the enclosing call, so the level label now
                    // offers the picked type's levels.
                    levelPicker = new SinglePicker(PublicityActivity.this, levelList);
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
                        public void onOptionPicked(int position, String pick) {
                            itemDateBt.setText(pick);
                            // Unlike the first level picker, this sends atbilstTypeId, which the
                            // type pick set to the same type as typeIndex.
                            presenter.loadPublicityDetail(matchId, bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(position).getId(),atbilstTypeId);
                            levelId = bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(position).getId();
                            levelName = pick;
                            levelIndex = position;
                        }
                    });
                }else {
                    // Non-levelled types send an empty level id. levelId itself is left as it was.
                    typesLl.setVisibility(View.GONE);
                    presenter.loadPublicityDetail(matchId, "",bean.getAAtbilstTypes().get(position).getId());
                }
            }
        });
        //赋值
        if (!levelName.equals("")){
            itemDateBt.setText(levelName);
        }
        if (!typeName.equals("")){
            itemDate2Bt.setText(typeName);
        }
        // typeIndex and levelIndex come from earlier picks and index straight into this response.
        // They assume the types and levels arrive in the same order and that the level list is at
        // least that long; a type list missing or too short for typeIndex shows no results. A type
        // id of "5" means results sit under levels, not directly under the type. The second and
        // third slots are cleared first; only a long enough list fills them.
        name2Tv.setText("");
        mc2Tv.setText("");
        data2Tv.setText("");
        Glide.with(PublicityActivity.this).load("").apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx2Iv);
        name3Tv.setText("");
        mc3Tv.setText("");
        data3Tv.setText("");
        Glide.with(PublicityActivity.this).load("").apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx3Iv);
        // The levelled path needs a current type that exists at typeIndex and has id "5".
        // Otherwise results are read straight from the type.
        if (bean.getAAtbilstTypes()!=null&&bean.getAAtbilstTypes().size()>typeIndex&&bean.getAAtbilstTypes().get(typeIndex).getId().equals("5")) {
            // Until a level is picked, the level shown is the one reloads and the name search send.
            if ("".equals(levelId)) {
                levelId = bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getId();
            }
            // A null result list and an empty one are handled the same way: slot one is cleared
            // and a short toast is shown.
            if (bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults()!=null){
                if (bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().size()>0) {
                    // mode is assigned only while it is still empty. It keeps the first level id
                    // that had results.
                    if ("".equals(mode)) {
                        mode = bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getId();
                    }
                    // The full result list goes to the adapter. The first three entries also fill
                    // the three top slots.
                    adapter.add(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults());
                    name1Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(0).getUserName());
                    mc1Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(0).getUserNumber());
                    data1Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(0).getSpentTime());
                    Glide.with(PublicityActivity.this).load(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(0).getImage()).apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx1Iv);
                    // Each filled slot removes the head of the adapter. With 5 results, slots show
                    // results 1 to 3 and the list shows 4 and 5. With 2 results, the list is empty
                    // and slot three stays cleared.
                    adapter.remove(0);
                    if(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().size()>=2) {
                        name2Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(1).getUserName());
                        mc2Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(1).getUserNumber());
                        data2Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(1).getSpentTime());
                        Glide.with(PublicityActivity.this).load(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(1).getImage()).apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx2Iv);
                        adapter.remove(0);
                    }
                    if (bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().size()>=3){
                        name3Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(2).getUserName());
                        mc3Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(2).getUserNumber());
                        data3Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(2).getSpentTime());
                        Glide.with(PublicityActivity.this).load(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchLevels().get(levelIndex).getAtbilstMatchResults().get(2).getImage()).apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx3Iv);
                        adapter.remove(0);
                    }
                }else {
                    // Slots two and three were cleared above, so clearing slot one leaves all
                    // three blank.
                    name1Tv.setText("");
                    mc1Tv.setText("");
                    data1Tv.setText("");
                    Glide.with(PublicityActivity.this).load("").apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx1Iv);
                    ToastUtils.showShort("暂未公布成绩");
                }
            }else {
                name1Tv.setText("");
                mc1Tv.setText("");
                data1Tv.setText("");
                Glide.with(PublicityActivity.this).load("").apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx1Iv);
                ToastUtils.showShort("暂未公布成绩");
            }
        }else {
            // This also covers a missing type list or a typeIndex past its end, which end in the
            // "no results" case.
            if (bean.getAAtbilstTypes()!=null&&bean.getAAtbilstTypes().size()>typeIndex&&bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults()!=null){
                if (bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().size()>0) {
                    // Same split as the levelled path: the full list goes in, and one head entry
                    // is removed for each top slot filled.
                    adapter.add(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults());
                    name1Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(0).getUserName());
                    mc1Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(0).getUserNumber());
                    data1Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(0).getSpentTime());
                    Glide.with(PublicityActivity.this).load(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(0).getImage()).apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx1Iv);
                    adapter.remove(0);
                    if(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().size()>=2) {
                        name2Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(1).getUserName());
                        mc2Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(1).getUserNumber());
                        data2Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(1).getSpentTime());
                        Glide.with(PublicityActivity.this).load(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(1).getImage()).apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx2Iv);
                        adapter.remove(0);
                    }
                    if (bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().size()>=3){
                        name3Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(2).getUserName());
                        mc3Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(2).getUserNumber());
                        data3Tv.setText(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(2).getSpentTime());
                        Glide.with(PublicityActivity.this).load(bean.getAAtbilstTypes().get(typeIndex).getAtbilstMatchResults().get(2).getImage()).apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx3Iv);
                        adapter.remove(0);
                    }
                }else {
                    name1Tv.setText("");
                    mc1Tv.setText("");
                    data1Tv.setText("");
                    Glide.with(PublicityActivity.this).load("").apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx1Iv);
                    ToastUtils.showShort("暂未公布成绩");
                }
            }else {
                // Slot one is cleared here, as in the other empty cases, so an earlier response's
                // winner does not stay on screen.
                name1Tv.setText("");
                mc1Tv.setText("");
                data1Tv.setText("");
                Glide.with(PublicityActivity.this).load("").apply(requestOptions).placeholder(R.mipmap.publicity_tx_icon).into(tx1Iv);
                ToastUtils.showShort("暂未公布成绩");
            }
        }
    }

    /**
     * typePicker exists only after a successful load, so the type label does nothing before that.
     * levelPicker exists only if that load's first type had id "5" or such a type was picked since;
     * the level row stays hidden before that.
     */
    @OnClick({R.id.back_bt, R.id.item_date2_bt, R.id.right_text_bt, R.id.search_tv, R.id.item_date_bt})
    public void onViewClicked(View view) {
        // Each case matches one of the ids in the annotation above.
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.item_date2_bt:
                if (typePicker != null) {
                    typePicker.show();
                }
                break;
            case R.id.right_text_bt:
                // Opens the "more" screen. Coming back triggers onResume, which reloads with the
                // current ids.
                ActivityUtils.startActivity(PublicityMoreActivity.class);
                break;
            case R.id.search_tv:
                // These setters run before startActivity so the search screen has the current
                // match, level, type and level index when it opens. For example, levelIndex 2 is
                // passed as "2".
                PublicitySearchActivity.setMatchId(matchId);
                PublicitySearchActivity.setMode(levelId);
                PublicitySearchActivity.setIndex(levelIndex+"");
                PublicitySearchActivity.setTypeId(atbilstTypeId);
                ActivityUtils.startActivity(PublicitySearchActivity.class);
                break;
            case R.id.item_date_bt:
                // levelPicker is set only in PublicitySuccess, when a levelled first type is
                // loaded or a levelled type is picked.
                levelPicker.show();
                break;
        }
    }
}
