/*
 * Supplies the inner content of three buttons as one Compose lambda taking a scope, a style, a
 * Composer and boxed flags. Variant 0 shows fixed text, and variant 1 shows the localized cancel
 * string. Any other variant shows a map icon tinted with the style's content color, a spacer and
 * the localized view string. Each branch draws only when composer.p accepts the flags and
 * otherwise calls composer.E.
 */
package com.cytadex.feature.environment;

import androidx.compose.material3.k9_2;
import androidx.compose.material3.x3_2;
import androidx.compose.runtime.Composer;

import com.cytadex.feature.tripplan.DrawableResourceIds;
import com.cytadex.feature.tripplan.StringResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import about.AboutScreenStyle;
import about.StyledButtonKt;
import app.converter.MultiTypeConverter;
import layout.ButtonRowScope;
import resources.PainterResources;
import resources.StringResources;

public final class EnvironmentButtonContent implements Function4 {
    public final int variant;

    public EnvironmentButtonContent(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer;
        ButtonRowScope scope;
        switch (this.variant) {
            case 0:
                ButtonRowScope scope2 = (ButtonRowScope) obj;
                AboutScreenStyle style = (AboutScreenStyle) obj2;
                Composer composer2 = (Composer) obj3;
                // The boxed flags are turned into an int by MultiTypeConverter.unboxChecked, which
                // is also handed the receiver and style together with their parameter names.
                int changed = MultiTypeConverter.unboxChecked((Integer) obj4, scope2, "$this$OutlinedButton", style, "style");
                // The second argument is false only when bit 7 is set and bit 0 clear. For
                // example, changed = 128 gives (128 & 129) = 128, so E runs instead of the Text
                // call.
                if (composer2.p(changed & 1, (changed & 129) != 128)) {
                    k9_2.b("Change Developer Options", null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.E();
                }
                return Unit.a;
            case 1:
                ButtonRowScope scope3 = (ButtonRowScope) obj;
                AboutScreenStyle it = (AboutScreenStyle) obj2;
                Composer composer3 = (Composer) obj3;
                int changed2 = MultiTypeConverter.unboxChecked((Integer) obj4, scope3, "$this$TextButton", it, "it");
                if (composer3.p(changed2 & 1, (changed2 & 129) != 128)) {
                    k9_2.b(StringResources.stringResource(composer3, StringResourceIds.cancel), null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.E();
                }
                return Unit.a;
            default:
                scope = (ButtonRowScope) obj;
                AboutScreenStyle style2 = (AboutScreenStyle) obj2;
                composer = (Composer) obj3;
                int changed3 = MultiTypeConverter.unboxChecked((Integer) obj4, scope, "$this$TrailingButton", style2, "style");
                // When neither bit 4 nor bit 5 is set, one of them is added from
                // composer.L(style2): 32 if it returns true, 16 otherwise. The check below then
                // sees a settled state for the style.
                if ((changed3 & 48) == 0) {
                    changed3 |= composer.L(style2) ? 32 : 16;
                }
                // The mask 145 covers bits 0, 4 and 7. Flags of 144 skip drawing; flags of 16 give
                // 16 != 144, so the icon, spacer and text are emitted.
                if (composer.p(changed3 & 1, (changed3 & 145) != 144)) {
                    x3_2.a(PainterResources.painterResource(DrawableResourceIds.ic_map_16, 0, composer), null, StyledButtonKt.contentColor(style2), 0, composer, 56, 8);
                    // Shifting right by 3 and masking with 14 moves bits 4 to 6 into bits 1 to 3.
                    // For example, 32 becomes 4, which is passed as IconSpacer's flags.
                    StyledButtonKt.IconSpacer(style2, null, composer, (changed3 >> 3) & 14);
                    k9_2.b(StringResources.stringResource(composer, StringResourceIds.action_view), null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.E();
                }
                return Unit.a;
        }
    }
}
