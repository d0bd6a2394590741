/*
 * Supplies the text-classification parts of a context menu: label and title strings, launching a
 * RemoteAction's intent, adding a menu item for a ClassificationResult, and drawing its icon. f
 * builds the item and, for its icon, wraps d (for a Drawable) or e (for an Icon) in a
 * ComposableLambdaImpl. e loads the Icon into a Drawable using the current Context and hands it to
 * d. After each run, d and e store a restart object in the field d of whatever X returns, so the
 * same call can be repeated with the same icon. d uses c0_2 branch 0 for this.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.c1_2
import androidx.compose.foundation.text.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import classification.ClassificationResult
import layout.SizeModifiers
import layout.Spacers
import app.ui.labeledcontent.ColorResolver
import menu.MenuDimensions
import kotlin.Unit
import kotlin.jvm.functions.Function1

object d0_2 {

    @JvmStatic
    fun a(classification: TextClassification, composer: Composer): String {
        composer.M(950061013)
        // A null label still becomes a string, because Kotlin's toString on a null CharSequence?
        // returns "null".
        val label = (classification.label as CharSequence?).toString()
        composer.G()
        return label
    }

    @JvmStatic
    @Throws(PendingIntent.CanceledException::class)
    fun b(action: RemoteAction) {
        val pendingIntent = action.actionIntent
        // From API 34 the intent is handed to x_2.a instead of being sent here. Below 34, send()
        // can throw PendingIntent.CanceledException, which this function declares.
        if (Build.VERSION.SDK_INT >= 34) {
            x_2.a(pendingIntent)
            return
        }
        pendingIntent.send()
    }

    @JvmStatic
    fun c(action: RemoteAction, composer: Composer): String {
        composer.M(-1376593684)
        val title = action.title.toString()
        composer.G()
        return title
    }

    /**
     * Adds a menu item for the classification itself when the index is negative,
     * otherwise for the classification's action at that index.
     */
    @JvmStatic
    fun f(resolver: ColorResolver, context: Context?, result: ClassificationResult) {
        // Without a Context, no item is added at all.
        if (context == null) return
        val index = result.index
        val classification = result.classification
        var icon: ComposableLambdaImpl? = null
        if (index < 0) {
            val label = z_2(classification, 0)
            val drawable = classification.icon
            // The classification item gets an icon only when the classification carries a
            // drawable.
            if (drawable != null) {
                icon = ComposableLambdaImpl(true, -1123224187, { _: androidx.compose.ui.graphics.b0_2, composer: Composer, changed: Int ->
                    if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                        d0_2.d(drawable, composer, 48)
                    } else {
                        composer.E()
                    }
                })
            }
            ColorResolver.addItem(resolver, label, icon, androidx.compose.foundation.g_2(1, context, classification), 6)
            return
        }
        // index must be below the number of actions, or this lookup throws.
        val action = classification.actions[index]
        val isFirst = index == 0
        val label = l1_2(action, 1)
        // The first action always shows its icon; later actions do so only if shouldShowIcon
        // returns true.
        if (isFirst || action.shouldShowIcon()) {
            icon = ComposableLambdaImpl(true, -1261173016, { _: androidx.compose.ui.graphics.b0_2, composer: Composer, changed: Int ->
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    d0_2.e(action.icon, composer, 48)
                } else {
                    composer.E()
                }
            })
        }
        ColorResolver.addItem(resolver, label, icon, c1_2(action, 2), 6)
    }

    fun d(drawable: Drawable, composer: Composer, changed: Int) {
        val restartComposer = composer.h(257732500)
        // With changed = 48, as e passes, dirty is 50 when z(drawable) is false and 52 when it is
        // true. Masked with 3, these give 2 and 0, so p's second argument is false for 50 and true
        // for 52.
        val dirty = (if (restartComposer.z(drawable)) 4 else 2) or changed
        if (restartComposer.p(dirty and 1, (dirty and 3) != 2)) {
            val modifier = SizeModifiers.size(Modifier, MenuDimensions.iconSize)
            val invalid = restartComposer.z(drawable)
            var remembered = restartComposer.x()
            // The lambda from e0_2 is rebuilt only when z(drawable) is true or x returns
            // Composer.Companion.a. It is then applied with j_2.a to a modifier sized by
            // MenuDimensions.iconSize.
            if (invalid || remembered === Composer.Companion.a) {
                remembered = androidx.compose.foundation.e0_2(drawable, 3)
                restartComposer.q(remembered)
            }
            Spacers.spacer(
                androidx.compose.ui.draw.j_2.a(modifier, remembered as Function1<Any?, Unit>),
                restartComposer,
                0
            )
        } else {
            restartComposer.E()
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // The stored c0_2 has a = 0, so invoking it calls d again with this drawable.
            scope.d = c0_2(this, changed, 0, drawable)
        }
    }

    fun e(icon: Icon, composer: Composer, changed: Int) {
        val restartComposer = composer.h(2116504409)
        val dirty = (if (restartComposer.z(icon)) 4 else 2) or changed
        // With changed = 48, as f passes, dirty is 50 or 52. Masked with 0x13, these give 18 and
        // 16, so p's second argument is false for 50 and true for 52.
        if (restartComposer.p(dirty and 1, (dirty and 0x13) != 18)) {
            val context = restartComposer.N(AndroidCompositionLocals_androidKt.b) as Context
            val invalid = restartComposer.L(icon) or restartComposer.L(context)
            var remembered = restartComposer.x()
            if (invalid || remembered === Composer.Companion.a) {
                // Icon.loadDrawable can return null. The result is stored either way and reloaded
                // only when L(icon) or L(context) is true, or when x returns Composer.Companion.a.
                remembered = icon.loadDrawable(context)
                restartComposer.q(remembered)
            }
            val drawable = remembered as Drawable?
            if (drawable == null) {
                val scope = restartComposer.X()
                if (scope != null) {
                    scope.d = a0_2(this, changed, 0, icon)
                }
                return
            }
            d(drawable, restartComposer, 48)
        } else {
            restartComposer.E()
        }
        val scope = restartComposer.X()
        if (scope != null) {
            scope.d = b0_2(this, changed, 0, icon)
        }
    }
}
