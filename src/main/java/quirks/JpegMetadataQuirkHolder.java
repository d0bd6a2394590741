package quirks;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

/**
 * Holder class that encapsulates the presence of the {@link IncorrectJpegMetadataQuirk} quirk.
 */
public final class JpegMetadataQuirkHolder {
    public final IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk;

    public JpegMetadataQuirkHolder(Quirks quirks) {
        // Null when the device does not have the quirk, so callers must null-check this field
        // before use.
        incorrectJpegMetadataQuirk = quirks.get(IncorrectJpegMetadataQuirk.class);
    }
}
