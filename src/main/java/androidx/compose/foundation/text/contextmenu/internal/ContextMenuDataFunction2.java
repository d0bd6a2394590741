/*
 * Composes menu with the data read from provider, and keeps a remembered state object across
 * recompositions so it is rebuilt only when provider changes. When composer.p rejects the call,
 * the group is skipped and its earlier output stays.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.n3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuDataFunction2 implements Function2 {

    public final androidx.compose.foundation.text.contextmenu.provider.f_2 provider;
    public final y1.g_2 menu;

    public ContextMenuDataFunction2(androidx.compose.foundation.text.contextmenu.provider.f_2 provider, y1.g_2 menu) {
        this.provider = provider;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // composer.p receives bit 0 of intValue and whether the two low bits differ from 2; its
        // answer picks between composing and skipping.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            boolean changed = composer.changed(provider);
            Object rememberedValue = composer.rememberedValue();
            // The state object is built on first composition, when the slot still holds the empty
            // marker, or when provider differs from the value that changed recorded, and it wraps
            // a reference to provider's data method.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                final androidx.compose.foundation.text.contextmenu.provider.f_2 provider = this.provider;
                rememberedValue = i3_2.c(new DefaultTextContextMenuDropdownProvider_androidKt$OpenContextMenu$2$data$2$1(0, provider, androidx.compose.foundation.text.contextmenu.provider.f_2.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0));
                composer.updateRememberedValue(rememberedValue);
            }
            y1.c_2 textContextMenuData = (y1.c_2) ((n3_2) rememberedValue).getValue();
            DefaultTextContextMenuDropdownProvider_androidKt.a(menu, textContextMenuData, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
