/*
 * Password-style transformation that shows the first eight characters as 'X' and the remaining
 * characters unchanged. The TextView receives the wrapper sequence, and the wrapper reads the
 * original text on every access.
 */
package com.ap.japapv.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class ChangeTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }


    private class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;
        public PasswordCharSequence(CharSequence source) {
            mSource = source;// Store char sequence
        }
        public char charAt(int index) {
            // Indices 0 to 7 are masked. For example, "9876543210" displays as "XXXXXXXX10", and
            // text of eight characters or fewer is fully masked.
            if (index<=7) return 'X' ;
            return  mSource.charAt(index); // This is the important part

        }

        public int length() {
            return mSource.length(); // Return default
        }
        public CharSequence subSequence(int start, int end) {
            // This returns the source's own characters, not the masked ones.
            return mSource.subSequence(start, end); // Return default
        }
    }
}
