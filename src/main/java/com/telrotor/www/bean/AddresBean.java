/*
 * Mutable address holder with a setter per field, so code can fill it as well as Gson; id and name
 * carry the picked region, while the province, city and county names are kept apart from it.
 */
package com.telrotor.www.bean;

/**
 * Profile address, held in UserLoginBean.address: the chosen region's id, its full name, and the
 * names of its province, city and county (null below the chosen level).
 */
public class AddresBean {

    private String id;

    private String name;

    private String province;

    private String city;

    private String county;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
