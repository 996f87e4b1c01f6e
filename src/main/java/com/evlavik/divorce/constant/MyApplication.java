/*
 * Holds the signed-in member's profile, location, VIP status and cached server data as in-memory
 * fields on the Android Application object, so screens in the same process can read what another
 * screen stored. Each field has a plain getter and setter with no validation, copying or
 * synchronisation, so the last set call wins. Almost every value is a String, including list and
 * detail data, and parsing is left to callers. Nothing is persisted: all fields start null, pages
 * starts at 0, and every value is lost when the process ends, so readers must handle null before
 * the first set.
 */
package com.evlavik.divorce.constant;

import android.app.Application;

/**
 * Android creates one instance of the application class per process, so these fields act as
 * process-wide shared state reached through that instance.
 */
public class MyApplication extends Application {
    /**
     * Null until setMemberIdString is first called, so readers must not assume a signed-in member.
     */
    private String memberIdString;// 用户Id
    private String memberNameString;// 用户名字
    private  String headImgUrlString;// 头像
    private String realNameString;// 真实姓名
    private String provinceString;// 州省
    private String cityString;// 城市
    /**
     * Latitude and longitude are stored as Strings with no parsing or range check; a caller that
     * needs numbers must convert them and handle bad input itself.
     */
    private String latitude;// 纬度
    private String longitude;// 经度
    /**
     * Defaults to 0 until setPages is called; any int, including a negative one, is stored
     * unchanged.
     */
    private int pages;// 当前页数

    /**
     * The flag is a free-form String, and nothing here ties it to memberLevelString or
     * myVIPString; each of the three is set on its own.
     */
    private String code;// 判断是否为vip标志

    private String sexString;// 性别

    /**
     * List and detail fields hold whole payloads as single Strings, and each setter replaces the
     * stored value rather than merging into it.
     */
    private  String loveeagerListString;// 思念列表

    private String loveeagerDetailsdataString;// 思念每条数据的详情

    private  String mooddiaryLiString;// 心情日记列表

    private  String mooddiaryDetailString;// 心情日记详情

    private String height;// 身高
    private String inComeString;// 月收入
    /**
     * Stored separately from latestVersion; setting one does not clear or update the other.
     */
    private  String versionUpdateString;// 版本更新标志
    private  String latestVersion;// 版本名字
    private String adverString;// 广告

    private String personData;// 个人信息

    /**
     * Data about another member is kept apart from the member's own personData, so viewing another
     * profile does not overwrite the member's own record.
     */
    private String objectPersonDataString;// 对方资料

    private String whosawmeLiString;// 谁看过我列表

    private String veryMeetLiString;// 最适合的那个TA列表

    /**
     * objectLoveString and objectMoodString mirror loveeagerListString and mooddiaryLiString for
     * another member, in separate fields so the two sets of lists do not overwrite each other.
     */
    private String objectLoveString;// 对方思念列表

    private String objectMoodString;// 对方心情日记列表

    private String personDetailsDataString;// 个人详情

    private String lovereplyDataString;// 回复列表


    /**
     * 个人中心
     * */
    private String myCollectDataString;// 我的收藏数据

    private String mypartInDataString;// 我参与的数据

    /**
     * Holds transaction detail data until the next setOrderString call replaces it.
     */
    private String orderString;// 交易细节

    private String upgradeVIPString;// VIP会员列表的数据

    private String feedBackString;// 意见反馈

    /**
     * 会员类型 Y N
     * */
    private String memberLevelString;

    private String myVIPString;// 是否为VIP

    public String getLoveeagerListString() {
        return loveeagerListString;
    }

    /**
     * Replaces the stored list outright; a caller that wants to append a page must combine the old
     * and new data before calling this.
     */
    public void setLoveeagerListString(String loveeagerListString) {
        this.loveeagerListString = loveeagerListString;
    }

    public String getMemberIdString() {
        return memberIdString;
    }

    public void setMemberIdString(String memberIdString) {
        this.memberIdString = memberIdString;
    }

    public String getMemberNameString() {
        return memberNameString;
    }

    public void setMemberNameString(String memberNameString) {
        this.memberNameString = memberNameString;
    }

    public String getHeadImgUrlString() {
        return headImgUrlString;
    }

    public void setHeadImgUrlString(String headImgUrlString) {
        this.headImgUrlString = headImgUrlString;
    }


    public String getSexString() {
        return sexString;
    }

    public void setSexString(String sexString) {
        this.sexString = sexString;
    }

    public String getWhosawmeLiString() {
        return whosawmeLiString;
    }

    public void setWhosawmeLiString(String whosawmeLiString) {
        this.whosawmeLiString = whosawmeLiString;
    }

    public String getLoveeagerDetailsdataString() {
        return loveeagerDetailsdataString;
    }

    public void setLoveeagerDetailsdataString(String loveeagerDetailsdataString) {
        this.loveeagerDetailsdataString = loveeagerDetailsdataString;
    }

    public String getMooddiaryLiString() {
        return mooddiaryLiString;
    }

    public void setMooddiaryLiString(String mooddiaryLiString) {
        this.mooddiaryLiString = mooddiaryLiString;
    }

    public String getMooddiaryDetailString() {
        return mooddiaryDetailString;
    }

    public void setMooddiaryDetailString(String mooddiaryDetailString) {
        this.mooddiaryDetailString = mooddiaryDetailString;
    }

    public String getPersonDetailsDataString() {
        return personDetailsDataString;
    }

    public void setPersonDetailsDataString(String personDetailsDataString) {
        this.personDetailsDataString = personDetailsDataString;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getInComeString() {
        return inComeString;
    }

    public void setInComeString(String inComeString) {
        this.inComeString = inComeString;
    }

    public String getCityString() {
        return cityString;
    }

    public void setCityString(String cityString) {
        this.cityString = cityString;
    }

    public String getProvinceString() {
        return provinceString;
    }

    public void setProvinceString(String provinceString) {
        this.provinceString = provinceString;
    }

    public String getVersionUpdateString() {
        return versionUpdateString;
    }

    public void setVersionUpdateString(String versionUpdateString) {
        this.versionUpdateString = versionUpdateString;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getAdverString() {
        return adverString;
    }

    public void setAdverString(String adverString) {
        this.adverString = adverString;
    }

    public String getPersonData() {
        return personData;
    }

    public void setPersonData(String personData) {
        this.personData = personData;
    }

    public String getRealNameString() {
        return realNameString;
    }

    public void setRealNameString(String realNameString) {
        this.realNameString = realNameString;
    }

    public String getVeryMeetLiString() {
        return veryMeetLiString;
    }

    public void setVeryMeetLiString(String veryMeetLiString) {
        this.veryMeetLiString = veryMeetLiString;
    }

    public String getObjectLoveString() {
        return objectLoveString;
    }

    public void setObjectLoveString(String objectLoveString) {
        this.objectLoveString = objectLoveString;
    }

    public String getObjectMoodString() {
        return objectMoodString;
    }

    public void setObjectMoodString(String objectMoodString) {
        this.objectMoodString = objectMoodString;
    }

    public String getObjectPersonDataString() {
        return objectPersonDataString;
    }

    public void setObjectPersonDataString(String objectPersonDataString) {
        this.objectPersonDataString = objectPersonDataString;
    }


    public String getLovereplyDataString() {
        return lovereplyDataString;
    }

    public void setLovereplyDataString(String lovereplyDataString) {
        this.lovereplyDataString = lovereplyDataString;
    }

    public String getMyCollectDataString() {
        return myCollectDataString;
    }

    public void setMyCollectDataString(String myCollectDataString) {
        this.myCollectDataString = myCollectDataString;
    }

    public String getMypartInDataString() {
        return mypartInDataString;
    }

    public void setMypartInDataString(String mypartInDataString) {
        this.mypartInDataString = mypartInDataString;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getPages() {
        return pages;
    }

    /**
     * No lower or upper bound is applied here.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getMemberLevelString() {
        return memberLevelString;
    }

    public void setMemberLevelString(String memberLevelString) {
        this.memberLevelString = memberLevelString;
    }

    public String getUpgradeVIPString() {
        return upgradeVIPString;
    }

    public void setUpgradeVIPString(String upgradeVIPString) {
        this.upgradeVIPString = upgradeVIPString;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public String getMyVIPString() {
        return myVIPString;
    }

    /**
     * Independent of code and memberLevelString; keeping VIP state consistent means calling each
     * relevant setter.
     */
    public void setMyVIPString(String myVIPString) {
        this.myVIPString = myVIPString;
    }

    public String getFeedBackString() {
        return feedBackString;
    }

    public void setFeedBackString(String feedBackString) {
        this.feedBackString = feedBackString;
    }
}
