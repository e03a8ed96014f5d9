package com.raldador.beautymakeup.view.my.bean;

import java.util.List;

/**
 * A province of province.json: {"name", "city": [{"name", "area": [...]}]}.
 */
public class CityListBean {
    private String name;
    private List<City> city;

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return city;
    }

    /** The picker shows a province by its name. */
    @Override
    public String toString() {
        return name;
    }

    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
