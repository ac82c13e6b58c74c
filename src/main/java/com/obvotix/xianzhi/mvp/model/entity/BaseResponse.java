package com.obvotix.xianzhi.mvp.model.entity;

/** The server's answer: code 1 success, 0 failure with msg, 2 frozen account. */
public class BaseResponse<T> {
    public static final int CODE_FROZEN = 2;
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
