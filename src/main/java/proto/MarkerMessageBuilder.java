/*
 * Builder that only forwards the message it wraps to zzeb; SimpleMessage.zzg creates it around
 * SimpleMessage's default instance.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class MarkerMessageBuilder extends zzeb implements zzfn {
    public MarkerMessageBuilder(zzeh zzeh) {
        super(zzeh);
    }
}
