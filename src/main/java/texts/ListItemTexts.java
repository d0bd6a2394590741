package texts;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import listitems.ExtraListItem;

/** Texts of list item parts, for content descriptions. */
public final class ListItemTexts {

    private ListItemTexts() {
    }

    /** The non-empty texts (or an image's content description) of the items, joined by spaces. */
    public static CharSequence join(List<ExtraListItem> items) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        List<CharSequence> parts = new ArrayList<>(items.size());
        for (ExtraListItem item : items) {
            CharSequence text = item.isText() ? item.text : item.contentDescription;
            if (!TextUtils.isEmpty(text)) {
                parts.add(text);
            }
        }
        return TextUtils.join(" ", parts);
    }
}
