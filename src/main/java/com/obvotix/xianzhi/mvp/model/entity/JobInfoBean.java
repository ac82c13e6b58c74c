/*
 * Gson model of one job's detail answer: info carries the job and love the related jobs, reusing
 * the list model JobListBean. Inside InfoBeanX the company sits in a JobListBean.InfoBean, so
 * lists and detail share one company type. Field names mirror the JSON keys, so renaming one
 * without an annotation stops it being filled.
 */
package com.obvotix.xianzhi.mvp.model.entity;

import java.util.List;

/** A job's detail and the related jobs (love). */
public class JobInfoBean {
    private InfoBeanX info;
    private List<JobListBean> love;

    public InfoBeanX getInfo() {
        return info;
    }

    public List<JobListBean> getLove() {
        return love;
    }

    /**
     * Holds the detail fields; each int flag keeps the number the server sends, and a missing key
     * leaves it at 0.
     */
    public static class InfoBeanX {
        private String id;
        private String title;
        private String create_time;
        private String money;
        private String money_type;
        private String content;
        private String contact;
        private String qrcode;
        /**
         * Like every object field here, it stays null when the key is absent from the JSON.
         */
        private List<String> classify;
        private int contact_type;
        private int hxlxfs;
        private int is_copy;
        private int is_login_copy;
        private int sc;
        private JobListBean.InfoBean info;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public String getContent() {
            return content;
        }

        public String getContact() {
            return contact;
        }

        public String getQrcode() {
            return qrcode;
        }

        public List<String> getClassify() {
            return classify;
        }

        public int getContact_type() {
            return contact_type;
        }

        /** 1 once this user has got the contact. */
        public int getHxlxfs() {
            return hxlxfs;
        }

        public int getIs_copy() {
            return is_copy;
        }

        public int getIs_login_copy() {
            return is_login_copy;
        }

        /** 1 when collected. */
        public int getSc() {
            return sc;
        }

        public JobListBean.InfoBean getInfo() {
            return info;
        }
    }
}
