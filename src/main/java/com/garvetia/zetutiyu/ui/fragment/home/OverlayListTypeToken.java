/*
 * Subclasses Gson's TypeToken so the full generic type List<OverlayBean> is kept at runtime and
 * Gson can parse a JSON array into overlay beans.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import com.google.gson.reflect.TypeToken;

import com.garvetia.zetutiyu.bean.OverlayBean;

import java.util.List;

class OverlayListTypeToken extends TypeToken<List<OverlayBean>> {
    final MapExerciseFragment fragment;

    OverlayListTypeToken(MapExerciseFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
