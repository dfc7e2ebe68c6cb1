package com.telnovan.huangmei.mvvm.artist

/**
 * Pairs a mutable title with an Int icon that is fixed at construction.
 */
class SpecialTag(var title: String, val icon: Int)
