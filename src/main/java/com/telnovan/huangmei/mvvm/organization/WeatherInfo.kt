/*
 * Serializable weather snapshot kept on an organization. toString renders its five fields inside
 * braces, each as a quoted key, an equals sign and a quoted value.
 */
package com.telnovan.huangmei.mvvm.organization

import java.io.Serializable

class WeatherInfo : Serializable {
    var refreshTime: Long = 0
    var displayTime = ""
    var cityCode = ""
    var tmp = ""
    var cond_txt = ""

    override fun toString(): String {
        return "{\"refreshTime\"=\"" + refreshTime +
                "\", \"displayTime\"=\"" + displayTime +
                "\", \"cityCode\"=\"" + cityCode +
                "\",\"tmp\"=\"" + tmp +
                "\", \"cond_txt\"=\"" + cond_txt + "\"}"
    }

}
