/*
 * Holds one app-wide value: the address of the app's download page.
 */
package com.telnovan.huangmei.utils

object GlobalSettings{

    //app下载地址
    val appDownloadUrl="http://a.app.qq.com/o/simple.jsp?pkgname=com.prinolio.yue"

}
