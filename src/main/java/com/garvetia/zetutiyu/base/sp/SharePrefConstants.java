/*
 * Names of the two shared-preference files ZtLib opens, plus two stored key names.
 */
package com.garvetia.zetutiyu.base.sp;

public class SharePrefConstants {

    public static final String SHARED_PREFERENCE_NAME_CLEAR = "tjxs";
    public static final String SHARED_PREFERENCE_NAME_SAVE = "tjxs_save";

    public static final String CITY_ID = "city_id";
    public static final String AREA_ID = "area_id";

}
