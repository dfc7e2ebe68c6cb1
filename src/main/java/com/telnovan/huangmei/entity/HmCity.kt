/*
 * Holds a city name and a location, both of which default to empty.
 */
package com.telnovan.huangmei.entity

class HmCity {

    var name: String = ""
    var location: String = ""

}
