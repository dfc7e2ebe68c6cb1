/*
 * Adds String extensions that forward to LogUtil's debug, warning and verbose methods. Those
 * methods have empty bodies, so nothing is logged. withTag is infix, as in message withTag "TAG".
 */
package com.telnovan.huangmei.utils

fun String.logDebug(tag: String = ">>>>>>>>>>>>>") { LogUtil.logDebugTagged(tag, this) }
fun String.logWarning(tag: String = ">>>>>>>>>>>>>") { LogUtil.logWarningTagged(tag, this) }
fun String.logVerbose(tag: String = ">>>>>>>>>>>>>") { LogUtil.logVerboseTagged(tag, this) }
infix fun String.withTag(tag: String) { LogUtil.logDebugTagged(tag, this) }
