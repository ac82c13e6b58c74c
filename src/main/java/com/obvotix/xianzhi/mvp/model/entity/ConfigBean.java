/*
 * Gson model of the start-up config: plain fields named after the JSON keys, with nested
 * AdsenseBean and ClassBean lists. It has only getters, so every value comes from parsing.
 */
package com.obvotix.xianzhi.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The config the server sends at start: share texts, the home banner ads and the job classes. */
public class ConfigBean {
    private String share_title;
    private String share_img;
    private List<AdsenseBean> adsense;
    /**
     * "class" is a Java keyword, so the field takes another name and the annotation maps the JSON
     * key to it.
     */
    @SerializedName("class")
    private List<ClassBean> classX;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_img() {
        return share_img;
    }

    public List<AdsenseBean> getAdsense() {
        return adsense;
    }

    public List<ClassBean> getClassX() {
        return classX;
    }

    /**
     * One banner ad; is_csj picks whether url or job_id is used.
     */
    public static class AdsenseBean {
        private String img;
        private String url;
        private String title;
        /** 1 opens url in a web page, 2 opens job job_id. */
        private int is_csj;
        private String job_id;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_csj() {
            return is_csj;
        }

        public String getJob_id() {
            return job_id;
        }
    }

    /**
     * One job class: its id, display title and logo image address.
     */
    public static class ClassBean {
        private String id;
        private String title;
        private String logo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }
    }
}
