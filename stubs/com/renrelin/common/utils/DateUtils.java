/*
 * Replacement of the maker's DateUtils, which can't be had here: start and end of a day in GMT+8,
 * the zone of TaskInfoDto's dates.
 */
package com.renrelin.common.utils;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    private static final ZoneId ZONE = ZoneId.of("GMT+8");

    public static Date getBeginTime(Date date) {
        return date == null ? null : atTime(date, LocalTime.MIN);
    }

    public static Date getEndTime(Date date) {
        return date == null ? null : atTime(date, LocalTime.MAX);
    }

    private static Date atTime(Date date, LocalTime time) {
        return Date.from(date.toInstant().atZone(ZONE).toLocalDate().atTime(time).atZone(ZONE).toInstant());
    }
}
