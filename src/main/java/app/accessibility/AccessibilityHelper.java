/*
 * Builds accessibility text and settings for views: comma-joined descriptions, announcements,
 * importance flags and a text-field delegate that folds the visible hint into the description.
 * joinChars and joinNonEmpty share one StringBuilder per thread from builders, clear it first and
 * return a new String, so callers never hold the shared buffer.
 */
package app.accessibility;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import app.util3.ArrayUtils;
import app.util3.StringUtils2;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityHelper {

    /**
     * Each thread gets its own reusable builder, which keeps earlier contents, so every user must
     * reset its length before appending.
     */
    @NonNull
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        @NonNull
        @Override
        public final StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    /**
     * Returns false only when the manager is obtained and both accessibility and touch exploration
     * are on; a lookup that throws or gives null counts as skip.
     */
    public static boolean shouldSkipAccessibility(@NonNull Context context) {
        AccessibilityManager accessibilityManager = null;
        try {
            accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        } catch (Throwable ignored) {
        }
        return accessibilityManager == null || !(accessibilityManager.isEnabled()
                && accessibilityManager.isTouchExplorationEnabled());
    }

    /**
     * Puts a comma between every character, e.g. "abc" gives "a,b,c" and an empty word gives "".
     */
    @NonNull
    public static String joinChars(@NonNull String word) {
        StringBuilder joined = builders.get();
        joined.setLength(0);

        for (int i = 0; i < word.length(); ++i) {
            if (joined.length() > 0) {
                joined.append(",");
            }

            joined.append(word.charAt(i));
        }

        return joined.toString();
    }

    /**
     * Replaces the field's accessibility delegate; shouldRequestFocus decides whether gaining
     * accessibility focus also pulls input focus to the field.
     */
    public static void setupAccessibility(@NonNull EditText editText, boolean shouldRequestFocus) {
        ViewCompat.setAccessibilityDelegate(editText, new AccessibilityDelegateCompat() {
            @Override
            public final void onInitializeAccessibilityNodeInfo(View view, @NonNull AccessibilityNodeInfoCompat accessibilityInfo) {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityInfo);
                CharSequence hint = null;
                // The hint survives only while the node reports it as shown; otherwise it is
                // cleared to null.
                if (accessibilityInfo.isShowingHintText()) {
                    hint = accessibilityInfo.getHintText();
                }
                accessibilityInfo.setHintText(hint);
                // Joins the view's own description with the hint and skips empty parts, e.g.
                // "Amount" and "Euro" give "Amount,Euro", or just "Amount" when no hint is shown.
                accessibilityInfo.setContentDescription(joinNonEmpty(view.getContentDescription(), hint));
            }

            @Override
            public final void onPopulateAccessibilityEvent(View view, @NonNull AccessibilityEvent event) {
                if (shouldRequestFocus && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    view.requestFocus();
                }

                super.onPopulateAccessibilityEvent(view, event);
            }
        });
    }

    /**
     * Appends to the caller's builder and adds a comma only when it already has text; values
     * StringUtils2 reports as empty are dropped.
     */
    public static void appendIfNotEmpty(@NonNull StringBuilder joined, CharSequence containerDescription) {
        if (StringUtils2.isEmpty(containerDescription)) {
            return;
        }

        if (joined.length() > 0) {
            joined.append(",");
        }

        joined.append(containerDescription);
    }

    /**
     * Joins the non-empty words with commas, e.g. ("A", "", "B") gives "A,B".
     */
    @NonNull
    public static String joinNonEmpty(@NonNull CharSequence... words) {
        if (ArrayUtils.isEmpty(words)) {
            return "";
        }

        // A single word goes through StringUtils2.asString without the emptiness filter.
        if (words.length == 1) {
            return StringUtils2.asString(words[0]);
        }

        StringBuilder joined = AccessibilityHelper.builders.get();
        joined.setLength(0);
        boolean isFirstWord = true;
        for (CharSequence word : words) {
            if (!StringUtils2.isEmpty(word)) {
                if (isFirstWord) {
                    isFirstWord = false;
                } else {
                    joined.append(",");
                }
                joined.append(word);
            }
        }
        return joined.toString();
    }

    /**
     * Hides the view and everything beneath it from accessibility; a null view is ignored.
     */
    public static void setHideDescendants(View view) {
        if (view != null) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    public static void setContentDescriptionFrom(View view, @NonNull CharSequence... words) {
        if (view != null) {
            view.setContentDescription(joinNonEmpty(words));
        }
    }

    public static void announceText(@NonNull View view, @NonNull CharSequence... words) {
        // The words are joined when the posted runnable runs, not at call time, so the array is
        // read then.
        view.post(() -> view.announceForAccessibility(joinNonEmpty(words)));
    }

    public static void setNotImportant(View view) {
        if (view != null) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }
}
