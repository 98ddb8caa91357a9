/*
 * Rejects inserted text that carries an UnderlineSpan when its end index is too large for the room
 * left before the edit text's maximum length. All other input passes through unchanged.
 */
package com.zalrolio.common.widget;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;

class LengthInputFilter implements InputFilter {
    final LimitEditText editText;

    LengthInputFilter(LimitEditText limitEditText) {
        this.editText = limitEditText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Log.d("LimitEditText", "start:" + start + "---end:" + end + "---destLen:" + dest.length() + "---dstart:" + dstart + "---dend:" + dend);
        SpannableString spannableString = new SpannableString(source);
        // Only underline spans are checked. Text with no spans, or only other spans, falls through
        // to the final return null.
        Object[] spans = spannableString.getSpans(0, spannableString.length(), Object.class);
        if (spans != null) {
            for (Object span : spans) {
                if (span instanceof UnderlineSpan) {
                    // Room is counted from the insertion point dstart up to maxLength, so text
                    // after the cursor is not subtracted.
                    int remainLen = editText.maxLength - dstart;
                    Log.d("LimitEditText", "remainLen---------" + remainLen);
                    // The allowed size steps down with the room left. For example, maxLength 30
                    // and dstart 18 give a room of 12, so underlined source whose end is 10 or
                    // more is dropped. With a room of 3, an end of 3 or more is dropped.
                    if (remainLen > 20) {
                        if (end >= 20) {
                            // Returning an empty string replaces the whole insertion with nothing.
                            return "";
                        }
                    } else if (remainLen > 10) {
                        if (end >= 10) {
                            return "";
                        }
                    } else if (remainLen > 5) {
                        if (end >= 5) {
                            return "";
                        }
                    } else {
                        if (end >= remainLen) {
                            return "";
                        }
                    }
                }
            }
        }
        // Returning null keeps the source text as typed.
        return null;
    }
}
