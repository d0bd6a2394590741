/*
 * Message with no fields of its own. Loading the class builds and registers one default instance.
 * zzg returns that instance, new empty instances, or a ListMessageBuilder around the default.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class MarkerMessage extends zzeh implements zzfn {
    private static final MarkerMessage DEFAULT_INSTANCE;

    static {
        MarkerMessage defaultInstance = new MarkerMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zzeh.zzV(MarkerMessage.class, defaultInstance);
    }

    public MarkerMessage() {
    }

    // Protobuf-lite runtime hook, dispatched by operation number.
    @Override
    public final Object zzg(int i2, Object obj, Object obj2) {
        if (i2 == 1) {
            return (byte) 1;
        }
        if (i2 == 3) {
            // A null object array is passed because the message declares no fields.
            return zzeh.zzS(DEFAULT_INSTANCE, "", (Object[]) null);
        } else if (i2 == 4) {
            return new MarkerMessage();
        } else {
            if (i2 == 5) {
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            }
            // Operations other than 1 and 3 to 6 return null.
            if (i2 != 6) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
