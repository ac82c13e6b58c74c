package com.obvotix.xianzhi.mvp.model.entity;

/** An area of the city index. */
public class CitiesBean {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
