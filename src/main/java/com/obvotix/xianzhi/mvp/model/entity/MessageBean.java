/*
 * Gson model of one message with id, title, text and time; status is the only field with a setter.
 */
package com.obvotix.xianzhi.mvp.model.entity;

/** A message; status 1 = read. */
public class MessageBean {
    private String id;
    private String title;
    private String text;
    private String create_time;
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lets the app change the read status locally after parsing.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
