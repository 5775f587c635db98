/*
 * Turns a JSON value into a Calendar in the device's default time zone: epoch milliseconds are
 * tried first, then a US-locale date pattern chosen by the text's shape.
 */
package com.dradatro.android.common.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Reads a Calendar from JSON: a number of milliseconds since the epoch, or a date as Facebook's
 * Graph API writes it (MM/dd/yyyy, or yyyy-MM-dd).
 */
public class CalendarDeserializer implements JsonDeserializer<Calendar> {

    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String value = json.getAsString();
        Calendar calendar = Calendar.getInstance();
        // Only an optional minus followed by digits counts as milliseconds, so "-86400000" is one
        // day before the epoch, while "1.5E12" falls through to date parsing and fails there.
        if (value.matches("-?\\d+")) {
            calendar.setTimeInMillis(Long.parseLong(value));
            return calendar;
        }
        try {
            // A slash picks month first, so "03/04/2020" is March 4; any other text, such as
            // "2020-03-04", must start year-month-day.
            String pattern = value.contains("/") ? "MM/dd/yyyy" : "yyyy-MM-dd";
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(value));
            return calendar;
        } catch (ParseException e) {
            throw new JsonParseException("not a date: " + value, e);
        }
    }
}
