/*
 * Parses and formats date-time strings and timestamps using fixed patterns. parseToMillis chooses
 * a pattern from the string's length and whether it contains a dot. If parsing fails it falls back
 * to the current time. toDeadlineMillis builds on parseToMillis to turn a date or date-time string
 * into a deadline in milliseconds.
 */
package com.telnovan.huangmei.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtil{

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) //24小时制
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val minuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    private val dotDateTimeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA)
    private val dotDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    private val dotMinuteFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)

    /**
     * Picks the pattern from the string's length. 10 characters means date only, 16 adds hours and
     * minutes, and 19 adds seconds. A dot anywhere in the string selects the dotted variant. For
     * example, a 16-character string containing a dot gets "yyyy.MM.dd HH:mm". Any other length
     * falls back to the dashed date-only pattern.
     */
    private fun pickFormat(str: String): SimpleDateFormat {
        return when (str.length) {
            10 -> if (str.contains(".")) dotDateFormat else dateFormat
            16 -> if (str.contains(".")) dotMinuteFormat else minuteFormat
            19 -> if (str.contains(".")) dotDateTimeFormat else dateTimeFormat
            else -> dateFormat
        }
    }

    /**
     * Returns epoch milliseconds. A null parse result or any exception returns the current time
     * instead. Callers therefore cannot tell a failed parse from a string meaning "now".
     */
    @JvmStatic
    fun parseToMillis(timeString: String):Long {
        return try {
            pickFormat(timeString).parse(timeString)?.time ?: System.currentTimeMillis()
        } catch (e: ParseException) {
            System.currentTimeMillis()
        }catch (e:Exception){
            System.currentTimeMillis()
        }
    }

    @JvmStatic
    fun formatTimestamp(timeStamp: Long):String {
        // A value with exactly 10 digits (1000000000 to 9999999999) is taken as seconds and
        // multiplied by 1000. Any other value is formatted as milliseconds.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) //24小时制
        return if (timeStamp.toString().length == 10) {
            format.format(timeStamp * 1000L)
        } else {
            format.format(timeStamp)
        }

    }

    fun getTodayDate(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(Date())
    }

    private val hourFormat=SimpleDateFormat("HH")

    /**
     * 将时间字符串转为截止时间的毫秒时间戳，只有日期时按当天23:59:59计算
     */
    @JvmStatic
    fun toDeadlineMillis(time:String):Long{

        LogUtil.logError(">>>>>>>>>>>>>>>>>$time")

        val parseToMillis = parseToMillis(time)
        // Only a time more than 10 seconds in the future is returned as is. For example, a future
        // date-only string returns here at the start of that day. Past times, near-present times
        // and unparseable text (which parseToMillis turns into the current time) all take the else
        // branch.
        if (parseToMillis - System.currentTimeMillis() > 10000L) {
            return parseToMillis
        } else {
            var tmp = ""
            try {
                // If the text contains the character 周, characters 10 to 12 are taken. Text
                // shorter than 13 characters throws IndexOutOfBoundsException, which leaves tmp
                // empty.
                if (time.contains("周")) {
                    tmp = time.substring(10, 13)
                } else if (time.length != 10&&time.length>11&&time.contains("-")) {
                    // For text longer than 11 characters that contains a hyphen, keeps only the
                    // part before the first hyphen.
                    tmp = time.substring(0, time.indexOf("-"))
                } else {
                    tmp = time
                }
            }catch (e:IndexOutOfBoundsException){
                // 截取失败时保持为空
            }

            // A 10-character date becomes 19 characters, so pickFormat selects the full date-time
            // pattern. For example, a date-only string that is already past resolves to 23:59:59
            // on that day.
            if(tmp.length==10)
                tmp+=" 23:59:59"

            if(tmp.isNotBlank())
                return parseToMillis(tmp)

            // Reached only when tmp is blank. The deadline then becomes 86,400,000 ms (one day)
            // from now.
            return System.currentTimeMillis() + 86400_000//加一天
        }
    }


    /**
     * Accepts only the dashed "yyyy-MM-dd HH:mm:ss" pattern. Null gives 0. Unlike parseToMillis, a
     * ParseException is not caught here and reaches the caller.
     */
    fun parseDateTimeMillis(s: String?): Long {
        if (s == null) return 0L
        return dateTimeFormat.parse(s)?.time ?: 0L
    }

}
