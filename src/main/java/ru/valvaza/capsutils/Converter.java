package ru.valvaza.capsutils;

/**
 * String to number conversions.
 */
public class Converter {

    /**
     * The digits of the string read as one number; other characters are skipped, so
     * "2024-05-01.log" gives 20240501. Returns defaultValue for null, no digits or an overflow.
     */
    public static long getLong(String value, long defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
