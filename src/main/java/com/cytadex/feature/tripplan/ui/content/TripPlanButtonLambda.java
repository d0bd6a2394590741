/*
 * Composable content for a positive button that draws an ActionButton's optional icon and then its
 * resolved label, with icon size and spacing taken from the given ButtonStyle.
 */
package com.cytadex.feature.tripplan.ui.content;

import androidx.compose.material3.k9_2;
import androidx.compose.runtime.l_2;

import buttons.ButtonStyle;
import buttons.ButtonStyles;

import com.cytadex.feature.tripplan.model.TripPlanResults;

import image.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import layout.ButtonRowScope;

import outlined.ParameterChecks;

import resources.ImageComposables;
import resources.TextResources;

public final class TripPlanButtonLambda implements Function4 {
    public final TripPlanResults.ActionButton button;

    public TripPlanButtonLambda(TripPlanResults.ActionButton button) {
        this.button = button;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        ButtonRowScope scope = (ButtonRowScope) o;
        ButtonStyle style = (ButtonStyle) o1;
        l_2 composer = (l_2) o2;
        // This call checks that scope and style are not null and unboxes o3.
        int changed = ParameterChecks.intValueCheckingNotNull((Integer) o3, scope, "$this$PositiveButton", style,
                "style");
        // When bits 0x30 are both clear, composer.L(style) chooses whether 32 or 16 is ORed in.
        // For example, changed 0 with L true becomes 32.
        if ((changed & 0x30) == 0) {
            changed |= composer.L(style) ? 32 : 16;
        }
        // The second argument to p is false only when bits 0x80 and 0x10 are set and bit 0x01 is
        // clear, as with changed 144. With changed 32, 32 & 0x91 is 0, so it is true.
        if (composer.p(changed & 1, (changed & 0x91) != 144)) {
            TripPlanResults.ActionButton actionButton = button;
            ImageModel icon = actionButton.icon;
            // A null icon adds no image and no spacer, so the label follows directly.
            if (icon == null) {
                composer.M(-475746662);
            } else {
                composer.M(-475746661);
                ImageComposables.Image(icon, ButtonStyles.iconSize(style), null, composer, 0, 12);
                // The expression changed >> 3 & 0xe moves bits 4 to 6 of changed down to bits 1 to
                // 3. With changed 32 it gives 4.
                ButtonStyles.IconSpacer(style, null, composer, changed >> 3 & 0xe);
            }
            composer.G();
            k9_2.b(TextResources.resolve(actionButton.label, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
