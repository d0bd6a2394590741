/*
 * Message class whose instances start with mode 1, threshold 0.75, enabled set and bytes taken
 * from zzdf.zzb. One shared default instance is built and registered with zzeh.zzV when the class
 * loads. zzg answers the runtime's numbered requests with that instance, new instances or a
 * ConfigMessageBuilder.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class ConfigMessage extends zzeh implements zzfn {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private zzdf bytes;
    private int mode;
    private float threshold;
    private boolean enabled;
    private zzhk subMessage;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zzeh.zzV(ConfigMessage.class, defaultInstance);
    }

    public ConfigMessage() {
        zzdf zzdf = com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf.zzb;
        this.bytes = zzdf;
        // These non-zero defaults also apply to DEFAULT_INSTANCE, because the static block builds
        // it with this constructor.
        this.mode = 1;
        this.threshold = 0.75f;
        this.enabled = true;
    }

    // Protobuf-lite runtime hook, dispatched by operation number.
    @Override
    public final Object zzg(int i2, Object obj, Object obj2) {
        // Both object arguments are ignored, and operation 1 always returns byte 1.
        if (i2 == 1) {
            return (byte) 1;
        }
        if (i2 == 3) {
            Object[] objArr = {"", "", "", "", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 4) {
            return new ConfigMessage();
        } else {
            if (i2 == 5) {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            // Operations 0 and 2, negative numbers and anything above 6 fall through to null.
            if (i2 != 6) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
