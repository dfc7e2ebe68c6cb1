/*
 * Holds an item with optional text fields and a price that defaults to 0.0.
 */
package com.telnovan.huangmei.entity

class Goods {

    var itemId: String? = null
    var name: String? = null
    var price: Double = 0.0
    var imageBig: String? = null
    var imageSmall: String? = null

}
