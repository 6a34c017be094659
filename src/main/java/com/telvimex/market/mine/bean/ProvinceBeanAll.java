/*
 * Models the three-level region tree: a province, its CityBean list, and each city's AreaBean
 * list, every level holding a name and a code. The lists have getters but no setters, so they can
 * only be filled from outside, such as by parsing the region file.
 */
package com.telvimex.market.mine.bean;

import java.util.List;

/**
 * A province of assets/provinceall.json with its cities and their areas.
 */
public class ProvinceBeanAll {

    private String name;
    private String code;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * Text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * Second level of the tree; its area list holds the third level.
     */
    public static class CityBean {
        private String name;
        private String code;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    /**
     * Leaf level of the tree; it has only a name and a code.
     */
    public static class AreaBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
