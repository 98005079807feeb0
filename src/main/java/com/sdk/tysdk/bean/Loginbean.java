/*
 * Serializable holder for a login result, kept as private fields with plain get/set pairs: the
 * user token, mem_id, pokergame and a list of Subaccount entries, plus a public username list.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public class Loginbean implements Serializable {

    private String token; //用户token
    private String mem_id;
    private String pokergame;
    private List<Subaccount> subaccount; //子账号

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public String getMem_id() {
        return mem_id;
    }

    public void setPokergame(String pokergame) {
        this.pokergame = pokergame;
    }

    public String getPokergame() {
        return pokergame;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getSubaccount.
     */
    public void setSubaccount(List<Subaccount> subaccount) {
        this.subaccount = subaccount;
    }

    public List<Subaccount> getSubaccount() {
        return subaccount;
    }

    /**
     * 子账号
     */
    public class Subaccount implements Serializable {

        /**
         * Subaccount is a non-static inner class, so each instance needs an enclosing Loginbean to
         * be created.
         */
        private String nickname; //昵称
        private String mem_id;

        public void setMem_id(String mem_id) {
            this.mem_id = mem_id;
        }

        public String getMem_id() {
            return mem_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

    }

    /**
     * Public field with no accessor, read and written directly.
     */
    public List<String> username;
}
