/*
 * Gson model of one job row: strings for id, title, province, time and pay, an int recruit status
 * and the company in InfoBean. It has only getters, so every value comes from parsing.
 */
package com.obvotix.xianzhi.mvp.model.entity;

/** A job as lists show it. */
public class JobListBean {
    private String id;
    private String title;
    private String province;
    private String create_time;
    private String money;
    private String money_type;
    private int recruit_status;
    /**
     * Stays null when the answer has no info object, so callers reading getGsname must check it
     * first.
     */
    private InfoBean info;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProvince() {
        return province;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_type() {
        return money_type;
    }

    public int getRecruit_status() {
        return recruit_status;
    }

    public InfoBean getInfo() {
        return info;
    }

    /** The company. */
    public static class InfoBean {
        private String gsname;

        public String getGsname() {
            return gsname;
        }
    }
}
