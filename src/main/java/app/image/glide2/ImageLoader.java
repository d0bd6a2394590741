package app.image.glide2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.glide.ConfigurationSignature;
import app.image.glide.ImageGlideKeys;

import com.bumptech.glide.b_2;
import com.bumptech.glide.k_2;
import com.cytadex.commons.utils.LayoutUtilsKt;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;

import ui.target.TextViewDrawableTarget;

public final class ImageLoader {
    @NonNull
    public static k_2<Drawable> loadImage(@NonNull Context context, Image image) {
        return applyImageOptions(b_2.d(context).a(Drawable.class), image);
    }

    @NonNull
    public static k_2<Drawable> loadImageForView(@NonNull View view, Image image) {
        return applyImageOptions(b_2.e(view).a(Drawable.class), image);
    }

    /**
     * The image is attached under OPTION_KEY only when non-null. The configuration signature is
     * attached to every request, including one for a null image.
     */
    public static <T> k_2<T> applyImageOptions(@NonNull k_2<T> requestBuilder, Image image) {
        wa.a_2 request = requestBuilder.O(image);
        if (image != null) {
            request = (k_2) request.u(ImageGlideKeys.OPTION_KEY, image);
        }
        return (k_2) ((k_2) request.u(ImageGlideKeys.SIGNATURE_KEY, ConfigurationSignature.instance.signature)).n(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * A null image clears the drawable on the given edge and returns without building a request.
     */
    public static void setTextImage(@NonNull TextView textView, @NonNull UiUtils.Edge edge, Image image) {
        if (image == null) {
            b_2.e(textView).e(textView);
            LayoutUtilsKt.setEdge(textView, edge, null);
            return;
        }
        k_2 request = loadImageForView(textView, image);
        request.L(new TextViewDrawableTarget(textView, edge), null, request, ab.e_2.a);
    }

    /**
     * A null image hides the view with 8, View.GONE.
     */
    public static void setImage(@NonNull ImageView imageView, Image image) {
        setImageOrHide(imageView, image, 8);
    }

    /**
     * A non-null image loads and sets the view to 0, VISIBLE. A null image clears the drawable and
     * applies hiddenVisibility.
     */
    public static void setImageOrHide(@NonNull ImageView imageView, Image image, int hiddenVisibility) {
        if (image != null) {
            loadImageForView(imageView, image).M(imageView);
            imageView.setVisibility(0);
            return;
        }
        b_2.e(imageView).e(imageView);
        imageView.setImageDrawable(null);
        imageView.setVisibility(hiddenVisibility);
    }
}
