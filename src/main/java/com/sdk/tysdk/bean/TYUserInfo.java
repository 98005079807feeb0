/*
 * Holds one user's account snapshot as a plain serializable bean. It keeps identity and contact
 * strings, numeric flags, balances and unread-message counters, plus nested purse, role and login
 * objects. Almost every private field has a getter and setter that read or write it directly, with
 * no checks or conversion. Any value, including null or zero, therefore passes through unchanged.
 * Two setters return the object for chaining, and toString prints a fixed subset of the fields.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public final class TYUserInfo implements Serializable {

    private String username;
    /**
     * Stored as an int, unlike the String fields mem_id and sdkuserid. Nothing in this class links
     * these identifiers or converts between them.
     */
    private int uid;
    private int sex;
    private int real;
    private String identity;
    private String name;
    private String nickname;
    private String password;
    private String phone;
    private String avatar;
    private String qq;
    /**
     * Both amounts are kept as float, which holds about seven significant digits. For example,
     * setBalance(123456.78f) actually stores 123456.78125, so exact cent arithmetic must not rely
     * on these fields.
     */
    private float frozen;
    private float balance;
    private int type;
    private int agent_id;
    private String huanxiniduuid;
    private String sdkuserid;
    private int groups;
    private String accesstoken;
    private String identifier;

    private int expaire_time;
    private int message;//系统消息
    private int tastmessage;//任务
    private int gamecirclemessage;//游戏圈
    private String mem_id;
    private int weixin_open_id;
    private int huanxin;
    private String email;
    private int hassetpaypassword;
    private int couponRedDot;
    private LoginPurse purse;
    private String login_game_id;
    private int memberlevel;
    private int hassetpassword;
    private int isspeak;//是否禁言
    /**
     * This field is public and also has a getter and setter. Code can replace it directly without
     * going through setLoginbean.
     */
    public Loginbean loginbean;//斗破统一登录数据
    private int share_user_id;//1用户分享过来的用户
    private int app_sharenewuser;//是否给用户发送邀请新用户链接
    private int realstatus;//是否有身份验证
    private int typestatus;//是否有信息弹窗
    private int pay_pwd_free;// 1 开启，0关闭
    private int heartbeat_interval;//心跳时间
    private int idcardcanskip;//跳过实名认证  是否展示跳过按钮 1 为展示 0 为不展示
    /**
     * Java serialization of this object also writes currentRolInfo, purse and loginbean. Each of
     * them that is non-null must itself be Serializable, or writing throws
     * NotSerializableException.
     */
    private CurrentRolInfo currentRolInfo;
    
    /**
     * These three fields have getters but no setters. Outside code can only fill them by
     * field-level means such as reflection or deserialization; otherwise they keep the defaults 0
     * and 0L.
     */
    private int couponStatus;//是否证实优惠券功能
    private int vipTicketStatus;   //是否证实月卡功能
    private long vipCardExpireTime;   //月卡过期时间
    
  
    
    public int getCouponStatus() {
		return couponStatus;
	}



	public int getVipTicketStatus() {
		return vipTicketStatus;
	}



	/**
	 * The primitive long is autoboxed into a Long, so this never returns null. A field left unset
	 * reads as 0.
	 */
	public Long getVipCardExpireTime() {
		return vipCardExpireTime;
	}



	public int getHeartbeat_interval() {
        return heartbeat_interval;
    }

    public void setHeartbeat_interval(int heartbeat_interval) {
        this.heartbeat_interval = heartbeat_interval;
    }

    public int getGamecirclemessage() {
        return gamecirclemessage;
    }

    public void setGamecirclemessage(int gamecirclemessage) {
        this.gamecirclemessage = gamecirclemessage;
    }

    public int getIdcardcanskip() {
        return idcardcanskip;
    }

    public void setIdcardcanskip(int idcardcanskip) {
        this.idcardcanskip = idcardcanskip;
    }

    public int getTastmessage() {
        return tastmessage;
    }

    public void setTastmessage(int tastmessage) {
        this.tastmessage = tastmessage;
    }

    public CurrentRolInfo getCurrentRolInfo() {
        return currentRolInfo;
    }

    public void setCurrentRolInfo(CurrentRolInfo currentRolInfo) {
        this.currentRolInfo = currentRolInfo;
    }

    public int getPay_pwd_free() {
        return pay_pwd_free;
    }

    public void setPay_pwd_free(int pay_pwd_free) {
        this.pay_pwd_free = pay_pwd_free;
    }

    public int getTypestatus() {
        return typestatus;
    }

    public void setTypestatus(int typestatus) {
        this.typestatus = typestatus;
    }

    public int getRealstatus() {
        return realstatus;
    }

    public void setRealstatus(int realstatus) {
        this.realstatus = realstatus;
    }

    public int getShare_user_id() {
        return share_user_id;
    }

    public void setShare_user_id(int share_user_id) {
        this.share_user_id = share_user_id;
    }

    public int getApp_sharenewuser() {
        return app_sharenewuser;
    }

    public void setApp_sharenewuser(int app_sharenewuser) {
        this.app_sharenewuser = app_sharenewuser;
    }

    public String getLogin_game_id() {
        return login_game_id;
    }

    public void setLogin_game_id(String login_game_id) {
        this.login_game_id = login_game_id;
    }

    public int getMemberlevel() {
        return memberlevel;
    }

    public void setMemberlevel(int memberlevel) {
        this.memberlevel = memberlevel;
    }

    public int getHassetpassword() {
        return hassetpassword;
    }

    public void setHassetpassword(int hassetpassword) {
        this.hassetpassword = hassetpassword;
    }

    public int getIsspeak() {
        return isspeak;
    }

    public void setIsspeak(int isspeak) {
        this.isspeak = isspeak;
    }

    public Loginbean getLoginbean() {
        return loginbean;
    }

    public void setLoginbean(Loginbean loginbean) {
        this.loginbean = loginbean;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public String getHuanxiniduuid() {
        return huanxiniduuid;
    }

    public void setHuanxiniduuid(String huanxiniduuid) {
        this.huanxiniduuid = huanxiniduuid;
    }

    public int getGroups() {
        return groups;
    }

    public void setGroups(int groups) {
        this.groups = groups;
    }

    public int getWeixin_open_id() {
        return weixin_open_id;
    }

    public void setWeixin_open_id(int weixin_open_id) {
        this.weixin_open_id = weixin_open_id;
    }

    public int getHuanxin() {
        return huanxin;
    }

    public void setHuanxin(int huanxin) {
        this.huanxin = huanxin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getHassetpaypassword() {
        return hassetpaypassword;
    }

    public void setHassetpaypassword(int hassetpaypassword) {
        this.hassetpaypassword = hassetpaypassword;
    }

    public LoginPurse getPurse() {
        return purse;
    }

    public void setPurse(LoginPurse purse) {
        this.purse = purse;
    }

    public String getMem_id() {
        return mem_id;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public float getFrozen() {
        return frozen;
    }

    public void setFrozen(float frozen) {
        this.frozen = frozen;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSdkuserid() {
        return sdkuserid;
    }

    public void setSdkuserid(String sdkuserid) {
        this.sdkuserid = sdkuserid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getExpaire_time() {
        return expaire_time;
    }

    public void setExpaire_time(int expaire_time) {
        this.expaire_time = expaire_time;
    }

    public int getMessage() {
        return message;
    }

    /**
     * Unlike most setters here, this one returns this, so calls can be chained, e.g.
     * info.setMessage(3).setCouponRedDot(1).
     */
    public TYUserInfo setMessage(int message) {
        this.message = message;
        return this;
    }

    public int getCouponRedDot() {
        return couponRedDot;
    }

    /**
     * Returns this in the same way as setMessage, so both counters can be set in one chained
     * expression.
     */
    public TYUserInfo setCouponRedDot(int couponRedDot) {
        this.couponRedDot = couponRedDot;
        return this;
    }

    @Override
    public String toString() {
        // Concatenates 29 fields in a fixed order. String fields are wrapped in single quotes,
        // except mem_id, so a null username prints as username='null' but a null mem_id prints as
        // mem_id=null. purse is rendered through its own toString. message, couponRedDot and every
        // field declared from login_game_id onward are left out.
        return "TYUserInfo{" +
                "username='" + username + '\'' +
                ", uid=" + uid +
                ", sex=" + sex +
                ", real=" + real +
                ", identity='" + identity + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", qq='" + qq + '\'' +
                ", frozen=" + frozen +
                ", balance=" + balance +
                ", type=" + type +
                ", agent_id=" + agent_id +
                ", huanxiniduuid='" + huanxiniduuid + '\'' +
                ", sdkuserid='" + sdkuserid + '\'' +
                ", groups=" + groups +
                ", accesstoken='" + accesstoken + '\'' +
                ", identifier='" + identifier + '\'' +
                ", expaire_time=" + expaire_time +
                ", mem_id=" + mem_id +
                ", weixin_open_id=" + weixin_open_id +
                ", huanxin=" + huanxin +
                ", email='" + email + '\'' +
                ", hassetpaypassword=" + hassetpaypassword +
                ", purse=" + purse +
                ", tastmessage=" + tastmessage +
                ", gamecirclemessage=" + gamecirclemessage +
                '}';
    }
}
