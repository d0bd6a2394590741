/*
 * Configures an Android ImageDecoder once the image header is known, using target dimensions and
 * decode options captured at construction. When the header arrives, it picks an allocator, lowers
 * memory use for RGB_565, attaches a partial-image listener, computes a scaled target size through
 * the downsample strategy and sets a target color space on newer API levels. All options are read
 * in the constructor, and the listener changes none of its own fields afterwards.
 */
package app.image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import app.image.options.DecodeOption;
import app.image.options.DecodeOptions;

import app.ads.MultiCallbackHandler;

import com.cytadex.core.model.image.ImageConverterTask;

import app.image.hardware.HardwareAllocationPolicy;

public final class ImageHeaderDecoder implements ImageDecoder.OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampleStrategy;
    public final PreferredColorSpace colorSpace;
    public final int targetHeight;
    public final int targetWidth;
    public final HardwareAllocationPolicy signatureHelper = HardwareAllocationPolicy.getInstance();

    public ImageHeaderDecoder(int i, int i2, @NonNull DecodeOptions decodeOptions) {
        this.targetWidth = i;
        this.targetHeight = i2;
        this.decodeFormat = decodeOptions.get(com.bumptech.glide.load.resource.bitmap.a_2.f);
        this.downsampleStrategy = decodeOptions.get(DownsampleStrategy.f);
        DecodeOption<Boolean> allowHardwareOption = com.bumptech.glide.load.resource.bitmap.a_2.i;
        // A missing option counts as false, so hardware allocation needs an explicit true.
        this.allowHardware = decodeOptions.get(allowHardwareOption) != null && decodeOptions.get(allowHardwareOption).booleanValue();
        this.colorSpace = decodeOptions.get(com.bumptech.glide.load.resource.bitmap.a_2.g);
    }

    @Override
    public final void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
        // 3 = shared memory allocator, 1 = software allocator
        if (signatureHelper.isHardwareAllowed(this.targetWidth, this.targetHeight, allowHardware, false)) {
            decoder.setAllocator(3);
        } else {
            decoder.setAllocator(1);
        }
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            // Policy 0 is the low-RAM memory policy, applied only when RGB_565 is requested.
            decoder.setMemorySizePolicy(0);
        }
        decoder.setOnPartialImageListener(new PartialImageListener());
        Size size = info.getSize();
        int targetWidth = this.targetWidth;
        // Integer.MIN_VALUE means no requested size on that axis, so the image's own size is used;
        // a 400x300 image with targets MIN_VALUE and 150 requests 400x150.
        int requestedWidth = targetWidth == Integer.MIN_VALUE ? size.getWidth() : targetWidth;
        int targetHeight = this.targetHeight;
        int requestedHeight = targetHeight == Integer.MIN_VALUE ? size.getHeight() : targetHeight;
        int width = size.getWidth();
        int height = size.getHeight();
        // The strategy returns one factor that is applied to both source dimensions, which keeps
        // the aspect ratio.
        float scale = downsampleStrategy.b(width, height, requestedWidth, requestedHeight);
        // Each side is rounded to the nearest pixel; with scale 0.5, a 400x300 image is decoded at
        // 200x150.
        int scaledWidth = Math.round(size.getWidth() * scale);
        int scaledHeight = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(scaledWidth, scaledHeight);
        PreferredColorSpace colorSpace = this.colorSpace;
        if (colorSpace != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28) {
                // From API 28 on, Display P3 is used only when P3 was preferred and the source's
                // own color space is wide gamut; otherwise the helper's default color space is
                // used.
                decoder.setTargetColorSpace(ColorSpace.get(colorSpace == PreferredColorSpace.DISPLAY_P3
                        && info.getColorSpace() != null && info.getColorSpace().isWideGamut()
                        ? ImageConverterTask.displayP3ColorSpace() : MultiCallbackHandler.defaultColorSpace()));
                // Returning here keeps the API 26 branch below from overriding the chosen color
                // space.
                return;
            }
            // On API 26 and 27, a set preference always yields the default color space, because
            // the wide-gamut check needs API 28.
            if (sdkInt >= 26) {
                decoder.setTargetColorSpace(ColorSpace.get(MultiCallbackHandler.defaultColorSpace()));
            }
        }
    }
}
