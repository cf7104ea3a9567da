/*
 * Plain data holder: one state name plus its cities, each CitiesBean carrying only a city string.
 * There are only getters and setters, with no checks, so cities stays null until it is set.
 */
package com.melrivia.youti.entry;

import java.util.List;

/**
 * A province (state) and its cities, as listed in assets/city.txt.
 */
public class Citys {
    private String state;
    private List<CitiesBean> cities;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public static class CitiesBean {
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
