/*
 * Runs a map search screen that keeps a history of query strings in SPUtils under "mapHistory" as
 * JSON, shows that history as tags and launches MapSearchResultActivity. setupHistory must run
 * before the editor listener can fire, because the listener, the tag handlers and the delete
 * action all share the searchHistory list it loads. A search from the keyboard or from a tag hands
 * the query to MapSearchResultActivity through the static setUserName, starts it, then finishes
 * this screen.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends BaseActivity {

    /**
     * Filled in by MapSearchActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.iv_delete)
    LinearLayout ivDelete;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * History list shared by the tag adapter, the search action and the delete handler. It is null
     * until setupHistory runs.
     */
    List<String> searchHistory;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        setStatusBar(Color.WHITE);
        setupHistory();
        // Example: with history ["lake"], typing "  lake " stores the trimmed "lake" only once,
        // while typing "park" appends it, giving ["lake","park"].
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns true below for every action, so non-search editor actions
                // are consumed without doing anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etContent.getText().toString().trim().equals("")) {
                        if (searchHistory.indexOf(etContent.getText().toString().trim()) == -1)
                            searchHistory.add(etContent.getText().toString().trim());
                    }
                    // History is saved even for a blank query, and the result screen is still
                    // started with the empty trimmed text.
                    SPUtils.getInstance().put("mapHistory", GsonUtils.toJson(searchHistory));
                    // The query travels through a static setter, so it has to be set before
                    // startActivity.
                    MapSearchResultActivity.setUserName(etContent.getText().toString().trim());
                    com.blankj.utilcode.util.ActivityUtils.startActivity(MapSearchResultActivity.class);
                    finish();
                }
                return true;
            }
        });
    }

    private void setupHistory() {
        String historyJson = SPUtils.getInstance().getString("mapHistory");
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        // If fromJson yields null, an empty list takes its place, so later add and clear calls
        // always have a list.
        searchHistory = GsonUtils.fromJson(historyJson, listType);
        if (searchHistory == null) searchHistory = new ArrayList<>();

        // The adapter inflates one item_history TextView per history entry, in list order.
        tflHistory.setAdapter(new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MapSearchActivity.this).inflate(R.layout.item_history, tflHistory, false);
                tv.setText(s);
                return tv;
            }
        });

        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // position indexes searchHistory directly, in the adapter's order. The list is
                // saved again unchanged before the result screen opens.
                etContent.setText(searchHistory.get(position));
                SPUtils.getInstance().put("mapHistory", GsonUtils.toJson(searchHistory));
                MapSearchResultActivity.setUserName(searchHistory.get(position));
                com.blankj.utilcode.util.ActivityUtils.startActivity(MapSearchResultActivity.class);
                finish();
                return true;
            }
        });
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
                // Clearing both the stored key and the in-memory list keeps a later save from
                // writing the old entries back. removeAllViews empties the tags on screen.
                SPUtils.getInstance().remove("mapHistory");
                searchHistory.clear();
                tflHistory.removeAllViews();
                break;
        }
    }
}
