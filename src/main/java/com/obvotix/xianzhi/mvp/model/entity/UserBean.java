/*
 * Gson model of the login and profile answers: a token plus an InfoBean profile. Both classes are
 * Serializable, so the whole object can go into an Intent extra or a Bundle.
 */
package com.obvotix.xianzhi.mvp.model.entity;

import java.io.Serializable;

/** The logged-in user: the token login gave and the profile. */
public class UserBean implements Serializable {
    /**
     * The value that Api calls send as their token field.
     */
    private String token;
    private InfoBean info;

    public String getToken() {
        return token;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Must stay Serializable too; serializing UserBean throws NotSerializableException if a
     * field's type is not serializable.
     */
    public static class InfoBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String introduce;
        private String phone;
        private String school;
        /**
         * Sex and age arrive as ints but go back to saveUserInfo as strings.
         */
        private int sex;
        private int age;
        /** Collected jobs. */
        private int scnum;
        /** Contacts got. */
        private int collect;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPhone() {
            return phone;
        }

        public String getSchool() {
            return school;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getScnum() {
            return scnum;
        }

        public int getCollect() {
            return collect;
        }
    }
}
