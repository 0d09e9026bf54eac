package com.elderix.tutuyue.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Gson adapter that writes a Timestamp as a "yyyy-MM-dd HH:mm:ss" string and reads it back with
 * the same formatter. SimpleDateFormat uses the default locale and time zone, so both directions
 * depend on them.
 */
class TimestampAdapter implements JsonSerializer<Timestamp>, JsonDeserializer {

    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseDate(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc,
                             JsonSerializationContext context) {
        // Seconds are the finest unit in the pattern, so milliseconds are lost in the output.
        String dateFormatAsString = dateFormat.format(new Date(src.getTime()));
        return new JsonPrimitive(dateFormatAsString);
    }


    public Timestamp parseDate(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {
        // Objects, arrays and JSON null are rejected. A primitive that does not match the pattern
        // fails in parse, and that ParseException is rethrown wrapped as a JsonParseException.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");                              //Just in case the JSON is different
        }
        try {
            Date date = dateFormat.parse(json.getAsString());
            return new Timestamp(date.getTime());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
