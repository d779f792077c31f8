/*
 * Lets the user type or pick a search term and keeps a history of past terms, with no repeats, in
 * SharedPreferences under the key "tflHistory" as a JSON list of strings. It then hands the term
 * to SearchResultActivity. The search context (match id, mode, type id, index) arrives through
 * static setters that must be called before this screen opens. It is copied into
 * SearchResultActivity's own static setters just before that activity starts. initViewAndData
 * loads the history tags first, so the list exists before any search or clear action uses it, and
 * both search paths finish this screen after starting the results.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublicitySearchActivity extends BaseActivity {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicity_search;
    }

    /**
     * Static, so a value set for one launch stays for later launches until set again, and every
     * instance reads the same copy.
     */
    private static String matchId;
    private static String mode;
    private static String typeId;
    private static String index;

    public static void setMatchId(String id) {
        matchId = id;
    }

    public static void setMode(String mode) {
        PublicitySearchActivity.mode = mode;
    }

    public static void setTypeId(String type) {
        typeId = type;
    }

    public static void setIndex(String index) {
        PublicitySearchActivity.index = index;
    }

    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.iv_delete)
    LinearLayout ivDelete;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_data)
    LinearLayout llData;

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        initHistoryTags();
        // Only the IME search action runs a search; the listener returns true for every action, so
        // other editor actions are consumed and do nothing.
        etContent.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only text is not stored, but the search still runs with that
                // empty trimmed text as the user name.
                if (!etContent.getText().toString().trim().equals("")) {
                    // indexOf compares with equals, so a term already in the list is not added
                    // again; e.g. searching "abc" twice keeps one entry, in its first position.
                    if (history.indexOf(etContent.getText().toString().trim()) == -1) {
                        history.add(etContent.getText().toString().trim());
                    }
                }
                // The whole list is written back as JSON on every search, even when nothing was
                // added.
                SPUtils.getInstance().put("tflHistory", GsonUtils.toJson(history));
                SearchResultActivity.setMatchId(matchId);
                SearchResultActivity.setMode(mode);
                SearchResultActivity.setUserName(etContent.getText().toString().trim());
                SearchResultActivity.setIndex(index);
                SearchResultActivity.setTypeId(typeId);
                ActivityUtils.startActivity(SearchResultActivity.class);
                // Finishing here means that going back from the results skips this screen.
                finish();
            }
            return true;
        });
    }

    /**
     * Shared by the tag adapter, which wraps this same list object, by both search paths and by
     * the clear action; assigned in initHistoryTags.
     */
    List<String> history;

    private void initHistoryTags() {
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        // Parses the stored JSON into a List<String>; a missing or unparseable value can give
        // null, which is replaced by an empty list so later add, get and clear calls have a list
        // to work on.
        history = GsonUtils.fromJson(SPUtils.getInstance().getString("tflHistory"), listType);
        if (history == null) {
            history = new ArrayList<>();
        }
        // The adapter renders each history string as a TextView inflated from item_history, using
        // the flow layout only for layout params (attachToRoot is false).
        tflHistory.setAdapter(new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(PublicitySearchActivity.this).inflate(R.layout.item_history, tflHistory, false);
                tv.setText(s);
                return tv;
            }
        });
        // Tapping a tag searches that term directly; position indexes history, which is in the
        // same order the adapter shows.
        tflHistory.setOnTagClickListener((view, position, parent) -> {
            etContent.setText(history.get(position));
            // The list is unchanged on this path, so this write stores the same history back.
            SPUtils.getInstance().put("tflHistory", GsonUtils.toJson(history));
            SearchResultActivity.setMatchId(matchId);
            SearchResultActivity.setMode(mode);
            SearchResultActivity.setTypeId(typeId);
            SearchResultActivity.setUserName(history.get(position));
            ActivityUtils.startActivity(SearchResultActivity.class);
            finish();
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.fl_back, R.id.tv_top_right, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_top_right:
                etContent.setText("");
                KeyboardUtils.hideSoftInput(tvTopRight);
                break;
            case R.id.iv_delete:
                // Clears history in three places: the stored key, the in-memory list, and the tag
                // views already on screen.
                SPUtils.getInstance().remove("tflHistory");
                history.clear();
                tflHistory.removeAllViews();
                break;
        }
    }
}
