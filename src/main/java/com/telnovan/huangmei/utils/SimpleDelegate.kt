/*
 * Declares an empty abstract class with no members in the shown code.
 */
package com.telnovan.huangmei.utils

abstract class SimpleDelegate
