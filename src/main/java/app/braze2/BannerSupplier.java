/*
 * Deferred call for a Braze banner: invoke passes the stored banner to one of two g_2 methods,
 * chosen by kind, and returns the result.
 */
package app.braze2;

import com.braze.managers.g_2;
import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerSupplier implements Function0 {
    public final Banner banner;
    public final int kind;

    public BannerSupplier(Banner banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    public final Object invoke() {
        // kind 0 falls through to g_2.c; any other value takes the default branch and calls g_2.a.
        switch (this.kind) {
            default: {
                return g_2.a(this.banner);
            }
            case 0: 
        }
        return g_2.c(this.banner);
    }
}
