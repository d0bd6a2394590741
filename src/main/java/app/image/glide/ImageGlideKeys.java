package app.image.glide;

import com.cytadex.core.model.image.Image;

import ea.d_2;

import wa.g_2;

import app.config.dispatch.MultiTypeDispatcher;
import app.codec2.ConverterDispatcher;
import app.image.decode.DecodedImage;
import app.image.drawable.DecodedDrawable;

public final class ImageGlideKeys {

    public static final d_2<byte[]> SIGNATURE_KEY;

    public static final d_2<Image> OPTION_KEY;

    static {
        // Decode options for both image resource types; the instances are not kept.
        ((g_2) new g_2().e(DecodedImage.class)).r = true;
        ((g_2) new g_2().e(DecodedDrawable.class)).r = true;
        MultiTypeDispatcher signatureUpdater = new MultiTypeDispatcher(1);
        // Each key is created once in this block from its name string, null and its own updater.
        // Both fields are final and are assigned nowhere else.
        SIGNATURE_KEY = new d_2<>("com.cytadex.glide.image_signature", null, signatureUpdater);
        ConverterDispatcher optionUpdater = new ConverterDispatcher(9);
        OPTION_KEY = new d_2<>("com.cytadex.glide.image_option", null, optionUpdater);
    }

}
