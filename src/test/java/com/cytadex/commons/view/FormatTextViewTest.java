/*
 * The view's text comes from an attribute set holding a format pattern with positional arguments.
 * Each setArguments call formats that pattern anew, and setSpannedArguments keeps an argument's
 * own spans in the formatted result.
 */
package com.cytadex.commons.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormatTextViewTest {

    @Test
    public void formatsTheInflatedTextEachTimeAndKeepsArgumentSpans() {
        FormatTextView view = new FormatTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "%1$s of %2$s").build());
        view.setArguments(1, 3);
        assertEquals("1 of 3", view.getText().toString());
        // "2 of 3" shows the pattern was kept, not the earlier "1 of 3".
        view.setArguments(2, 3);
        assertEquals("2 of 3", view.getText().toString());

        SpannableString bold = new SpannableString("two");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setSpannedArguments("one", bold);
        CharSequence text = view.getText();
        assertEquals("one of two", text.toString());
        Spanned spanned = (Spanned) text;
        StyleSpan[] spans = spanned.getSpans(0, text.length(), StyleSpan.class);
        // Exactly one StyleSpan: the argument's span, and no other.
        assertEquals(1, spans.length);
        // "one of " is seven characters, so the span moves from index 0 in its argument to index 7
        // in the result.
        assertEquals(7, spanned.getSpanStart(spans[0]));
    }
}
