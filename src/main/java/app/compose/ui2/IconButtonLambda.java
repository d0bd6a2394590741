/*
 * Supplies the content of an icon button. It draws the back-arrow icon when the composer's check
 * passes, and otherwise calls composer.E instead of drawing.
 */
package app.compose.ui2;

import androidx.compose.material3.x3_2;
import androidx.compose.runtime.Composer;

import app.converter.MultiTypeConverter;
import app.icons.ArrowBackIcons;

import about.AboutScreenStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import scope.IconButtonScope;

public final class IconButtonLambda implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        IconButtonScope scope = (IconButtonScope) obj;
        AboutScreenStyle aboutScreenStyle = (AboutScreenStyle) obj2;
        Composer composer = (Composer) obj3;
        int changed = MultiTypeConverter.unboxChecked((Integer) obj4, scope, "$this$IconButton", aboutScreenStyle, "it");
        // Bit 0 of the mask is passed first. The second argument is false only when bits 0x81
        // equal exactly 128, so 128 gives false while 129 or 0 give true.
        if (composer.p(changed & 1, (changed & 0x81) != 128)) {
            x3_2.b(ArrowBackIcons.getArrowBack(), null, null, 0L, composer, 48, 12);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
