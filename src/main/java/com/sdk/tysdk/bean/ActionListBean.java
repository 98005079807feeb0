package com.sdk.tysdk.bean;

import java.util.List;

public class ActionListBean {
    public List<Datalist> datalist;

    public static class Datalist {
        public String title;
        public String content;
        public String start_time;
        public String end_time;
        public String status;
        public String url;
    }
}
