/*
 * Models a three-level region tree: province, then SubBeanX entries under it, then SubBean entries
 * under each of those, each level named by a string.
 */
package com.garvetia.zetutiyu.bean;

import java.util.List;

/**
 * A province with its cities (SubBeanX) and their counties (SubBean).
 */
public class ProvinceBean {

    private String name;
    /**
     * Null unless filled from outside; check it before walking to the next level.
     */
    private List<SubBeanX> sub;

    public String getName() {
        return name;
    }

    public List<SubBeanX> getSub() {
        return sub;
    }

    public static class SubBeanX {

        private String name;
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
