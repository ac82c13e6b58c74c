/*
 * Stand-in for com.umeng.umverify.model.UMTokenRet (one-key sign-in service): the parsed JSON answer
 * {"code","msg","token"} of a token request.
 */
package com.umeng.umverify.model;

import com.google.gson.Gson;

public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        return new Gson().fromJson(json, UMTokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
