/*
 * Declares PageConfig as a class with no fields or members.
 */
package com.telnovan.huangmei.entity.gson

class PageConfig
