/*
 * Message holding two item lists, each starting as the list zzeh.zzP returns. A default instance
 * is built at class load and registered with the runtime. zzg hands out that instance and also
 * creates fresh instances and MessageBuilder objects.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ListMessage extends zzeh implements zzfn {
    private static final ListMessage DEFAULT_INSTANCE;
    private zzeo firstItems;
    private zzeo secondItems;

    static {
        ListMessage defaultInstance = new ListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zzeh.zzV(ListMessage.class, defaultInstance);
    }

    public ListMessage() {
        this.firstItems = zzeh.zzP();
        this.secondItems = zzeh.zzP();
    }

    // Protobuf-lite runtime hook, dispatched by operation number.
    @Override
    public final Object zzg(int i2, Object obj, Object obj2) {
        if (i2 == 1) {
            return (byte) 1;
        }
        if (i2 == 3) {
            // The info array names ListItem.class twice, once for each list field, so both lists
            // hold ListItem elements.
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", ListItem.class, "", ListItem.class});
        } else if (i2 == 4) {
            return new ListMessage();
        } else {
            if (i2 == 5) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            // Any other operation number yields null.
            if (i2 != 6) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
