/*
 * Converts between Date and a Long of epoch milliseconds so Room can store dates, mapping null to
 * null in both directions so nullable columns survive the round trip.
 */
package com.garsazo.database.commonTypeConverters;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Type converter for room
 */
public final class DateTypeConverter {

    @TypeConverter
    public final Long dateToTimestamp(Date date) {
        return (date == null) ? null : date.getTime();
    }

    @TypeConverter
    public final Date timestampToDate(Long timestamp) {
        return (timestamp == null) ? null : new Date(timestamp);
    }
}
