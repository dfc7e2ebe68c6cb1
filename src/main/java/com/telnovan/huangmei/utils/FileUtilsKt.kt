/*
 * Reads a text asset as UTF-8 into one string, joining its lines with nothing in between.
 */
package com.telnovan.huangmei.utils

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

fun Context.readAssetText(fileName: String): String {
    val sb = StringBuilder()
    val br = BufferedReader(InputStreamReader(assets.open(fileName), "UTF-8"))
    var len: String?
    while (true) {
        len = br.readLine()
        if (len != null) {
            // readLine strips line endings, so "a\nb" in the asset becomes "ab".
            sb.append(len)
        } else {
            break
        }
    }
    return sb.toString()
}
