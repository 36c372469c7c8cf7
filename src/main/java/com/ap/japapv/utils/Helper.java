/*
 * Static string and toast helpers; maskString checks its whole range before it writes any
 * character.
 */
package com.ap.japapv.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class Helper {

    public static ProgressDialog progress;

    /**
     * Replaces the characters from start up to, not including, end with maskChar; for example
     * maskString("123456789012", 2, 8, 'X') gives "12XXXXXX9012".
     */
    public static String maskString(String text, int start, int end, char maskChar) throws Exception {
        // start equal to end is allowed and returns the text unchanged; end may equal the length,
        // which masks through the last character.
        if (start < 0 || start > end || end > text.length()) {
            // This is a checked Exception, so every caller must catch it or declare it.
            throw new Exception("Cannot mask " + start + ".." + end + " of a text of " + text.length() + " characters");
        }
        StringBuilder masked = new StringBuilder(text);
        for (int i = start; i < end; i++) {
            masked.setCharAt(i, maskChar);
        }
        return masked.toString();
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
