package com.cytadex.commons.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view whose text, as inflated, is a format string (e.g. "%1$s min"). setArguments shows
 * the text formatted with the arguments; the format itself stays, so later calls format it again.
 */
public class FormatTextView extends TextView {
    private static final Pattern STRING_PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");

    @NonNull
    private final CharSequence format;

    public FormatTextView(@NonNull Context context) {
        this(context, null);
    }

    public FormatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FormatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CharSequence text = getText();
        format = text == null ? "" : text;
    }

    @NonNull
    public CharSequence getFormat() {
        return format;
    }

    /** Shows the format filled with the arguments, as String.format does. */
    public void setArguments(Object... arguments) {
        setText(String.format(Locale.getDefault(), format.toString(), arguments));
    }

    /** Like setArguments for %s placeholders, keeping the styling (spans) of the arguments. */
    public void setSpannedArguments(Object... arguments) {
        SpannableStringBuilder out = new SpannableStringBuilder(format);
        Matcher m = STRING_PLACEHOLDER.matcher(format);
        int next = 0;
        int shift = 0;
        while (m.find()) {
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object argument = index < arguments.length ? arguments[index] : null;
            CharSequence value = argument instanceof CharSequence ? (CharSequence) argument : String.valueOf(argument);
            out.replace(m.start() + shift, m.end() + shift, value);
            shift += value.length() - (m.end() - m.start());
        }
        setText(out);
    }
}
