/*
 * Declares an empty class with no properties or behavior.
 */
package com.telnovan.huangmei.mvvm.sgApi

class KgDataList {
}
