/*
 * Defines two Glide disk-cache options whose values feed the disk cache key: a raw signature byte
 * array and an image model. Each option's updater writes the option's key bytes and then its value
 * into the digest.
 */
package app.image.glide;

import com.cytadex.core.model.image.Image;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.RequestOptions;

import app.pool.DigestExtensionsKt;
import hashing.DigestUtils;
import app.image.decode.DecodedImage;
import app.image.drawable.DecodedDrawable;

public final class ImageGlideKeys {

    public static final Option<byte[]> SIGNATURE_KEY;

    public static final Option<Image> OPTION_KEY;

    static {
        // Decode options for both image resource types; the instances are not kept.
        new RequestOptions().decode(DecodedImage.class).lock();
        new RequestOptions().decode(DecodedDrawable.class).lock();
        // Digests the key bytes and then the signature bytes, so requests with different
        // signatures produce different disk cache keys.
        Option.CacheKeyUpdater<byte[]> signatureUpdater = (keyBytes, valueBytes, messageDigest) -> {
            messageDigest.update(keyBytes);
            messageDigest.update(valueBytes);
        };
        SIGNATURE_KEY = Option.disk("com.cytadex.glide.image_signature", null, signatureUpdater);
        // A null image adds nothing to the digest. Otherwise the id, the type name's hash and each
        // param are mixed in, in array order, so the same params in another order give a different
        // key.
        Option.CacheKeyUpdater<Image> optionUpdater = (keyBytes, item, messageDigest) -> {
            if (item != null) {
                messageDigest.update(keyBytes);
                DigestUtils.update(messageDigest, item.getId());
                DigestExtensionsKt.updateInt(messageDigest, item.getTypeName().hashCode());
                if (item.getParams() != null) {
                    for (String param : item.getParams()) {
                        DigestUtils.update(messageDigest, param);
                    }
                }
            }
        };
        OPTION_KEY = Option.disk("com.cytadex.glide.image_option", null, optionUpdater);
    }

}
