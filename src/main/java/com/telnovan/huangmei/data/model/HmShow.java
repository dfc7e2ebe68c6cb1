/*
 * Bmob record for a performance listing. It holds a title, time and venue details (province, city,
 * location, theater, address), ticketing and price text, artists and plays, and images. It also
 * carries the organizer (orgName plus an Organization reference) and bookkeeping such as state,
 * order, read count and deletion. Every String getter maps null to "" and every string starts as
 * "", so only getOrganization can hand back null.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public final class HmShow extends BmobObject {

    /**
     * Values for state: 0 is not started, 1 is starting and 2 is finished. A fresh HmShow has
     * state 0, so it reads as STATE_NOT_STARTED until setState runs.
     */
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_STARTING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int $stable = 8;

    /**
     * Empty holder instance with a private constructor; it carries nothing, and no second instance
     * can be built outside this class.
     */
    public static final Companion Companion = new Companion();

    private int order;

    /**
     * Every string here starts as "" and its getter also returns "" for null, so text fields can
     * be joined or checked with isEmpty without a null check.
     */
    private String title = "";
    private String time = "";
    private String ticketInfo = "";
    private String link = "";
    private String info = "";
    private String province = "";
    private String city = "";
    private String location = "";
    private String theater = "";
    private String address = "";
    private String avatar = "";
    private String cover = "";
    private String orgName = "";
    /**
     * expireTime and startTime are strings, not numbers, so comparing them means parsing first.
     * The numeric timeStamp field is kept separately, and nothing here links them.
     */
    private String expireTime = "";
    private String startTime = "";
    private String recommend = "";
    private String phoneNum = "";
    private String services = "";
    private String liveCover = "";
    private String source = "";
    private String extraId = "";
    private String price = "";
    private String artists = "";
    private String plays = "";
    private long timeStamp;
    /**
     * No range check: setState stores any int, including values outside the 0 to 2 defined above.
     */
    private int state;
    private int readCount;
    /**
     * The only reference field with no default and no null guard; getOrganization returns null
     * until setOrganization is called.
     */
    private Organization organization;
    /**
     * Plain int starting at 0; no constants in this class name its values.
     */
    private int type;
    private boolean isDeleted;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getArtists() {
        return artists == null ? "" : artists;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public String getExtraId() {
        return extraId == null ? "" : extraId;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getLiveCover() {
        return liveCover == null ? "" : liveCover;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public int getOrder() {
        return order;
    }

    public String getOrgName() {
        return orgName == null ? "" : orgName;
    }

    /**
     * Returns the field as stored, without the "" normalization that the String getters apply.
     */
    public Organization getOrganization() {
        return organization;
    }

    public String getPhoneNum() {
        return phoneNum == null ? "" : phoneNum;
    }

    public String getPlays() {
        return plays == null ? "" : plays;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getRecommend() {
        return recommend == null ? "" : recommend;
    }

    public String getServices() {
        return services == null ? "" : services;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    /**
     * Returns the raw int; compare it against STATE_NOT_STARTED, STATE_STARTING or STATE_FINISHED
     * rather than against literals.
     */
    public int getState() {
        return state;
    }

    public String getTheater() {
        return theater == null ? "" : theater;
    }

    public String getTicketInfo() {
        return ticketInfo == null ? "" : ticketInfo;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    /**
     * Starts false; setDeleted changes only this local flag.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArtists(String artists) {
        this.artists = artists;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Overwrites the count with the given value and adds nothing itself, so a caller counting
     * views reads the count, adds one and sets it back.
     */
    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTheater(String theater) {
        this.theater = theater;
    }

    public void setTicketInfo(String ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stores the long unchanged; its unit is not fixed here, and it is not derived from time or
     * startTime.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
