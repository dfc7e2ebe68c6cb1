package com.telnovan.huangmei.mvvm.config

import cn.bmob.v3.BmobObject

/**
 * Remote config row stored through Bmob; field names are matched against server columns, so
 * renaming one stops it loading.
 */
class OnlineConfig : BmobObject() {

    var isDeleted = false        //是否已被删除
    var sortOrder = 0            //排序

    var status = 0               //状态
    var reviewingAppVersion = 0  //审核中的版本号
    var latestAppVersion = 0     //最新版本号

    var showMps = ""

    var facemergeModelTags = ""  //AI换脸模型标签

    var jdNewsKey = ""
    var videoTypeTags = ""       //视频分类标签


    var sfLevel = 0
    var userAgreement = ""      //用户协议

    /**
     * Fallback hot keyword used when the server leaves this column unset.
     */
    var homeKeyword = "戏曲"      //首页热搜词
    var homeSearchKeyword = ""  //首页搜索热搜词
    var homeIcons = ""          //首页icon
    /**
     * Defaults to 10 when the server gives no value.
     */
    var adThreshold = 10        //广告阈值

    var splashAd = 0            //开屏广告

    var splashImageUrl = ""      //闪屏页图片
    var splashDuration = 0      //闪屏页时间
    /**
     * Start and end times are kept as strings; the splash window parsing happens in SplashInfo.
     */
    var splashImageStartTime = ""       //闪屏页设置开始时间
    var splashImageEndTime = ""         //闪屏页设置结束时间
    var splashTargetUrl = ""            //闪屏页点击后跳转链接
    var splashTargetParam = ""          //闪屏页点击后跳转传参

    var homePopKey = ""          //首页弹窗关键字
    var homePopImageUrl = ""     //首页弹窗图片url
    var homePopTargetUrl = ""    //首页弹窗点击图片后的跳转链接
    var homePopTargetParam = ""  //首页弹窗打开链接的参数

    var artFestivalInfo = ""    //戏剧节活动信息
    var afFormDesc = ""  //戏剧节表单描述

    var fmInfo = ""  //收音机信息

    var taobaoKeywordTags = ""  //淘宝跳转关键词
    var deeplink = ""

    var fs = ""
    var newVersionInfo = ""
    var dataVersion = ""

}
