package com.sdk.tysdk.bean;

import java.io.Serializable;

public class NewZJInfo implements Serializable {

    public int hasnewnotice;//	int	是否有新消息
    public String mem_id;//	String	用户id
    public String game_icon;//	String	游戏图标
    public String game_name;//	String	游戏名
    public String balance;//	String	余额
    public String integral;//	String	积分
    public String nickname;//	String	昵称
    public String avatar;//头像
    public int redindex;//是不是有更新，1点亮提醒
    public String coupon_num; //int	优惠券数量
    public int pay_pwd_free; // 是否开启免密 0未开启免密  1开启免密
    public String tyb_num;//int	天宇币数量
}
