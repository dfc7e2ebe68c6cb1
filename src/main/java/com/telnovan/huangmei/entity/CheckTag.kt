/*
 * Holds a selectable tag. The no-argument form builds the checked "全部" entry, while a tag built
 * from a title starts unchecked.
 */
package com.telnovan.huangmei.entity

class CheckTag {

    var title: String = ""
    var isChecked: Boolean = false

    constructor() {
        title = "全部"
        isChecked = true
    }

    constructor(title: String) {
        this.title = title
    }

}
