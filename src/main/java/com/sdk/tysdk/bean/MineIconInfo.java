/*
 * Holds display settings for one item: feature name, alert message, right-icon visibility and icon
 * value, a url, and the new_main_item flag described inline. Most setters return this for
 * chaining, e.g. new MineIconInfo().setFeatureName(n).setUrl(u). setNew_main_item is void, so it
 * must be called in its own statement.
 */
package com.sdk.tysdk.bean;

public class MineIconInfo {
    private String featureName;
    private String alertMessage;
    private boolean isRightIconShow;
    /**
     * Holds an int, not a string, and is 0 when never set.
     */
    private int rightIconUrl;
    private int new_main_item; // "new_main_item": 0,//我的页面是不是出现线上的balance和总积分图,1是出现,0隐藏
    private String url;

    public int getNew_main_item() {
        return new_main_item;
    }

    public void setNew_main_item(int new_main_item) {
        this.new_main_item = new_main_item;
    }

    public String getUrl() {
        return url;
    }

    public MineIconInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getFeatureName() {
        return featureName;
    }

    public MineIconInfo setFeatureName(String featureName) {
        this.featureName = featureName;
        return this;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public MineIconInfo setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
        return this;
    }

    public boolean isRightIconShow() {
        return isRightIconShow;
    }

    /**
     * The setter drops the field's is prefix while the getter keeps it, in line with the usual
     * boolean bean naming.
     */
    public MineIconInfo setRightIconShow(boolean rightIconShow) {
        isRightIconShow = rightIconShow;
        return this;
    }

    public int getRightIconUrl() {
        return rightIconUrl;
    }

    public MineIconInfo setRightIconUrl(int rightIconUrl) {
        this.rightIconUrl = rightIconUrl;
        return this;
    }


}
