/*
 * Serializable message holding a comma-separated image string and a position; getImags turns the
 * string into a new list on each call.
 */
package com.sdk.tysdk.event;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenImagsEvent implements Serializable {
    public String imgs;
    public int position;

    public OpenImagsEvent(String imgs, int position) {
        this.imgs = imgs;
        this.position = position;
    }

    /**
     * Gives an empty list for null or empty imgs, otherwise splits on commas: "a,,b" yields [a,
     * "", b], while "a,b," yields [a, b] because split drops trailing empty pieces.
     */
    public ArrayList<String> getImags() {
        ArrayList<String> datas = new ArrayList<>();
        if (!TextUtils.isEmpty(imgs)) {
            if (imgs.contains(",")) {
                String[] imags = imgs.split(",");
                if (imags != null) {
                    for (String img : imags) {
                        datas.add(img);
                    }
                }
            } else {
                datas.add(imgs);
            }

        }
        return datas;
    }
}
