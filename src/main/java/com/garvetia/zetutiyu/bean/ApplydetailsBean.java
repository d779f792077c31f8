/*
 * Holds one race's sign-up data as read-only fields: the race itself, its pictures, and a
 * two-level tree of entry types and their levels. No setters exist, so every field, lists
 * included, stays null unless filled from outside, and callers must check before use.
 */
package com.garvetia.zetutiyu.bean;

import java.util.List;

/**
 * A race as its sign-up page shows it: dates, place, phone, description (inline HTML when
 * intrType is "0", else a page at descriptionUrl), state ("0" open), pictures and the entry
 * types with their prices; a type with id "5" has levels.
 */
public class ApplydetailsBean {

    private String id;
    private String title;
    private String signUpTimeStart;
    private String signUpTimeEnd;
    private String activityTimeStart;
    private String activityTimeEnd;
    private String place;
    private String phone;
    private String intrType;
    private String description;
    private String descriptionUrl;
    private String state;
    private List<AtbilstMatchImageListBean> atbilstMatchImageList;
    /**
     * The key atbilstMatchLevels holds the entry types here, while inside each type the same key
     * holds that type's levels; keep both depths in mind when reading the answer.
     */
    private List<AAtbilstTypesBean> atbilstMatchLevels;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSignUpTimeStart() {
        return signUpTimeStart;
    }

    public String getSignUpTimeEnd() {
        return signUpTimeEnd;
    }

    public String getActivityTimeStart() {
        return activityTimeStart;
    }

    public String getActivityTimeEnd() {
        return activityTimeEnd;
    }

    public String getPlace() {
        return place;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntrType() {
        return intrType;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getState() {
        return state;
    }

    public List<AtbilstMatchImageListBean> getAtbilstMatchImageList() {
        return atbilstMatchImageList;
    }

    public List<AAtbilstTypesBean> getAtbilstMatchLevels() {
        return atbilstMatchLevels;
    }

    public static class AtbilstMatchImageListBean {

        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class AAtbilstTypesBean {

        private String id;
        private String name;
        /**
         * Kept as the text the server sent, not a number type; convert it before any arithmetic or
         * comparison.
         */
        private String price;
        /**
         * Expected for the type whose id is "5"; for other types it may be null or empty, so
         * iterate only after a null check.
         */
        private List<AtbilstMatchLevelsBean> atbilstMatchLevels;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public List<AtbilstMatchLevelsBean> getAtbilstMatchLevels() {
            return atbilstMatchLevels;
        }

        /**
         * A level inside one entry type: an id and a display name only.
         */
        public static class AtbilstMatchLevelsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
