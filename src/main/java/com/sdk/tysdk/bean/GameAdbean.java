/*
 * Mutable holder of a roll count and a title and content pair, with no validation or defaults, so
 * unset strings read as null and roll_times as 0.
 */
package com.sdk.tysdk.bean;

public class GameAdbean {
    private int roll_times;
    private String title;
    private String content;

    public int getRoll_times() {
        return roll_times;
    }

    public void setRoll_times(int roll_times) {
        this.roll_times = roll_times;
    }

    public String getAdtitle() {
        return title;
    }

    public void setAdtitle(String adtitle) {
        this.title = adtitle;
    }

    public String getAdcontent() {
        return content;
    }

    public void setAdcontent(String adcontent) {
        this.content = adcontent;
    }
}
