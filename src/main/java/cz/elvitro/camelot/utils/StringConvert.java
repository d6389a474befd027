package cz.elvitro.camelot.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Conversions between text and bytes used by the persistence and transfer code. Each method hands
 * null back for null, and fromBase64 also for text that is not Base64.
 */
public class StringConvert {

    public static String toBase64(byte[] data) {
        if (data == null) return null;
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] fromBase64(String text) {
        if (text == null) return null;
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] toUtf8Data(String text) {
        if (text == null) return null;
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String fromUtf8Data(byte[] data) {
        if (data == null) return null;
        return new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] toAsciiData(String text) {
        if (text == null) return null;
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    public static String fromAsciiData(byte[] data) {
        if (data == null) return null;
        return new String(data, StandardCharsets.US_ASCII);
    }
}
