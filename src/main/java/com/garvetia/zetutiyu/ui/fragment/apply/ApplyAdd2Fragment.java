/*
 * Manages a growing list of applicants as ApplyModel rows in a RecyclerView, backed by a static
 * list shared with the static getters. initView empties that list and seeds it with one fully
 * configured row, while the add button appends rows that carry only a bean. getApplyBeans turns
 * the rows into beans in list order, and onItemRemoved, delivered through EventBus, drops a row by
 * position. setProvinces, setPrice and setSummaryViews should be called before initView so the
 * first row receives them.
 */
package com.garvetia.zetutiyu.ui.fragment.apply;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.ApplyBean;
import com.garvetia.zetutiyu.bean.ProvinceBean;
import com.garvetia.zetutiyu.event.ItemRemovedEvent;
import com.garvetia.zetutiyu.mvp.model.ApplyModel;

import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ApplyAdd2Fragment extends LazyBaseFragment {


    @BindView(R.id.applyadd_qmui)
    RecyclerView recyclerView;
    @BindView(R.id.add_bt)
    Button addBt;


    private static List<ProvinceBean> provinces;
    private static double price;

    FastItemAdapter<ApplyModel> adapter;

    /**
     * Must stay in the same order as the adapter because onItemRemoved removes by position.
     */
    private static List<ApplyModel> models = new ArrayList<>();
    /**
     * Reused buffer that getApplyBeans refills.
     */
    private static List<ApplyBean> applyBeans = new ArrayList<>();

    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    TextView moneyTv;
    TextView numTv;

    /**
     * Clears and refills the same list on each call, so a list returned earlier changes too; with
     * two rows it holds their two beans in row order.
     */
    public static List<ApplyBean> getApplyBeans() {
        applyBeans.clear();
        for(ApplyModel item : models){
            applyBeans.add(item.getBean());
        }
        return applyBeans;
    }
    /**
     * Only the first row is updated; rows added with the button keep whatever price their model
     * holds, and with no rows only the static value changes.
     */
    public static void setPrice(double price){
        ApplyAdd2Fragment.price = price;
        if (models.size() >= 1){
            models.get(0).setPrice(price);
        }
    }
    public static void setProvinces(List<ProvinceBean> provinces){
        ApplyAdd2Fragment.provinces = provinces;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_applyadd2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new FastItemAdapter<>();

        // Empties the shared list so rows left by a previous instance are not reported by
        // getApplyBeans.
        models.removeAll(models);

        // Only this first row gets the activity, adapter, summary labels, provinces and price.
        ApplyModel item = new ApplyModel();
        item.setActivity(getActivity());
        item.setAdapter(adapter);
        item.setMoneyText(moneyTv);
        item.setCountText(numTv);
        item.setProvinces(provinces);
        item.setPrice(price);
        item.setBean(new ApplyBean());
        models.add(item);
        // The whole list goes to the adapter once; later rows are added to both models and the
        // adapter separately.
        adapter.add(models);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.add_bt)
    public void onViewClicked() {
        // A button-added row gets only a new bean, none of the context the first row receives.
        ApplyModel model = new ApplyModel();
        model.setBean(new ApplyBean());
        models.add(model);
        adapter.add(model);
        // Redraws the whole list after the append.
        adapter.notifyAdapterDataSetChanged();
    }

    @Subscribe
    public void onItemRemoved(ItemRemovedEvent e){
        // Updates only the shared list; the adapter is left unchanged here.
        models.remove(e.getPosition());
    }

    /**
     * Only the first row, created in initView, receives these labels.
     */
    public void setSummaryViews(TextView moneyTv,TextView numTv){
        this.moneyTv = moneyTv;
        this.numTv = numTv;
    }

    /**
     * Returns true; onItemRemoved only receives events while the fragment is registered with
     * EventBus.
     */
    @Override
    protected boolean useEvent() {
        return true;
    }
}
