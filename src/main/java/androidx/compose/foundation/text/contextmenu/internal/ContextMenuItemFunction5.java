/*
 * Holds two unrelated five-argument actions chosen by mode. Mode 0 composes the dropdown from
 * menu, provider and callback after filling in change bits for each. Any other mode builds a
 * PROCESS_TEXT intent that hands the selected part of a text to one resolved activity.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ContextMenuItemFunction5 implements Function5 {

    public final int mode;

    public ContextMenuItemFunction5(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // partial holds the merge after menu and provider, and dirty is the final value with the
        // callback field filled in too.
        int dirty, changed, partial;
        boolean menuChanged, providerChanged;
        switch (mode) {
            case 0: {
                y1.g_2 menu = (y1.g_2) p1;
                androidx.compose.foundation.text.contextmenu.provider.f_2 provider = (androidx.compose.foundation.text.contextmenu.provider.f_2) p2;
                Function0 callback = (Function0) p3;
                Composer composer = (Composer) p4;
                changed = ((Integer) p5).intValue();
                // Record which of the three parameters changed since the last composition.
                if ((changed & 6) == 0) {
                    // Value 8 in the incoming bits selects changedInstance for menu, as 64 does
                    // for provider.
                    if ((changed & 8) == 0) {
                        menuChanged = composer.changed(menu);
                    } else {
                        menuChanged = composer.changedInstance(menu);
                    }
                    partial = changed | (menuChanged ? 4 : 2);
                } else {
                    partial = changed;
                }
                if ((changed & 48) == 0) {
                    if ((changed & 64) == 0) {
                        providerChanged = composer.changed(provider);
                    } else {
                        providerChanged = composer.changedInstance(provider);
                    }
                    partial |= providerChanged ? 32 : 16;
                }
                if ((384 & changed) == 0) {
                    dirty = partial | (composer.changedInstance(callback) ? 256 : 128);
                } else {
                    dirty = partial;
                }
                // For example, incoming 0 with nothing changed gives dirty 146; 146 & 1171 is 146,
                // not 1170, so the second argument is true.
                if (composer.p(dirty & 1, (dirty & 1171) != 1170)) {
                    DefaultTextContextMenuDropdownProvider_androidKt.c(menu, provider, callback, composer, dirty & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) p1;
                ResolveInfo resolveInfo = (ResolveInfo) p2;
                boolean readOnly = ((Boolean) p3).booleanValue();
                CharSequence text = (CharSequence) p4;
                c3.y_2 range = (c3.y_2) p5;
                // c3.y_2.f and c3.y_2.e turn range.a into the start and end indexes for
                // subSequence, which throws if they fall outside text or if start exceeds end.
                String selectedText = text.subSequence(c3.y_2.f(range.a), c3.y_2.e(range.a)).toString();
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // setClassName makes the intent explicit, so it goes straight to the resolved
                // activity, and the read-only extra tells that activity whether it may return
                // replacement text.
                Intent processTextIntent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly).setClassName(activityInfo.packageName, activityInfo.name);
                processTextIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(processTextIntent);
                return Unit.INSTANCE;
            }
        }
    }
}
