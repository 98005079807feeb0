/*
 * Wraps a list of Datalist records, each a public-field entry for one gift package: game and
 * package names, ids, code, time window, remaining and total counts. No logic beyond two
 * constructors.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public class GamePacke implements Serializable {


    /**
     * Null until assigned, so callers must check before iterating.
     */
    public List<Datalist> datalist;


    public static class Datalist implements Serializable {
        public String game_name; //游戏名称
        public String icon;  //图标
        public int category;  //分类id
        public int game_id;
        public int gift_id;
        public String name; //礼包名称
        public String content;
        public String androidurl;
        public String code;
        public String start_time;//开始时间
        public String end_time;//结束时间
        public String hasgetgift;//是否可领取“0”不限制, “1”领取完,自己不能领取"2"自己可以领取//如果可以领取配合code一起使用
        public String title;
        public int remain; // 剩余多少礼包
        public int total; // 总共礼包
        public String packagename;//android的 包名
        public String size;
        public String create_time;
        public int app_id;
        /**
         * Set only by the one-argument constructor; such an instance carries just this flag, with
         * every other field null or 0.
         */
        public boolean isNoMore;

        public Datalist() {

        }

        public Datalist(boolean isNoMore) {
            this.isNoMore = isNoMore;
        }
    }
}
