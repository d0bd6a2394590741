/*
 * Static helpers that build Glide requests for an Image and put the result into an ImageView, or
 * into a TextView's compound drawable. Every request goes through applyImageOptions, which
 * attaches the same option and signature keys and asks for original size. The view setters clear
 * any earlier Glide request on the view when the image is null, then reset the drawable.
 */
package app.image.glide2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.glide.ConfigurationSignature;
import app.image.glide.ImageGlideKeys;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;

import ui.target.TextViewDrawableTarget;

public final class ImageLoader {
    @NonNull
    public static RequestBuilder<Drawable> loadImage(@NonNull Context context, Image image) {
        return applyImageOptions(Glide.with(context).as(Drawable.class), image);
    }

    @NonNull
    public static RequestBuilder<Drawable> loadImageForView(@NonNull View view, Image image) {
        return applyImageOptions(Glide.with(view).as(Drawable.class), image);
    }

    /**
     * The image is loaded even when null, but it is stored under OPTION_KEY only when non-null.
     * The signature and size settings apply in both cases.
     */
    public static <T> RequestBuilder<T> applyImageOptions(@NonNull RequestBuilder<T> requestBuilder, Image image) {
        RequestBuilder<T> request = requestBuilder.load(image);
        if (image != null) {
            request = request.set(ImageGlideKeys.OPTION_KEY, image);
        }
        // Integer.MIN_VALUE for width and height is Glide's original-size value, so the view's
        // measured size does not decide the decoded size.
        return request.set(ImageGlideKeys.SIGNATURE_KEY, ConfigurationSignature.DEFAULT_SIGNATURE.signature).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * With a null image, the view's pending Glide request is cancelled first, so an older load
     * cannot put a drawable back on the edge that was just cleared.
     */
    public static void setTextImage(@NonNull TextView textView, @NonNull UiUtils.Edge edge, Image image) {
        if (image == null) {
            Glide.with(textView).clear(textView);
            LayoutUtilsKt.setCompoundDrawable(textView, edge, null);
            return;
        }
        RequestBuilder<Drawable> request = loadImageForView(textView, image);
        request.into(new TextViewDrawableTarget(textView, edge));
    }

    public static void setImage(@NonNull ImageView imageView, Image image) {
        setImageOrHide(imageView, image, View.GONE);
    }

    /**
     * hiddenVisibility is applied only when image is null. A non-null image always makes the view
     * VISIBLE. setImage passes GONE, so its image view also drops out of layout.
     */
    public static void setImageOrHide(@NonNull ImageView imageView, Image image, int hiddenVisibility) {
        if (image != null) {
            loadImageForView(imageView, image).into(imageView);
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(null);
        imageView.setVisibility(hiddenVisibility);
    }
}
