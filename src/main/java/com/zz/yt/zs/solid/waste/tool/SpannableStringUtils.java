package com.zz.yt.zs.solid.waste.tool;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds a text piece by piece; a style set after append applies to the piece just appended.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start of the piece that the next style applies to.
         */
        private int start;

        private Builder(String text) {
            append(text);
        }

        /**
         * Adds a piece; null adds nothing.
         */
        public Builder append(String text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        /**
         * Makes the current piece clickable and drawn the span's way.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            if (builder.length() > start) {
                builder.setSpan(clickSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return builder;
        }
    }
}
