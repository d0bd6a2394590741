package com.cytadex.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.cytadex.core.model.image.ResourceImage;

import java.util.Collections;
import java.util.List;

import listitems.ExtraListItem;

/**
 * One line of parts, each shown as a text or an image, in order. An image that is not a bundled
 * resource keeps an empty place (the image loader's app module, app/image/GlideImageModule, is out).
 */
public class ImagesOrTextsView extends LinearLayout {

    public ImagesOrTextsView(@NonNull Context context) {
        this(context, null);
    }

    public ImagesOrTextsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the string as the only part. */
    public void setText(@StringRes int resId) {
        setItems(Collections.singletonList(new ExtraListItem(getContext().getText(resId), null)));
    }

    /** The texts of the parts, joined. */
    @NonNull
    public CharSequence getText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                text.append(((TextView) getChildAt(i)).getText());
            }
        }
        return text;
    }

    public void setItems(List<ExtraListItem> items) {
        removeAllViews();
        if (items == null) return;
        for (ExtraListItem item : items) {
            if (item.isText()) {
                TextView text = new TextView(getContext());
                text.setText(item.text);
                addView(text);
            } else {
                ImageView image = new ImageView(getContext());
                if (item.image instanceof ResourceImage) {
                    image.setImageResource(((ResourceImage) item.image).getResourceId());
                }
                image.setContentDescription(item.contentDescription);
                addView(image);
            }
        }
    }
}
