/*
 * Holds one item's title, image, action and url strings plus an integral count to display. The
 * string setters return this for chaining, e.g. new NewMainItemBean().setTitle(t).setUrl(u).
 * setIntegral is void.
 */
package com.sdk.tysdk.bean;

public class NewMainItemBean {

    private String title;
    private String img;
    private String action;
    private String url;
    private int integral; //显示的积分

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getTitle() {
        return title;
    }

    public NewMainItemBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImg() {
        return img;
    }

    public NewMainItemBean setImg(String img) {
        this.img = img;
        return this;
    }

    /**
     * Free-form string; nothing here checks its value.
     */
    public String getAction() {
        return action;
    }

    public NewMainItemBean setAction(String action) {
        this.action = action;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public NewMainItemBean setUrl(String url) {
        this.url = url;
        return this;
    }
}
