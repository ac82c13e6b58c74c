package com.obvotix.xianzhi.mvp.model.entity;

/** Phone number attributes: the countries of the dialing-code index. */
public class PhoneAttrBean {
    public static class CountryBean {
        private String zh;
        private String code;

        public String getZh() {
            return zh;
        }

        public String getCode() {
            return code;
        }
    }
}
