/*
 * Groups four result sections (ad entries, per-game role deal summaries, sales counts and role
 * deal listings) into one serializable bean with no logic beyond getters and setters. Nothing is
 * validated or copied: setters store exactly the reference they are given, and unset fields stay
 * null for objects and 0 for ints. Sales_num and Adlist are static nested classes that can be
 * built on their own. Roledeal and Roledeallist are inner classes, so each needs an enclosing
 * TradeShouyeBean to exist.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public class TradeShouyeBean implements Serializable {
    private List<Adlist> advlist;//广告栏
    /**
     * Summary entries, one per game, each carrying its own roledeal_num count.
     */
    private List<Roledeal> roledeal;
    /**
     * A single object rather than a list; it stays null until setSales_num is called, so readers
     * of getSales_num must allow for null.
     */
    private Sales_num sales_num;
    private List<Roledeallist> roledeallist;//角色列表

    public List<Adlist> getAdvlist() {
        return advlist;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getAdvlist; null
     * is accepted and returned unchanged.
     */
    public void setAdvlist(List<Adlist> advlist) {
        this.advlist = advlist;
    }

    public void setSales_num(Sales_num sales_num) {
        this.sales_num = sales_num;
    }

    public Sales_num getSales_num() {
        return sales_num;
    }

    public List<Roledeal> getRoledeal() {
        return roledeal;
    }
    public void setRoledeal(List<Roledeal> roledeal) {
        this.roledeal = roledeal;
    }

    public void setRoledeallist(List<Roledeallist> roledeallist) {
        this.roledeallist = roledeallist;
    }

    public List<Roledeallist> getRoledeallist() {
        return roledeallist;
    }

  

    /**
     * Three independent int counters; nothing here keeps them consistent with each other or with
     * the size of roledeallist.
     */
    public static class Sales_num implements Serializable {
        private int insale;
        private int soldout;
        private int purchased;

        public void setInsale(int insale) {
            this.insale = insale;
        }

        public int getInsale() {
            return insale;
        }

        public void setSoldout(int soldout) {
            this.soldout = soldout;
        }

        public int getSoldout() {
            return soldout;
        }

        public void setPurchased(int purchased) {
            this.purchased = purchased;
        }

        public int getPurchased() {
            return purchased;
        }

    }

    /**
     * Static, so it can be created without a TradeShouyeBean; create_time is held as unparsed
     * text.
     */
    public static class Adlist implements Serializable {
        private int id;
        private String name;
        private String image;
        private String create_time;
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Non-static inner class: every instance holds a hidden reference to its enclosing
     * TradeShouyeBean and is created as outer.new Roledeal(). Serializing an instance also writes
     * that enclosing bean.
     */
    public class Roledeal implements Serializable {
        private String sem_name;
        private String name;
        private String icon;
        /**
         * game_id is a String here but an int in Roledeallist, so matching entries across the two
         * lists needs a conversion.
         */
        private String game_id;
        private int roledeal_num;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSem_name(String sem_name) {
            this.sem_name = sem_name;
        }

        public String getSem_name() {
            return sem_name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setRoledeal_num(int roledeal_num) {
            this.roledeal_num = roledeal_num;
        }

        public int getRoledeal_num() {
            return roledeal_num;
        }

    }

    /**
     * Also an inner class, with the same enclosing-instance requirement as Roledeal.
     */
    public class Roledeallist implements Serializable {
        /**
         * audited and status are raw ints with no constants or range checks in this class; their
         * meaning is fixed wherever they are filled in.
         */
        private int audited;
        private int status;
        private String content;
        private int game_id;
        private String order_id;
        private String icon;
        private String title;
        private String game_name;
        private String game_sem_name;
        /**
         * The price is held as text, so any arithmetic or sorting by price needs parsing by the
         * caller.
         */
        private String buyer_price;
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public int getGame_id() {
            return game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_sem_name(String game_sem_name) {
            this.game_sem_name = game_sem_name;
        }

        public String getGame_sem_name() {
            return game_sem_name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setBuyer_price(String buyer_price) {
            this.buyer_price = buyer_price;
        }

        public String getBuyer_price() {
            return buyer_price;
        }

        public void setAudited(int audited) {
            this.audited = audited;
        }

        public int getAudited() {
            return audited;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }


}
