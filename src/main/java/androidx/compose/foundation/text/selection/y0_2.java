/*
 * Builds the text-field context menu for a TextFieldSelectionManager. When invoked with an
 * ObserverRegistry, it appends entries to that registry's observers list between two separators.
 * Cut, Copy, Paste, Select All and, from API 26, Autofill are checked in that fixed order, and
 * each is appended only when its condition on the manager's current selection and state holds.
 * Cut, Copy and Paste run suspend lambdas through a w0_2 bound to the stored coroutine scope,
 * while Select All and Autofill use callbacks built directly on the manager.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.collection.f0_2;
import androidx.compose.foundation.gestures.j0_2;
import androidx.compose.foundation.gestures.l0_2;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.runtime.g3_2;

import app.callbacks2.DispatchCallback;
import contextmenu.ContextMenuEntry;
import contextmenu.ContextMenuItem;
import contextmenu.ContextMenuSeparator;
import app.dispatch4.SwitchFunction;
import app.transit.observers.ObserverRegistry;
import textrange.TextRangeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.g0_2;

public final class y0_2 implements Function1 {
    public final Context c;
    public final TextFieldSelectionManager a;
    public final g0_2 b;

    public y0_2(TextFieldSelectionManager textFieldSelectionManager, g0_2 coroutineScope, Context context) {
        this.a = textFieldSelectionManager;
        this.b = coroutineScope;
        this.c = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        ObserverRegistry observerRegistry = (ObserverRegistry) argument;
        // The menu entries are framed by a separator on both sides.
        observerRegistry.observers.g(ContextMenuSeparator.SEPARATOR);
        final TextFieldSelectionManager textFieldSelectionManager = this.a;
        final Context context = this.c;
        // This is the same list as observerRegistry.observers, and entries are appended with g, so
        // the order of the blocks below is the order of the menu entries.
        final f0_2<ContextMenuEntry> menuEntries = observerRegistry.observers;
        TextContextMenuItems cutItem = TextContextMenuItems.Cut;
        // The selection is a packed long read from q().b. Cut needs a non-collapsed range, m()
        // returning true and a non-null g, so a bare cursor never offers Cut.
        boolean canCut = !TextRangeUtils.isCollapsed(textFieldSelectionManager.q().b) && textFieldSelectionManager.m() && textFieldSelectionManager.g != null;
        w0_2 cutAction = new w0_2(this.b, new TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$1(textFieldSelectionManager, null));
        Resources cutResources = context.getResources();
        l0_2 cutClick = new l0_2(2, cutAction, null);
        if (canCut) {
            menuEntries.g(new ContextMenuItem(cutItem.getKey(), cutResources.getString(cutItem.getStringId_9Hzcbyc()), cutItem.getDrawableId_3I4p1mQ(), cutClick));
        }
        TextContextMenuItems copyItem = TextContextMenuItems.Copy;
        // Copy drops the m() condition that Cut has, so a non-empty selection offers Copy even
        // when m() is false.
        boolean canCopy = !TextRangeUtils.isCollapsed(textFieldSelectionManager.q().b) && textFieldSelectionManager.g != null;
        w0_2 copyAction = new w0_2(this.b, new TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$2(textFieldSelectionManager, null));
        Resources copyResources = context.getResources();
        l0_2 copyClick = new l0_2(2, copyAction, null);
        if (canCopy) {
            menuEntries.g(new ContextMenuItem(copyItem.getKey(), copyResources.getString(copyItem.getStringId_9Hzcbyc()), copyItem.getDrawableId_3I4p1mQ(), copyClick));
        }
        TextContextMenuItems pasteItem = TextContextMenuItems.Paste;
        // Paste ignores the selection and depends on m(), the Boolean held by x, and a non-null g.
        // The cast to g3_2 throws if x holds any other type.
        boolean canPaste = textFieldSelectionManager.m() && ((Boolean) ((g3_2) textFieldSelectionManager.x).getValue()).booleanValue() && textFieldSelectionManager.g != null;
        w0_2 pasteAction = new w0_2(this.b, new TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$3(textFieldSelectionManager, null));
        Resources pasteResources = context.getResources();
        l0_2 pasteClick = new l0_2(2, pasteAction, null);
        if (canPaste) {
            menuEntries.g(new ContextMenuItem(pasteItem.getKey(), pasteResources.getString(pasteItem.getStringId_9Hzcbyc()), pasteItem.getDrawableId_3I4p1mQ(), pasteClick));
        }
        TextContextMenuItems selectAllItem = TextContextMenuItems.SelectAll;
        // Select All is hidden only when the selection already covers the whole text. For text of
        // length 10, a selection 0..10 hides it while 3..10 or a cursor at 10 shows it. Empty text
        // with the cursor at 0 also hides it.
        boolean canSelectAll = Math.abs((int) (textFieldSelectionManager.q().b >> 32) - (int) (textFieldSelectionManager.q().b & 0xffffffffL)) != textFieldSelectionManager.q().a.b.length();
        SwitchFunction switchFunction = new SwitchFunction(textFieldSelectionManager, 4);
        DispatchCallback dispatchCallback = new DispatchCallback(textFieldSelectionManager, 9);
        Resources selectAllResources = context.getResources();
        // Select All's click is the only one built with a second non-null argument, the
        // SwitchFunction on the manager.
        l0_2 selectAllClick = new l0_2(2, dispatchCallback, switchFunction);
        if (canSelectAll) {
            menuEntries.g(new ContextMenuItem(selectAllItem.getKey(), selectAllResources.getString(selectAllItem.getStringId_9Hzcbyc()), selectAllItem.getDrawableId_3I4p1mQ(), selectAllClick));
        }
        if (Build.VERSION.SDK_INT >= 26) {
            TextContextMenuItems autofillItem = TextContextMenuItems.Autofill;
            // Autofill is the opposite of Cut and Copy: it needs a collapsed selection, meaning a
            // cursor with nothing selected, and m() returning true.
            boolean canAutofill = textFieldSelectionManager.m() && TextRangeUtils.isCollapsed(textFieldSelectionManager.q().b);
            j0_2 autofillCallback = new j0_2(textFieldSelectionManager, 6);
            Resources autofillResources = context.getResources();
            l0_2 autofillClick = new l0_2(2, autofillCallback, null);
            if (canAutofill) {
                menuEntries.g(new ContextMenuItem(autofillItem.getKey(), autofillResources.getString(autofillItem.getStringId_9Hzcbyc()), autofillItem.getDrawableId_3I4p1mQ(), autofillClick));
            }
        }
        // The closing separator is appended even when no item qualified, which leaves two adjacent
        // separators.
        observerRegistry.observers.g(ContextMenuSeparator.SEPARATOR);
        return Unit.INSTANCE;
    }
}
