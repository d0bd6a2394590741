/*
 * Holds no members; loading the class only constructs a GmsLogger tagged "ModelFileHelper".
 */
package modelfile;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

@KeepForSdk
public final class ModelFileHelper {
    static {
        new GmsLogger("ModelFileHelper", "");
    }
}
