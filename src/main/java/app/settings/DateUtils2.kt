/*
 * Groups stateless date helpers on java.util.Calendar, mostly in the device's default time zone.
 * They cover day-gap counters, field getters, Chinese and English labels, and zone shifts done by
 * formatting and re-parsing. The day counters first cut both instants to local midnight.
 * getDaysFromToday then picks by type between an absolute gap, a weekday distance, the next
 * monthly date or the next anniversary, and diffFromToday only forwards to it. Months are 1-based
 * at the public edges (getMonth, toMillis, toDayStartMillis, daysInMonth) but 0-based inside
 * Calendar.
 */
package app.settings

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 时间日期工具类
 */
object DateUtils2 {
    /**
     * Day counts below divide a millisecond gap by this fixed 24-hour length, and Long division
     * truncates, so 47 hours counts as 1 day.
     */
    const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000
    const val MILLIS_31_DAYS = 31L * MILLIS_PER_DAY
    const val MILLIS_372_DAYS = 372L * MILLIS_PER_DAY
    const val MILLIS_PER_MINUTE = 60L * 1000
    const val MILLIS_PER_HOUR = 60L * MILLIS_PER_MINUTE

    /**
     * 比较与今天的先后
     * @param time 传入日期时间戳
     * @return 0 表示当天，1 表示之后，2 表示之前
     */
    fun compareWithToday(time: Long): Int {
        // Both sides are cut to local midnight before comparing. So 23:59 yesterday returns 2 and
        // 00:01 tomorrow returns 1, even when they are only minutes away.
        val now = Calendar.getInstance()
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)
        val today = now.timeInMillis

        // c is the same object as now, not a copy, so today must be read before this reuse
        // overwrites the instant.
        val c = now
        c.timeInMillis = time
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val result = c.timeInMillis
        "当前时间：$today， 目标日：$result， time=$time"

        return when {
            today == result -> 0
            today < result -> 1
            else -> 2
        }
    }

    /**
     * 计算今天到目标日期的天数
     * @param time 传入日期时间戳
     * @param type 0 相差天数，1 到下个同星期几，2 到下个同日（每月），3 到下个纪念日（每年）
     */
    fun diffFromToday(time: Long, type: Int): Int = getDaysFromToday(time, type)

    /**
     * One Calendar is cut to midnight for both now and time. A target on the same date therefore
     * returns 0 before type is checked, and an unknown type also returns 0. Types 2 and 3 receive
     * today's midnight as current, so their counts run from midnight.
     */
    fun getDaysFromToday(time: Long, type: Int): Int {
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val today = c.timeInMillis

        c.timeInMillis = time
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val target = c.timeInMillis
        "当前时间：$today， 目标日：$target， time=$time"

        if (today == target) return 0
        val days = when (type) {
            // Type 0 ignores direction: a target three midnights before or after today gives 3
            // either way.
            0 -> Math.abs((today - target) / MILLIS_PER_DAY)
            1 -> return daysToWeekday(today, target)
            2 -> daysToNextMonthDay(today, target)
            3 -> daysToNextAnniversary(today, target)
            else -> return 0
        }
        return days.toInt()
    }


    /**
     * 时间戳是否是昨天
     */
    fun isYesterday(time: Long): Boolean {
        // Yesterday is now minus one calendar day, taken from addDays. Only year, month and
        // day-of-month are compared, so any clock time on that date matches.
        val cYesterday = Calendar.getInstance()
        cYesterday.timeInMillis = addDays(now(), -1)
        val cTarget = Calendar.getInstance()
        cTarget.timeInMillis = time
        return cYesterday.get(Calendar.YEAR) == cTarget.get(Calendar.YEAR) &&
                cYesterday.get(Calendar.MONTH) == cTarget.get(Calendar.MONTH) &&
                cYesterday.get(Calendar.DAY_OF_MONTH) == cTarget.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 时间戳是否是今天
     */
    fun isToday(time: Long): Boolean {
        val today = Calendar.getInstance()
        val c = Calendar.getInstance()
        c.timeInMillis = time
        return today.get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == c.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 参照日期物理上到本月指定日期时间的天数
     */
    fun daysToNextMonthDay(current: Long, futureDate: Long): Long {
        // current supplies the year and month, and futureDate supplies only its day-of-month and
        // time of day. Example with both at midnight: current 10 June and target day 25 give 25
        // June and 15. Target day 5 is already past, so it moves to 5 July and gives 25.
        val cTarget = Calendar.getInstance()
        cTarget.timeInMillis = current
        val year = cTarget.get(Calendar.YEAR)
        val month = cTarget.get(Calendar.MONTH)
        val day = cTarget.get(Calendar.DAY_OF_MONTH)
        var lastDayOfThisMonth = CalendarUtils.getMonthDays(year, month)

        cTarget.timeInMillis = futureDate
        // When the target day is past CalendarUtils.getMonthDays for this month, the target day is
        // replaced by that value, so the target lands on the last day of this month.
        if (cTarget[Calendar.DAY_OF_MONTH] > lastDayOfThisMonth) cTarget[Calendar.DAY_OF_MONTH] = lastDayOfThisMonth
        cTarget[Calendar.YEAR] = year
        cTarget[Calendar.MONTH] = month
        // An equal instant counts as not yet past and gives 0.
        if (cTarget.timeInMillis >= current) {
            return (cTarget.timeInMillis - current) / MILLIS_PER_DAY
        }
        // 已经超过的话，就加一个月
        if (month == 11) {
            // December (11) wraps to January of the next year, and other months step to month + 1.
            cTarget[Calendar.YEAR] = year + 1
            cTarget[Calendar.MONTH] = Calendar.JANUARY //一月是0
        } else {
            cTarget[Calendar.MONTH] = month + 1
        }
        return (cTarget.timeInMillis - current) / MILLIS_PER_DAY
    }

    /**
     * 参照时间距离下个星期x（1-7）的天数
     */
    fun daysToWeekday(current: Long, futureDate: Long): Int {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Adding 7 before % 7 keeps the result
        // in 0..6, and a target on the same weekday gives 0, never 7. Only the weekdays count, not
        // the dates.
        val cNow = Calendar.getInstance()
        cNow.timeInMillis = current
        val dayOfWeekThen = Calendar.getInstance()
        dayOfWeekThen.timeInMillis = futureDate
        // 获取到目标星期几（1-7），然后减去今天的星期几（1-7）
        // 结果再加7，最后结果取余7，这样会向后找到的结果
        // eg:今天星期一(2)，目标星期日(1)，结果：(1-2+7)%7=6
        return (dayOfWeekThen.get(Calendar.DAY_OF_WEEK) - cNow.get(Calendar.DAY_OF_WEEK) + 7) % 7
    }

    /**
     * 1.根据今天往前和往后推算距离下一个目标日期的天数，在未来一年内循环
     * 2.目标为2.29时按当月最后一天处理
     */
    fun daysToNextAnniversary(current: Long, futureDate: Long): Long {
        // current supplies year, month and day, while futureDate supplies month, day and time of
        // day, and its year is replaced. Example: current 10 June and anniversary 20 June stay in
        // this year and give 10. An anniversary on 5 March is earlier in the year, so next year's
        // 5 March is used.
        val cTarget = Calendar.getInstance()
        // 纪念日
        var tY = 0
        var tM = 0

        // 获取当前的年
        var currentDayForThisYear = -1
        cTarget.timeInMillis = current
        val year = cTarget.get(Calendar.YEAR)
        val month = cTarget.get(Calendar.MONTH)
        val day = cTarget.get(Calendar.DAY_OF_MONTH)
        val lastDayOfThisMonth = CalendarUtils.getMonthDays(year, month)
        tY = year
        tM = month
        currentDayForThisYear = day


        // 计算规则：
        // 理论情况下，任何一个日期在任何一年都有值，所以不考虑差值
        // 但2.29特殊，要被调整

        cTarget.timeInMillis = futureDate
        val month2 = cTarget.get(Calendar.MONTH)// 纪念日月
        var day2 = cTarget.get(Calendar.DAY_OF_MONTH)// 纪念日日
        // A 29 February anniversary is replaced by the last day of February in the year the
        // countdown lands in, and the target date is set to that day.
        if (month2 == Calendar.FEBRUARY && day2 == 29) {
            // daysInMonth takes a 1-based month, so 2 means February and the result is 28 or 29.
            // The year checked is this year while the current month is January or February, and
            // next year otherwise.
            day2 = daysInMonth(if (tM <= Calendar.FEBRUARY) tY else tY + 1, 2)
            cTarget[Calendar.DAY_OF_MONTH] = day2
        }
        // A same-month anniversary on the current day or later stays in this year, so one falling
        // today gives 0 when both instants are midnight.
        if (month2 > tM || month2 == tM && day2 >= currentDayForThisYear) {
            //当月大于或当月等于并当日大于
            // 选择当前年份
            cTarget[Calendar.YEAR] = tY
        } else {
            // 选择下一年份
            cTarget[Calendar.YEAR] = tY + 1
        }
        return (cTarget.timeInMillis - current) / MILLIS_PER_DAY
    }

    @SuppressLint("SimpleDateFormat")
    fun daysInMonth(year: Int, month: Int): Int {
        // Setting the day to 1 stops a current day such as the 31st from rolling February over
        // into March before getActualMaximum reads the month. month is 1-based.
        val c = Calendar.getInstance()
        c[Calendar.DAY_OF_MONTH] = 1
        c[Calendar.YEAR] = year
        c[Calendar.MONTH] = month - 1
        return c.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    fun toMillis(year: Int, month: Int, day: Int, hour: Int, min: Int, second: Int): Long {
        // month is 1-based and converted to Calendar's 0-based field. The six-field set leaves the
        // current millisecond in place, so it is zeroed next to make equal inputs give equal
        // results.
        val c = Calendar.getInstance()
        c[year, month - 1, day, hour, min] = second
        c[Calendar.MILLISECOND] = 0
        return c.timeInMillis
    }

    /**
     * 按指定格式格式化时间戳
     */
    @SuppressLint("SimpleDateFormat")
    fun formatMillis(time: Long, patternStr: String = "yyyy-MM-dd HH:mm:ss"): String {
        val date = Date(time)
        val format = SimpleDateFormat(patternStr)

        return format.format(date)
    }

    /**
     * 时间字符串返回毫秒
     * 其中yyyy-MM-dd或yyyy/MM/dd均可
     * @return 数字为0则为无效日期
     */
    fun parseToMillis(time: String, patternStr: String = "yyyy-MM-dd HH:mm:ss"): Long {
        // Any parse exception is caught and printed, so a failure returns 0 instead of throwing.
        val format = SimpleDateFormat(patternStr)
        var date: Date? = null
        try {
            date = format.parse(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date?.time ?: 0
    }

    /**
     * 转换到时长文字
     * 显示如5分23秒
     */
    fun formatDurationCn(seconds: Long): String {
        // Up to 60 seconds stays as plain seconds, so 60 gives 60秒. Above that, m holds the
        // minutes and s the seconds. Past 60 minutes, h holds the leftover minutes and d the
        // hours. Examples: 3600 gives 60分0秒, 3661 gives 1小时1分1秒, 86400 gives 1天 and 90061 gives
        // 1天1小时1分1秒.
        var result = "$seconds" + "秒"
        if (seconds > 60) {
            val s = seconds % 60
            val m = seconds / 60
            result = "$m" + "分" + "$s" + "秒"
            if (m > 60) {
                val h = m % 60
                val d = m / 60
                result = "$d" + "小时" + "$h" + "分" + "$s" + "秒"
                if (d % 24 == 0L && h == 0L && s == 0L) {
                    //等于24倍数
                    result = "${d / 24}" + "天"
                } else if (d >= 24) {
                    //在24小时以上
                    result = "${d / 24}" + "天" + "${d % 24}" + "小时" + "$h" + "分" + "$s" + "秒"
                }
            }
        }
        return result
    }

    /**
     * 转换到时钟格式文字
     * 显示如00:00:23
     */
    fun formatClock(totalSeconds: Long): String {
        // Below a minute, only the seconds follow 00:. From a minute on, minutes and seconds are
        // padded to two digits: 83 gives 01:23.
        var result = "00:" + totalSeconds
        if (totalSeconds < 10) result = "00:0" + totalSeconds
        if (totalSeconds >= 60) {

            val s = totalSeconds % 60
            val m = totalSeconds / 60
            if (s < 10 && m < 10) {
                result = "0$m:0$s"
            }
            if (s < 10 && m >= 10) {
                result = "$m:0$s"
            }
            if (s >= 10 && m < 10) {
                result = "0$m:$s"
            }
            if (s >= 10 && m >= 10) {
                result = "$m:$s"
            }
            // The hour field appears only above 60 minutes, with h as leftover minutes and d as
            // unpadded hours. Example: 3725 gives 1:02:05, while 3659 stays 60:59.
            if (m > 60) {
                val h = m % 60
                val d = m / 60
                if (s < 10 && h < 10) {
                    result = "$d:0$h:0$s"
                }
                if (s < 10 && h >= 10) {
                    result = "$d:$h:0$s"
                }
                if (s >= 10 && h < 10) {
                    result = "$d:0$h:$s"
                }
                if (s >= 10 && h >= 10) {
                    result = "$d:$h:$s"
                }
            }
        }
        return result
    }

    /**
     * 获取当前时间戳（毫秒）
     */
    fun now(): Long {
        return System.currentTimeMillis()
    }

    fun getCurrentYear(): Int {
        return getYear(now())
    }
    fun getYear(millis: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return c[Calendar.YEAR]
    }

    fun getCurrentMonth(): Int {
        return getMonth(now())
    }
    /**
     * Calendar months are 0-based, so adding 1 gives 1 to 12, the form that toMillis and
     * toDayStartMillis expect.
     */
    fun getMonth(millis: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return c[Calendar.MONTH] + 1
    }
    fun getCurrentDay(): Int {
        return getDayOfMonth(now())
    }
    fun getDayOfMonth(millis: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return c[Calendar.DAY_OF_MONTH]
    }
    fun getCurrentDayOfWeek(): Int {
        return getDayOfWeek(now())
    }

    /**
     * Returns Calendar's DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday, the same values that
     * daysToWeekday subtracts.
     */
    fun getDayOfWeek(millis: Long): Int {
        val c = Calendar.getInstance()
        c.time = Date(millis)
        return c[Calendar.DAY_OF_WEEK]
    }

    fun getCurrentHour(): Int {
        return getHour(now())
    }

    fun getHour(millis: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return c[Calendar.HOUR_OF_DAY]
    }

    fun getCurrentMinute(): Int {
        return getMinute(now())
    }
    fun getMinute(millis: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return c[Calendar.MINUTE]
    }

    fun getCurrentSecond(): Int {
        return getSecond(now())
    }
    fun getSecond(millis: Long): Int {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        return c[Calendar.SECOND]
    }

    fun formatWeekdayCn(millis: Long, str: String): String? = getShortWeekdayCn(millis, str)

    /**
     * str is placed before the weekday character, so the caller chooses the leading word. The
     * result is null only if DAY_OF_WEEK matches none of the seven cases.
     */
    fun getShortWeekdayCn(millis: Long, str: String): String? {
        var weekDay: String? = null
        val calendar = Calendar.getInstance()
        calendar.time = Date(millis)
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> {
                weekDay = "${str}日"
            }

            Calendar.MONDAY -> {
                weekDay = "${str}一"
            }

            Calendar.TUESDAY -> {
                weekDay = "${str}二"
            }

            Calendar.WEDNESDAY -> {
                weekDay = "${str}三"
            }

            Calendar.THURSDAY -> {
                weekDay = "${str}四"
            }

            Calendar.FRIDAY -> {
                weekDay = "${str}五"
            }

            Calendar.SATURDAY -> {
                weekDay = "${str}六"
            }
        }
        return weekDay
    }

    fun getShortWeekdayEn(millis: Long): String? {
        var weekDay: String? = null
        val calendar = Calendar.getInstance()
        calendar.time = Date(millis)
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> {
                weekDay = "Sun."
            }

            Calendar.MONDAY -> {
                weekDay = "Mon."
            }

            Calendar.TUESDAY -> {
                weekDay = "Tues."
            }

            Calendar.WEDNESDAY -> {
                weekDay = "Wed."
            }

            Calendar.THURSDAY -> {
                weekDay = "Thur."
            }

            Calendar.FRIDAY -> {
                weekDay = "Fri."
            }

            Calendar.SATURDAY -> {
                weekDay = "Sat."
            }
        }
        return weekDay
    }

    /**
     * 在今天0点的基础上增加天数
     */
    fun addDaysFromToday(num: Int): Long {
        val calendar = Calendar.getInstance()
        // Starts from today's midnight, built from the current year, month and day. Adding to DATE
        // crosses month and year ends, and a negative num goes back.
        val date: Date = Date(toDayStartMillis(getCurrentYear(), getCurrentMonth(), getCurrentDay()))
        calendar.setTime(date)
        calendar.add(
            Calendar.DATE, num
        ) //整数往后推,负数往前移动
        return calendar.getTimeInMillis()
    }

    /**
     * 在指定时间的基础上增加天数
     */
    fun addDays(dateMillis: Long, num: Int): Long {
        val calendar = Calendar.getInstance()
        // Calendar.add on DATE keeps the time of day and rolls across month ends: 31 January plus
        // 1 gives 1 February.
        calendar.setTime(Date(dateMillis))
        calendar.add(
            Calendar.DATE, num
        ) //整数往后推,负数往前移动
        return calendar.getTimeInMillis()
    }

    /**
     * 年月日转当天0点毫秒时间戳
     */
    fun toDayStartMillis(
        year: Int = getCurrentYear(),
        month: Int = getCurrentMonth(),
        day: Int = getCurrentDay()
    ): Long {
        return toMillis(year, month, day, 0, 0, 0)
    }

    /**
     * 获取当天0点毫秒数
     */
    fun getCurrentDayStartTime(): Long {
        return toDayStartMillis(getCurrentYear(), getCurrentMonth(), getCurrentDay())
    }

    /**
     * 零时区时间
     */
    fun toUtcMillis(current:Long): Long {
        // Subtracts the zone and DST offsets in effect at current, so the result read in the
        // default zone shows current's UTC clock. At UTC+8 without DST, 16:00 local (08:00 UTC)
        // becomes 08:00 local.
        var c = Calendar.getInstance()
        c.timeInMillis = current
        val offset: Int = c.get(Calendar.ZONE_OFFSET);
        val dstOffset: Int = c.get(Calendar.DST_OFFSET);
        c.add(Calendar.MILLISECOND, -(offset + dstOffset))
        return c.timeInMillis

    }

    /**
     * 将时间视为零时区时间，转换为默认时区的时间
     */
    @SuppressLint("SimpleDateFormat")
    fun toDefaultZoneMillis(time: Long): Long {
        // Formats time in the default zone and parses those digits as UTC, then formats and parses
        // again in the default zone. This moves the instant forward by the local offset. At UTC+8
        // without DST, 08:00 local becomes 16:00 local, the reverse of toUtcMillis.
        val date = SimpleDateFormat("yyyyMMddHHmmssSSS")
        date.timeZone = TimeZone.getTimeZone("UTC")
        val d = date.parse(formatMillis(time, "yyyyMMddHHmmssSSS"))
        if (d == null) return 0
        val date1 = SimpleDateFormat("yyyyMMddHHmmssSSS")
        date1.timeZone = TimeZone.getDefault()
        return parseToMillis(date1.format(d.time), "yyyyMMddHHmmssSSS")
    }
    /**
     * 将零时区时间转换为指定时区（如GMT+9）的时间
     */
    @SuppressLint("SimpleDateFormat")
    fun shiftToTimeZone(zeroMillis:Long,timeZoneInt: Int): Long {
        //按零时区解析
        val date = SimpleDateFormat("yyyyMMddHHmmssSSS")
        // The local digits of zeroMillis are read as UTC. date1 then shows that instant at GMT
        // plus timeZoneInt hours, and parsing those digits in the default zone makes them local.
        // Example: 01:00 local with timeZoneInt 9 becomes 10:00 local.
        date.timeZone = TimeZone.getTimeZone("UTC")
        val d = date.parse(formatMillis(zeroMillis, "yyyyMMddHHmmssSSS"))
        if (d == null) return 0
        val date1 = SimpleDateFormat("yyyyMMddHHmmssSSS")
        // A negative value already carries its minus sign, so -5 builds GMT-5 and 9 builds GMT+9.
        // TimeZone.getTimeZone falls back to GMT for an ID it can't parse, such as GMT+30.
        date1.timeZone = TimeZone.getTimeZone("GMT${if (timeZoneInt>=0) "+" else ""}${timeZoneInt}")
        return parseToMillis(date1.format(d.time), "yyyyMMddHHmmssSSS")
    }


    /**
     * The same day of the same year shows H:mm. One day earlier in the same year shows 昨天, and earlier in
     * the same year shows month/day. Anything else shows year/month/day, with no zero padding,
     * such as 3/7 or 2023/3/7.
     */
    fun formatRelative(diffDate: Date?): String? {
        var msgTime: String? = null
        if (diffDate == null) {
            return msgTime
        }
        // c first reads the current day-of-year and year, then is pointed at diffDate, so every
        // later field describes diffDate.
        val c = Calendar.getInstance() // calendar
        //得到当前时间是一年中的哪一天
        val cDay = c[Calendar.DAY_OF_YEAR]
        //第多少年
        val cYear = c[Calendar.YEAR]
        c.time = diffDate
        //消息是哪一年发送的
        val msgYear = c[Calendar.YEAR]
        //消息是哪一个月发送的
        val msgMonth = c[Calendar.MONTH]
        //消息是哪一天发送的
        val msgDayOfYear = c[Calendar.DAY_OF_YEAR]
        var minute = c[Calendar.MINUTE].toString()
        //如果是一位，而不是两位数，就在其前面拼接一个0
        if (c[Calendar.MINUTE] < 10) {
            minute = "0$minute"
        }
        // Hours are not padded, giving 9:05. Comparisons use day-of-year within one year, so a
        // later date this year and 31 December seen on 1 January both fall to the year/month/day
        // branch. The yesterday label carries no time.
        msgTime = c[Calendar.HOUR_OF_DAY].toString() + ":" + minute
        //当前日期 跟消息日期做对比
        if (cDay == msgDayOfYear && cYear == msgYear) {
            // 如果在同一天内，则只显示时分
            return msgTime
        } else if (cDay - msgDayOfYear == 1 && cYear == msgYear) {
            // 今年内 消息发送时间
            // 消息 与  当前日期只是差一天 则显示  昨天
            msgTime = "昨天 "
        } else if (cDay - msgDayOfYear > 1 && cYear == msgYear) {
            // 今年内 消息发送时间
            //当前日期与消息日期差距 大于1 则显示 月份+ 天

            //  计算 （月+1）/（天）
            msgTime = String.format(
                "%1\$s/%2\$s", msgMonth + 1, c.get(
                    Calendar.DAY_OF_MONTH
                )
            )
        } else {
            //其他情况直接显示年/月/日格式
            msgTime = String.format(
                "%1\$s/%2\$s/%3\$s",
                msgYear, msgMonth + 1, c.get(Calendar.DAY_OF_MONTH)
            )
        }
        return msgTime
    }
}
