/*
 * Represents one entrant row in a FastAdapter list. Each item carries an ApplyBean, plus the
 * activity, the shared adapter, the province list, two shared total labels and a unit price, all
 * passed in through setters before the row is bound. The inner holder binds its views, attaches
 * its edit and radio listeners once, and on each bindView fills the views from the bean. Every
 * edit writes back into the bean, then counts the items that ApplyAddActivity.isStarted accepts
 * and shows that count and count × price. The delete icon removes the row, posts an
 * ItemRemovedEvent and refreshes the whole list.
 */
package com.garvetia.zetutiyu.mvp.model;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.bean.ApplyBean;
import com.garvetia.zetutiyu.bean.ProvinceBean;
import com.garvetia.zetutiyu.event.ItemRemovedEvent;
import com.garvetia.zetutiyu.ui.activity.home.ApplyAddActivity;
import com.garvetia.zetutiyu.widget.AddressPickerDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class ApplyModel extends com.mikepenz.fastadapter.items.AbstractItem<ApplyModel, ApplyModel.ViewHodle> {
    /**
     * Read by the holder at each bindView, so setBean must be called before the item is shown.
     */
    private ApplyBean bean;
    /**
     * Every recount casts this to ApplyAddActivity, so it must be an instance of that class.
     */
    private Activity activity;
    /**
     * The list that holds every row. Each recount walks all of its items, and delete removes items
     * from it.
     */
    private FastItemAdapter<ApplyModel> adapter;
    /**
     * Passed to a new AddressPickerDialog on every bind.
     */
    private List<ProvinceBean> provinces;
    /**
     * moneyText and countText are labels shared by all rows, so any row's edit overwrites both of
     * them.
     */
    private TextView moneyText;

    private TextView countText;
    /**
     * Unit price per counted row. For example, count 3 with price 50.5 shows "151.50". The default
     * of 0.0 always shows "0.00".
     */
    private double price;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAdapter(FastItemAdapter<ApplyModel> adapter) {
        this.adapter = adapter;
    }

    public void setBean(ApplyBean bean) {
        this.bean = bean;
    }

    public void setProvinces(List<ProvinceBean> provinces) {
        this.provinces = provinces;
    }

    public void setMoneyText(TextView moneyText) {
        this.moneyText = moneyText;
    }

    public void setCountText(TextView countText) {
        this.countText = countText;
    }

    public Activity getActivity() {
        return activity;
    }

    public FastItemAdapter<ApplyModel> getAdapter() {
        return adapter;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ApplyBean getBean() {
        return bean;
    }

    @Override
    public ViewHodle getViewHolder(View v) {
        return new ViewHodle(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_apply_add;
    }

    @Override
    public int getType() {
        return R.id.applyadd_item_id;
    }


    /**
     * Holds one row's views. It reads and writes the bound item's bean through its own bean field,
     * which changes on every bind.
     */
    public class ViewHodle extends FastAdapter.ViewHolder<ApplyModel> {


        @BindView(R.id.name_et)
        EditText nameEt;
        @BindView(R.id.nan_rb)
        RadioButton nanRb;
        @BindView(R.id.nv_rb)
        RadioButton nvRb;
        @BindView(R.id.sex_rg)
        RadioGroup sexRg;
        @BindView(R.id.sfz_et)
        EditText sfzEt;
        @BindView(R.id.lxfs_et)
        EditText lxfsEt;
        @BindView(R.id.cs_tv)
        TextView csTv;
        @BindView(R.id.s_rb)
        RadioButton sRb;
        @BindView(R.id.m_rb)
        RadioButton mRb;
        @BindView(R.id.l_rb)
        RadioButton lRb;
        @BindView(R.id.xl_rb)
        RadioButton xlRb;
        @BindView(R.id.cm_rg)
        RadioGroup cmRg;

        @BindView(R.id.index_tv)
        TextView indexTv;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;

        /**
         * Rebuilt on every bindView, so each bind gets a fresh dialog with a new selection
         * listener.
         */
        AddressPickerDialog picker;

        /**
         * Listeners read this field when they fire, not when they are attached, so they always
         * write into the bean of the item bound most recently.
         */
        private ApplyBean bean;

        /**
         * Always gives two decimals. 12.5 becomes "12.50". DecimalFormat rounds half-even by
         * default, so 0.125 becomes "0.12".
         */
        private DecimalFormat formatter = new DecimalFormat("0.00");


        public ViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Once per holder: a rebind must not add another set of watchers.
            bindListeners();
        }

        @Override
        public void bindView(ApplyModel item, List<Object> payloads) {
            // Assigned before any setText or setChecked call, so the watchers those calls fire
            // write into this item's bean and not into the bean of the item bound before.
            bean = item.getBean();
            // Listeners were attached in the constructor, before the fields are filled, so the
            // setText and setChecked calls below already fire them. Those calls write the shown
            // values back into the bean and recompute the totals.
            nameEt.setText(item.getBean().getUserName());
            // The codes "0" for nanRb and "1" for nvRb match the sexRg listener. Changing one side
            // means changing the other. Any other value leaves both buttons unchecked.
            if (item.getBean().getSex().equals("0")) {
                nanRb.setChecked(true);
            } else if (item.getBean().getSex().equals("1")) {
                nvRb.setChecked(true);
            } else {
                nanRb.setChecked(false);
                nvRb.setChecked(false);
            }
            sfzEt.setText(item.getBean().getIdentity());
            lxfsEt.setText(item.getBean().getUserPhone());
            csTv.setText(item.getBean().getProvince() + "  " + item.getBean().getTown() + "  " + item.getBean().getZone());
            // The codes "s", "m", "l" and "xl" must match the cmRg listener. Any other value
            // unchecks all four buttons.
            if (item.getBean().getDressSize().equals("s")) {
                sRb.setChecked(true);
            } else if (item.getBean().getDressSize().equals("m")) {
                mRb.setChecked(true);
            } else if (item.getBean().getDressSize().equals("l")) {
                lRb.setChecked(true);
            } else if (item.getBean().getDressSize().equals("xl")) {
                xlRb.setChecked(true);
            } else {
                sRb.setChecked(false);
                mRb.setChecked(false);
                lRb.setChecked(false);
                xlRb.setChecked(false);
            }

            // Built from the outer item's activity and provinces, which belong to the item that
            // created this holder.
            picker = new AddressPickerDialog(ApplyModel.this.getActivity(), ApplyModel.this.provinces);
            picker.n0(true);
            picker.o(false);
            picker.setCancelText("\u53d6\u6d88");
            picker.setCancelTextColor(Color.parseColor("#999999"));
            picker.setSubmitText("\u786e\u8ba4");
            picker.setTopBackgroundColor(Color.parseColor("#EEEEEE"));
            picker.setSubmitTextColor(Color.parseColor("#18A4FB"));
            picker.setTopLineColor(Color.parseColor("#EEEEEE"));
            // Uses the same two-space layout as the label text set above. The holder's bean field
            // is read at selection time, so the chosen address goes to the bean that is bound at
            // that moment.
            picker.setOnAddressSelectedListener(new AddressPickerDialog.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(ProvinceBean province, ProvinceBean.SubBeanX city, ProvinceBean.SubBeanX.SubBean county) {
                    csTv.setText(province.getName() + "  " + city.getName() + "  " + county.getName());
                    bean.setProvince(province.getName());
                    bean.setTown(city.getName());
                    bean.setZone(county.getName());
                }
            });

            // The listener is replaced on every bind, so a click opens only the picker from the
            // latest bind.
            csTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picker.show();
                }
            });
            // Shows a 1-based position. Position 0 gives 0 + 1 = 1, and that 1 is then joined with
            // "" to make the text "1". The label is set only here, so it renumbers only when the
            // row is bound again.
            indexTv.setText(itemView.getContext().getString(R.string.item_applyadd_tv, getAdapterPosition() + 1 + ""));
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At least one row must remain, so deleting the only row is refused.
                    if (adapter.getItemCount() > 1) {
                        // The event is posted before the removal, so it carries the position the
                        // row had while it was still in the list.
                        EventBus.getDefault().post(new ItemRemovedEvent(getAdapterPosition()));
                        adapter.remove(getAdapterPosition());
                        // The count runs after the removal, so the deleted row's bean no longer
                        // adds to the total.
                        int count = 0;
                        for (ApplyModel am : adapter.getAdapterItems()) {
                            if (((ApplyAddActivity) activity).isStarted(am.getBean())) {
                                count++;
                            }
                        }
                        countText.setText(itemView.getContext().getString(R.string.num_tv, count + ""));
                        moneyText.setText(itemView.getContext().getString(R.string.money_tv, formatter.format(count * price)));
                        // A full refresh binds the remaining rows again, so their index labels
                        // close the gap. For example, deleting row 2 of 3 turns the old "3" into
                        // "2".
                        adapter.notifyAdapterDataSetChanged();
                    } else {
                        ToastUtils.showShort("\u5df2\u7ecf\u6700\u540e\u4e00\u4e2a");
                        int count = 0;
                        for (ApplyModel am : adapter.getAdapterItems()) {
                            if (((ApplyAddActivity) activity).isStarted(am.getBean())) {
                                count++;
                            }
                        }
                        countText.setText(itemView.getContext().getString(R.string.num_tv, count + ""));
                        moneyText.setText(itemView.getContext().getString(R.string.money_tv, formatter.format(count * price)));
                    }
                }
            });

            bean = item.getBean();
        }

        @Override
        public void unbindView(ApplyModel item) {

        }

        /**
         * Called once from the constructor. Each listener stores its value in the bean and then
         * recounts every item in the adapter, so each keystroke costs time in proportion to the
         * number of rows.
         */
        private void bindListeners() {
            nameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The value is trimmed before it is stored. Typing " ab " stores "ab" while
                    // the field still shows the spaces. The same holds for sfzEt and lxfsEt below.
                    bean.setUserName(s.toString().trim());
                    int count = 0;
                    // Counts the items that the activity's isStarted accepts. The shown total is
                    // that count times price.
                    for (ApplyModel am : adapter.getAdapterItems()) {
                        if (((ApplyAddActivity) activity).isStarted(am.getBean())) {
                            count++;
                        }
                    }
                    countText.setText(itemView.getContext().getString(R.string.num_tv, count + ""));
                    moneyText.setText(itemView.getContext().getString(R.string.money_tv, formatter.format(count * price)));
                }
            });
            sfzEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setIdentity(s.toString().trim());
                    int count = 0;
                    for (ApplyModel am : adapter.getAdapterItems()) {
                        if (((ApplyAddActivity) activity).isStarted(am.getBean())) {
                            count++;
                        }
                    }
                    countText.setText(itemView.getContext().getString(R.string.num_tv, count + ""));
                    moneyText.setText(itemView.getContext().getString(R.string.money_tv, formatter.format(count * price)));
                }
            });
            lxfsEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setUserPhone(s.toString().trim());
                    int count = 0;
                    for (ApplyModel am : adapter.getAdapterItems()) {
                        if (((ApplyAddActivity) activity).isStarted(am.getBean())) {
                            count++;
                        }
                    }
                    countText.setText(itemView.getContext().getString(R.string.num_tv, count + ""));
                    moneyText.setText(itemView.getContext().getString(R.string.money_tv, formatter.format(count * price)));
                }
            });
            sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Any other id leaves sex unchanged, and the totals are still recounted.
                    switch (checkedId) {
                        case R.id.nan_rb:
                            bean.setSex("0");
                            break;
                        case R.id.nv_rb:
                            bean.setSex("1");
                            break;
                    }
                    int count = 0;
                    for (ApplyModel am : adapter.getAdapterItems()) {
                        if (((ApplyAddActivity) activity).isStarted(am.getBean())) {
                            count++;
                        }
                    }
                    countText.setText(itemView.getContext().getString(R.string.num_tv, count + ""));
                    moneyText.setText(itemView.getContext().getString(R.string.money_tv, formatter.format(count * price)));
                }
            });
            cmRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Any other id leaves dressSize unchanged, but the totals are still recounted.
                    switch (checkedId) {
                        case R.id.s_rb:
                            bean.setDressSize("s");
                            break;
                        case R.id.m_rb:
                            bean.setDressSize("m");
                            break;
                        case R.id.l_rb:
                            bean.setDressSize("l");
                            break;
                        case R.id.xl_rb:
                            bean.setDressSize("xl");
                            break;
                    }
                    int count = 0;
                    for (ApplyModel am : adapter.getAdapterItems()) {
                        if (((ApplyAddActivity) activity).isStarted(am.getBean())) {
                            count++;
                        }
                    }
                    countText.setText(itemView.getContext().getString(R.string.num_tv, count + ""));
                    moneyText.setText(itemView.getContext().getString(R.string.money_tv, formatter.format(count * price)));
                }
            });

        }
    }
}
