/*
 * Plain getter-and-setter holder for one product item, with field names kept in snake_case and a
 * same-named accessor pair for each field. getSoldCount formats volume for display, and isOfficial
 * is a separate flag that no code here links to user_type. small_images wraps a string list in
 * SmallImagesBean.
 */
package com.telnovan.huangmei.entity;

import java.util.List;

public class NTbkItemBean {

    /**
     * user_type : 1开是天猫，0开是淘宝
     * zk_final_price : 券后价
     * volume : 月销量
     * provcity : 地址
     * title : 标题
     * item_url : 商品链接，通过这个链接跳转到商品购买页面
     * pict_url : 商品主图
     */

    private String item_url;
    private String nick;
    private long num_iid;
    private String pict_url;
    private String provcity;
    /**
     * Both prices are kept as strings, so no parsing or rounding happens in this class.
     */
    private String reserve_price;
    private long seller_id;
    private SmallImagesBean small_images;
    private String title;
    /**
     * Holds the shop-kind code described in the note above.
     */
    private int user_type;
    private int volume;
    private String zk_final_price;

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public long getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(long seller_id) {
        this.seller_id = seller_id;
    }

    public SmallImagesBean getSmall_images() {
        return small_images;
    }

    public void setSmall_images(SmallImagesBean small_images) {
        this.small_images = small_images;
    }

    /**
     * Builds the text from volume alone; for example, volume 25 gives 月售:25件. It cannot see a
     * null, since volume is an int that defaults to 0.
     */
    public String getSoldCount(){
        return "月售:" + volume + "件";
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Set only through setOfficial; nothing in this class derives it from user_type.
     */
    public boolean isOfficial(){
        return isOfficial;
    }
    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    //是否天猫
    private boolean isOfficial;

    /**
     * Its only field is a list named string. getString returns that same list object, which is
     * null until setString is called.
     */
    public static class SmallImagesBean {
        private List<String> string;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
