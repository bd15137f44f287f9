package com.lanrotix.jojo_business.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the number of characters of an EditText: input beyond max is cut off
 * (SendStoreOrderActivity: name 20, phone 11, remark 40).
 */
public class MaxNumFilter implements InputFilter {

    private final int max;

    public MaxNumFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The characters that still fit once the replaced range dend - dstart is removed. For
        // example, with max 11, 10 chars present and "123" pasted at the end, keep is 1.
        int keep = max - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            // A null return accepts the input unchanged.
            return null;
        }
        // This keeps only the first keep characters, so "123" becomes "1".
        return source.subSequence(start, start + keep);
    }
}
