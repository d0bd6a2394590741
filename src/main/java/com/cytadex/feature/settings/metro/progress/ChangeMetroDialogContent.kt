/*
 * Renders one of three composable bodies from a single Function4 object, picking the branch by
 * kind and casting captured to the type that branch needs. Each branch takes the Composer from the
 * third argument and an Int of flags from the fourth. The two non-zero branches also take
 * PaddingValues from the second argument and apply it as padding. In every branch a composer.p
 * check on the flags decides between emitting the content and calling skipToGroupEnd. The first
 * argument is never read.
 */
package com.cytadex.feature.settings.metro.progress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import carpool.providerDisplayName
import carpoolui.R
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import image.AppImage
import kotlin.Unit
import kotlin.jvm.functions.Function4

/**
 * Composable content shared by several dialogs: [kind] 0 shows a button label,
 * 1 the carpool provider dialog text and anything else the taxi popup image.
 */
class ChangeMetroDialogContent(
    val kind: Int,
    val captured: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
        when (kind) {
            0 -> {
                // captured must be a String for kind 0; any other type throws ClassCastException
                // here, and the same holds for the casts of p2, p3 and p4.
                val actionText = captured as String
                val composer = p3 as Composer
                val changed = p4 as Int
                // Only bits 0x01 and 0x81 of changed are tested. For example, changed = 0 gives
                // p(0, true), while changed = 128 gives p(0, false).
                if (composer.p(changed and 1, (changed and 0x81) != 128)) {
                    TextKt.b(actionText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val provider = captured as CarpoolProvider
                val innerPadding = p2 as PaddingValues
                val composer = p3 as Composer
                var changed = p4 as Int
                // When neither 0x30 bit is set, the flags gain 32 or 16 from
                // composer.L(innerPadding). For example, changed = 1 with L true becomes 33, and
                // 33 and 0x91 is 1, not 144, so the check below gets true.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.L(innerPadding)) 32 else 16
                }
                if (composer.p(changed and 1, (changed and 0x91) != 144)) {
                    // Waze has its own title string; every other provider gets a shared title
                    // formatted with its providerDisplayName.
                    val txt = when (provider) {
                        CarpoolProvider.WAZE -> {
                            composer.M(-1506761271)
                            val s = StringResources_androidKt.b(composer, R.string.carpool_waze_dialog_title)
                            composer.G()
                            s
                        }
                        else -> {
                            composer.M(-1506759296)
                            val fallback = providerDisplayName(provider, composer)
                            val s = StringResources_androidKt.a(R.string.carpool_goto_provider_dialog_title, arrayOf(fallback), composer)
                            composer.G()
                            s
                        }
                    }
                    TextKt.b(txt, Modifier.padding(innerPadding), 0L, 0L, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 0, 0, 261116)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val popup = captured as TaxiPopupConfig
                val padding = p2 as PaddingValues
                val composer = p3 as Composer
                var changed = p4 as Int
                // Same flag handling as kind 1, here using the padding taken from p2.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.L(padding)) 32 else 16
                }
                if (composer.p(changed and 1, (changed and 0x91) != 144)) {
                    AppImage(
                        popup.image,
                        Modifier.padding(padding),
                        ContentScale.Companion.d,
                        null,
                        null,
                        composer,
                        24968,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
