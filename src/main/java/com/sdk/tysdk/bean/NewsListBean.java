package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListBean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean implements Serializable {
        private int m_id;
        private int mode;
        private String m_title;
        private String m_content;
        private long m_time;
        private int m_type;

        public int getM_id() {
            return m_id;
        }

        public int getMode() {
            return mode;
        }

        public String getM_title() {
            return m_title;
        }

        public String getM_content() {
            return m_content;
        }

        public long getM_time() {
            return m_time;
        }

        public int getM_type() {
            return m_type;
        }
    }
}
