/*
 * Collects one applicant's name, identity number, phone, sex, dress size and region into a shared
 * static ApplyBean, and keeps two host-supplied summary labels in step with the form. setProvinces
 * must run before initView, because the region list is handed to AddressPickerDialog only when the
 * picker is built there. Price, by contrast, is read each time a listener fires, so setPrice takes
 * effect on the next edit. Each initView replaces the static bean, so getApplyBean returns
 * whatever the most recently initialized instance is filling, or null before any initView.
 * setSummaryViews has to run before the user edits anything, since every listener writes to those
 * labels.
 */
package com.garvetia.zetutiyu.ui.fragment.apply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.base.LazyBaseFragment;
import com.garvetia.zetutiyu.bean.ApplyBean;
import com.garvetia.zetutiyu.bean.ProvinceBean;
import com.garvetia.zetutiyu.ui.activity.home.ApplyAddActivity;
import com.garvetia.zetutiyu.widget.AddressPickerDialog;

import java.util.List;

public class ApplyAdd1Fragment extends LazyBaseFragment {


    @BindView(R.id.nan_rb)
    RadioButton nanRb;
    @BindView(R.id.nv_rb)
    RadioButton nvRb;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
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
    @BindView(R.id.appluadd_ll)
    LinearLayout appluaddLl;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.sfz_et)
    EditText sfzEt;
    @BindView(R.id.lxfs_et)
    EditText lxfsEt;
    @BindView(R.id.cs_tv)
    TextView csTv;

    /**
     * Static, so getApplyBean works without an instance; each listener reads this field when it
     * fires, so edits always land in the newest bean.
     */
    private static ApplyBean applyBean;
    /**
     * Read only in initView, when the address picker is created.
     */
    private static List<ProvinceBean> provinces;
    /**
     * Shown as the full amount for the single applicant whenever isStarted accepts the bean.
     */
    private static double price;

    /**
     * Not part of this fragment's layout; they come from outside through setSummaryViews and every
     * listener dereferences them, so they must be non-null before the first edit.
     */
    TextView moneyTv, numTv;

    AddressPickerDialog addressPicker;

    /**
     * Static so the host can supply the list before the fragment's views exist.
     */
    public static void setProvinces(List<ProvinceBean> provinces){
        ApplyAdd1Fragment.provinces = provinces;
    }

    /**
     * All five listeners follow one rule: store the value, then show count 1 and the full price
     * when isStarted accepts the bean, and otherwise count 0 and money 0.
     */
    private void bindListeners(){
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before storing, so "  ab " is saved as "ab" and a field holding only
                // spaces is saved as an empty string.
                applyBean.setUserName(s.toString().trim());
                if (ApplyAddActivity.isStarted(applyBean)){
                    numTv.setText(getString(R.string.num_tv,"1"));
                    // Concatenation uses Java's double formatting, so a price of 50 prints as
                    // "50.0" and 12.5 as "12.5".
                    moneyTv.setText(getString(R.string.money_tv,price+""));
                }else {
                    numTv.setText(getString(R.string.num_tv,"0"));
                    moneyTv.setText(getString(R.string.money_tv,"0"));
                }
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
                applyBean.setIdentity(s.toString().trim());
                if (ApplyAddActivity.isStarted(applyBean)){
                    numTv.setText(getString(R.string.num_tv,"1"));
                    moneyTv.setText(getString(R.string.money_tv,price+""));
                }else {
                    numTv.setText(getString(R.string.num_tv,"0"));
                    moneyTv.setText(getString(R.string.money_tv,"0"));
                }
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
                applyBean.setUserPhone(s.toString().trim());
                if (ApplyAddActivity.isStarted(applyBean)){
                    numTv.setText(getString(R.string.num_tv,"1"));
                    moneyTv.setText(getString(R.string.money_tv,price+""));
                }else {
                    numTv.setText(getString(R.string.num_tv,"0"));
                    moneyTv.setText(getString(R.string.money_tv,"0"));
                }
            }
        });

        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the nan button to "0" and the nv button to "1"; any other id, such as the
                // -1 a cleared group reports, leaves the stored sex unchanged while the summary is
                // still recomputed.
                switch (checkedId){
                    case R.id.nan_rb:applyBean.setSex("0");break;
                    case R.id.nv_rb:applyBean.setSex("1");break;
                }

                if (ApplyAddActivity.isStarted(applyBean)){
                    numTv.setText(getString(R.string.num_tv,"1"));
                    moneyTv.setText(getString(R.string.money_tv,price+""));
                }else {
                    numTv.setText(getString(R.string.num_tv,"0"));
                    moneyTv.setText(getString(R.string.money_tv,"0"));
                }
            }
        });
        cmRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the size as a lowercase code; an unmatched id leaves the previous size in
                // place.
                switch (checkedId){
                    case R.id.s_rb:applyBean.setDressSize("s");break;
                    case R.id.m_rb:applyBean.setDressSize("m");break;
                    case R.id.l_rb:applyBean.setDressSize("l");break;
                    case R.id.xl_rb:applyBean.setDressSize("xl");break;
                }

                if (ApplyAddActivity.isStarted(applyBean)){
                    numTv.setText(getString(R.string.num_tv,"1"));
                    moneyTv.setText(getString(R.string.money_tv,price+""));
                }else {
                    numTv.setText(getString(R.string.num_tv,"0"));
                    moneyTv.setText(getString(R.string.money_tv,"0"));
                }
            }
        });

    }

    /**
     * Returns the shared bean itself, so callers see later edits to the form.
     */
    public static ApplyBean getApplyBean() {
        return applyBean;
    }
    /**
     * Labels already on screen keep the old amount until the next edit triggers a listener.
     */
    public static void setPrice(double price){
        ApplyAdd1Fragment.price = price;
    }

    public void setSummaryViews(TextView moneyTv,TextView numTv){
        this.moneyTv = moneyTv;
        this.numTv = numTv;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_applyadd1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A fresh bean discards anything an earlier instance collected.
        applyBean = new ApplyBean();
        bindListeners();

        // Uses the provinces stored by setProvinces at this moment; a later setProvinces call does
        // not rebuild this picker.
        addressPicker = new AddressPickerDialog(getActivity(),provinces);
        addressPicker.n0(true);
        addressPicker.o(false);
        // Styles the picker's header: Cancel and Confirm captions, their colors, and a light grey
        // top bar and divider.
        addressPicker.setCancelText("取消");
        addressPicker.setCancelTextColor(Color.parseColor("#999999"));
        addressPicker.setSubmitText("确认");
        addressPicker.setTopBackgroundColor(Color.parseColor("#EEEEEE"));
        addressPicker.setSubmitTextColor(Color.parseColor("#18A4FB"));
        addressPicker.setTopLineColor(Color.parseColor("#EEEEEE"));


        addressPicker.setOnAddressSelectedListener(new AddressPickerDialog.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(ProvinceBean province, ProvinceBean.SubBeanX city, ProvinceBean.SubBeanX.SubBean county) {
                // Shows the three names separated by single spaces, e.g. province A, city B and
                // county C give "A B C".
                csTv.setText(province.getName() + " " + city.getName() + " " + county.getName());

                // The city is stored as town and the county as zone; choosing a region does not
                // recompute the count and money labels.
                applyBean.setProvince(province.getName());
                applyBean.setTown(city.getName());
                applyBean.setZone(county.getName());
            }
        });

        csTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is built once in initView and reused on every tap.
                addressPicker.show();
            }
        });
    }

    /**
     * Nothing is deferred; all setup happens in initView.
     */
    @Override
    protected void lazyLoad() {

    }
}
