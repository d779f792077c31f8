/*
 * Subclasses Gson's TypeToken so the generic type List<String> survives at runtime and Gson can
 * parse a JSON array of strings.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final MapExerciseFragment fragment;

    StringListTypeToken(MapExerciseFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
