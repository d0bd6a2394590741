/*
 * One constructor sets all three final fields; the text-only and image-only constructors pass null
 * for the other part. Any of the fields can be null.
 */
package listitems;

import com.cytadex.core.model.image.Image;

/**
 * One part of a list item's subtitle line: an image or a text.
 */
public final class ExtraListItem {
    public final Image image;
    public final CharSequence text;
    public final CharSequence contentDescription;

    public ExtraListItem(Image image, CharSequence text, CharSequence contentDescription) {
        this.image = image;
        this.text = text;
        this.contentDescription = contentDescription;
    }

    public ExtraListItem(CharSequence text, CharSequence contentDescription) {
        this(null, text, contentDescription);
    }

    public ExtraListItem(Image image, CharSequence contentDescription) {
        this(image, null, contentDescription);
    }

    /**
     * Decided by the image alone: no image counts as text, even when text is also null.
     */
    public boolean isText() {
        return image == null;
    }
}
