/*
 * Wraps one captured value in a two-argument function whose `a` field chooses one of six bodies.
 * The bodies compose a text-classification view, compare two `RectF`s through an `EntryMatcher`,
 * show the metro-progress screen, or build a top bar. The top bar's colors are cached on the theme
 * the first time they are needed. The last two bodies show banner details and turn a size into an
 * offset aligned vertically by the captured alignment. Each body casts `b` and the arguments to
 * the types that kind expects.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import androidx.compose.material3.va_2;
import androidx.compose.material3.wa_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.z0_2;

import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressKt;
import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressViewModel;
import com.cytadex.feature.tripplan.itineraries.ItinerariesComposableSingletons;
import com.cytadex.feature.tripplan.itineraries.ItinerariesUiState;
import com.cytadex.feature.tripplan.itineraries.ItinerariesUiStateLambda;
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TodBannerResultItem;

import composelambda.ComposableLambdas;
import app.ui.compose2.EntryMatcher;
import app.theme.ContentColors;
import theme.ThemeColors;
import app.tripplan.ui.TodBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class z_2 implements Function2 {

    // Selects which lambda body invoke runs.
    public final int a;

    public final Object b;

    /**
     * The first argument is ignored; the kind and captured value are stored exactly as the second
     * constructor stores them.
     */
    public z_2(int ignored, int kind, Object captured) {
        a = kind;
        b = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        final int kind = this.a;
        final Object captured = this.b;

        switch (kind) {
            case 0:
                {
                    final TextClassification classification = (TextClassification) captured;
                    final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;

                    // Returns whatever `d0_2.a` produces; `o1` is not read in this case.
                    return d0_2.a(classification, composer);
                }
            case 1:
                {
                    final EntryMatcher matcher = (EntryMatcher) captured;

                    // Both arguments must be `RectF`. Each is converted through `z0_2.d` before
                    // matching, and the matcher's result is returned as is.
                    final RectF rectF = (RectF) o;
                    final RectF rectF2 = (RectF) o1;

                    return matcher.matches(z0_2.d(rectF), z0_2.d(rectF2));
                }
            case 2:
                {
                    final ChangeMetroProgressViewModel viewModel = (ChangeMetroProgressViewModel) captured;
                    final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;

                    ChangeMetroProgressKt.ChangeMetroProgressScreen(viewModel, composer, t2_2.a(1));

                    return Unit.a;
                }
            case 3:
                {
                    final ItinerariesUiState itinerariesUiState = (ItinerariesUiState) captured;
                    final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
                    final int changed = (Integer) o1;

                    // Same skip rule as other composable bodies: (changed & 3) == 2 lets the
                    // composer skip to `E()`.
                    if (composer.p(changed & 1, (changed & 3) != 2)) {
                        // Builds the title content under a fixed key so the composer reuses the
                        // same lambda instance across recompositions.
                        final ComposableLambdaImpl content = ComposableLambdas.composableLambda(-1727419280, new ItinerariesUiStateLambda(itinerariesUiState, 1), composer);

                        // Reads the theme colors from the composition local; the cached color
                        // object lives on this theme instance.
                        final ThemeColors themeColors = (ThemeColors) composer.N(ContentColors.LocalCytadexColors);

                        va_2 cardColors = themeColors.topAppBarColors;

                        // Builds the colors once and caches them on the theme.
                        if (cardColors == null) {
                            // Each branch opens and closes its own group with a distinct key, so
                            // the composer can tell which branch ran; every `M` needs its `G`.
                            composer.M(-2103521291);

                            final float defaultValue = wa_2.a;

                            final long surface = themeColors.surfaceDark;
                            final long onSurface = themeColors.onSurfaceDark;

                            // Surface color goes to the first slot and on-surface to the next
                            // three. The result is written back to the theme, so later
                            // compositions with this theme take the else branch.
                            cardColors = themeColors.topAppBarColors = wa_2.b(surface, onSurface, onSurface, onSurface, composer, 34);

                            composer.G();
                        } else {
                            composer.M(-2103529041);

                            composer.G();
                        }

                        // Passes the title content, the shared singleton content and the chosen
                        // colors to the top-bar composable.
                        androidx.compose.material3.j_2.b(content, null, ItinerariesComposableSingletons.content, null, 0.0F, null, cardColors, composer, 390, 186);
                    } else {
                        composer.E();
                    }

                    return Unit.a;
                }
            case 4:
                {
                    final TodBannerResultItem todBannerResultItem = (TodBannerResultItem) captured;
                    final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;

                    TodBannerKt.TodBannerDetails(todBannerResultItem, composer, t2_2.a(1));
                    return Unit.a;
                }
            default:
                {
                    final androidx.compose.ui.d_2.c_2 vertical = (androidx.compose.ui.d_2.c_2) captured;
                    // The height sits in the low 32 bits of `size.a`.
                    final n3.n_2 size = (n3.n_2) o;

                    // Offset with x = 0 and y aligned within the height held in the low 32 bits.
                    final long packed = (long) 0 << 32 | vertical.a(0, (int) (size.a & 0xffffffffL)) & 0xffffffffL;

                    // Example: if the alignment returns 40 for height 100, packed is 40 with x 0
                    // in the high half. The mask stops a negative y from filling the x bits with
                    // ones.
                    return new n3.k_2(packed);
                }
        }
    }

    public z_2(Object captured, int kind) {
        a = kind;
        b = captured;
    }
}
