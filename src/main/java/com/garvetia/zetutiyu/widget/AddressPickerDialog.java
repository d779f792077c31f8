/*
 * Three NumberPicker wheels for province, city and county, fed from a nested ProvinceBean list and
 * kept in step by cascading refreshes. A province change rebuilds the city wheel, which rebuilds
 * the county wheel, and each rebuild resets its wheel to index 0. The beans are always found by
 * reading the wheels' current values, so the wheels hold the only selection state. On confirm the
 * three chosen beans go to the listener, unless a level is empty.
 */
package com.garvetia.zetutiyu.widget;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garvetia.zetutiyu.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.popup.ConfirmPopup;

/**
 * Picks a province, one of its cities and one of that city's counties in three linked wheels.
 */
public class AddressPickerDialog extends ConfirmPopup<LinearLayout> {

    /**
     * Kept by reference; every getSub() list must be non-null, as they are iterated.
     */
    private final List<ProvinceBean> provinces;
    private OnAddressSelectedListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public interface OnAddressSelectedListener {
        void onAddressSelected(ProvinceBean province, ProvinceBean.SubBeanX city, ProvinceBean.SubBeanX.SubBean county);
    }

    public AddressPickerDialog(Activity activity, List<ProvinceBean> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected LinearLayout makeCenterView() {
        // Wheels are added left to right as province, city, county.
        LinearLayout row = new LinearLayout(activity);
        provinceWheel = wheel(row);
        cityWheel = wheel(row);
        countyWheel = wheel(row);
        List<String> names = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            names.add(province.getName());
        }
        // Fill the provinces, then cascade, so all three wheels open on their first entries.
        show(provinceWheel, names);
        provinceWheel.setOnValueChangedListener((picker, old, value) -> showCities());
        cityWheel.setOnValueChangedListener((picker, old, value) -> showCounties());
        showCities();
        return row;
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        // Wrapping follows the popup's cycle setting as it stands when the wheel is built.
        wheel.setWrapSelectorWheel(cycle);
        // Blocking descendant focus keeps the wheel's text field from taking keyboard input;
        // values are only scrolled.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives the three wheels equal shares of the row.
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void show(NumberPicker wheel, List<String> names) {
        // An empty list gets one blank entry, since NumberPicker rejects a max value of -1.
        if (names.isEmpty()) {
            names.add("");
        }
        // Old names are dropped before the range changes, so the range never meets a shorter array
        // left from a previous list.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        // Resetting to 0 keeps an old index past the new end from being read.
        wheel.setValue(0);
    }

    private List<ProvinceBean.SubBeanX> cities() {
        // No provinces gives an empty list instead of indexing an empty list.
        return provinces.isEmpty() ? new ArrayList<>() : provinces.get(provinceWheel.getValue()).getSub();
    }

    private List<ProvinceBean.SubBeanX.SubBean> counties() {
        List<ProvinceBean.SubBeanX> cities = cities();
        return cities.isEmpty() ? new ArrayList<>() : cities.get(cityWheel.getValue()).getSub();
    }

    private void showCities() {
        List<String> names = new ArrayList<>();
        for (ProvinceBean.SubBeanX city : cities()) {
            names.add(city.getName());
        }
        show(cityWheel, names);
        // A new city list always refreshes the counties too.
        showCounties();
    }

    private void showCounties() {
        List<String> names = new ArrayList<>();
        for (ProvinceBean.SubBeanX.SubBean county : counties()) {
            names.add(county.getName());
        }
        show(countyWheel, names);
    }

    @Override
    protected void onSubmit() {
        // An empty level shows only the blank entry, so nothing is reported; nor is anything
        // reported without a listener.
        if (listener == null || counties().isEmpty()) {
            return;
        }
        // All three indexes are read again from the wheels; province 2, city 0, county 3 gives
        // provinces[2], its sub[0] and that city's sub[3].
        listener.onAddressSelected(provinces.get(provinceWheel.getValue()),
                cities().get(cityWheel.getValue()), counties().get(countyWheel.getValue()));
    }
}
