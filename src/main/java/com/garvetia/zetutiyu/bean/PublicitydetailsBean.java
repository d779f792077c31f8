/*
 * Holds published results for one race as a tree: race, entry types, optional levels, then result
 * rows. A reader takes, per type, either that type's own atbilstMatchResults or walks its levels
 * and reads each level's atbilstMatchResults. Both lists use PerformanceItem's row class, so one
 * row type serves both paths.
 */
package com.garvetia.zetutiyu.bean;

import java.util.List;

/**
 * One race's published results: its types (named atbilstMatchLevels in the answer, as in
 * PerformanceItem), each with its own results or, for type "5", results per level. A result row
 * is the ranking item PerformanceItem shows.
 */
public class PublicitydetailsBean {

    private String title;
    private String activityTimeStart;
    private String activityTimeEnd;
    private List<AAtbilstTypesBean> atbilstMatchLevels;

    public String getTitle() {
        return title;
    }

    public String getActivityTimeStart() {
        return activityTimeStart;
    }

    public String getActivityTimeEnd() {
        return activityTimeEnd;
    }

    /**
     * Returns the field atbilstMatchLevels under this name; that field holds types, not levels.
     */
    public List<AAtbilstTypesBean> getAAtbilstTypes() {
        return atbilstMatchLevels;
    }

    public static class AAtbilstTypesBean {

        private String id;
        private String name;
        private List<AtbilstMatchLevelsBean> atbilstMatchLevels;
        /**
         * Rows for a type read directly; null unless filled, so check it before falling back to
         * the levels.
         */
        private List<PerformanceItem.AAtbilstTypesBean.AtbilstMatchLevelsBean> atbilstMatchResults;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AtbilstMatchLevelsBean> getAtbilstMatchLevels() {
            return atbilstMatchLevels;
        }

        public List<PerformanceItem.AAtbilstTypesBean.AtbilstMatchLevelsBean> getAtbilstMatchResults() {
            return atbilstMatchResults;
        }

        public static class AtbilstMatchLevelsBean {

            private String id;
            private String name;
            /**
             * Rows for one level of a type, of the same row class as the type-level list.
             */
            private List<PerformanceItem.AAtbilstTypesBean.AtbilstMatchLevelsBean> atbilstMatchResults;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<PerformanceItem.AAtbilstTypesBean.AtbilstMatchLevelsBean> getAtbilstMatchResults() {
                return atbilstMatchResults;
            }
        }
    }
}
