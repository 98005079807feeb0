package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public class GameRecord implements Serializable {


    public List<GameRecord.Datalist> datalist;


    public static class Datalist implements Serializable {
        public int status;
        public float amount; //	必须 充值金额
        public float real_amount; //	必须 实际支付金额
        public String payway; //	必须 充值方式
        public String game_name; //	必须 充值游戏名
        public int game_id; //	必须 游戏id
        public String order_no;
        public String create_time; //	必须 创建时间
        public int cpstatus;
        public boolean noMore = false;
    }
}
