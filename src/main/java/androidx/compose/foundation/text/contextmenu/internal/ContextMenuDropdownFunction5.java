/*
 * Composes the dropdown by forwarding menu, provider and callback to
 * DefaultTextContextMenuDropdownProvider_androidKt.c after merging a change mark for each of them
 * into the incoming int.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ContextMenuDropdownFunction5 implements Function5 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        int menuBits;
        y1.g_2 menu = (y1.g_2) p1;
        androidx.compose.foundation.text.contextmenu.provider.f_2 provider = (androidx.compose.foundation.text.contextmenu.provider.f_2) p2;
        Function0 callback = (Function0) p3;
        Composer composer = (Composer) p4;
        int intValue = ((Integer) p5).intValue();
        // Record which of the three parameters changed since the last composition.
        if ((intValue & 6) == 0) {
            // The fields sit at values 2/4, 16/32 and 128/256, and an empty field gets the higher
            // value if changed, else the lower. For example, incoming 0 with nothing changed
            // yields 146. Value 8 or 64 makes menu or provider use changedInstance.
            if ((intValue & 8) == 0) {
                menuBits = composer.changed(menu) ? 4 : 2;
            } else {
                menuBits = composer.changedInstance(menu) ? 4 : 2;
            }
            intValue |= menuBits;
        }
        if ((intValue & 48) == 0) {
            intValue |= ((intValue & 64) == 0 ? composer.changed(provider) : composer.changedInstance(provider)) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            intValue |= composer.changedInstance(callback) ? 256 : 128;
        }
        // The masked value equals 1170 only when 2, 16, 128 and 1024 are set and bit 0 is clear;
        // masking with 1022 then drops bit 0 and value 1024 before the call.
        if (composer.p(intValue & 1, (intValue & 1171) != 1170)) {
            DefaultTextContextMenuDropdownProvider_androidKt.c(menu, provider, callback, composer, intValue & 1022);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
