/*
 * Collects text pieces into one SpannableStringBuilder. Each piece stays pending, along with its
 * style flags, until append or into flushes it, so the style setters always refer to the newest
 * piece. into ends the chain: it flushes the last piece and sets the whole result on a TextView.
 */
package com.lanrotix.jojo_business.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: the style setters apply to the piece last given to
 * getBuilder or append.
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder ssb = new SpannableStringBuilder();
        /**
         * The pending piece, not yet in ssb; it is null after each flush.
         */
        private CharSequence text;
        private int foregroundColor;
        private boolean hasColor;
        private boolean isBold;
        private boolean isUnderline;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setBold() {
            isBold = true;
            return this;
        }

        public Builder setUnderline() {
            isUnderline = true;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasColor = true;
            return this;
        }

        /** Ends the current piece and starts a new unstyled one. */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public void into(TextView textView) {
            applyLast();
            textView.setText(ssb);
        }

        /**
         * Appends the pending piece and spans exactly its range. For example, the pieces "Total "
         * and "12" get the ranges 0–6 and 6–8. EXCLUSIVE_EXCLUSIVE stops the style from spreading
         * to text inserted at either edge.
         */
        private void applyLast() {
            int start = ssb.length();
            ssb.append(text);
            int end = ssb.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasColor) ssb.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            if (isBold) ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            if (isUnderline) ssb.setSpan(new UnderlineSpan(), start, end, flag);
            // Flags are reset so that the next piece starts plain and no style carries over.
            hasColor = isBold = isUnderline = false;
            text = null;
        }
    }
}
