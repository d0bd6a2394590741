/*
 * Puts seven unrelated callbacks behind one (Object, Object) function, chosen by kind, with two
 * stored objects as operands. Kinds 0 to 5 cast first and second to fixed types and return Unit.
 * Kind 0 alone treats both invoke arguments as Integers and forwards them to e_2.e. Kind 3 emits a
 * node from ComposeUiNode's factory holding two child lambdas with a gap between them. Kind 4
 * builds a pay button whose two callbacks are cached in the composer. Any other kind hands the
 * call to the activity's nested setContent lambda and returns its result.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.material3.y2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.ticketing.sms.SmsTicketsScreenKt;
import com.cytadex.feature.tripplan.history.EventDispatchLambda;
import com.cytadex.feature.tripplan.itineraries.ItinerariesUiState;
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState;
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingScreenKt;
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingState;
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanMiscKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public d_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ((e_2) this.first).e((f_2) this.second, (Integer) p1, (Integer) p2);
                return Unit.a;
            case 1: {
                Modifier modifier = (Modifier) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The flag word is the fixed value t2_2.a(49) and does not depend on the incoming
                // Int.
                androidx.compose.foundation.text.selection.l0_2.a(modifier, content, composer, t2_2.a(49));
                return Unit.a;
            }
            case 2: {
                androidx.compose.runtime.k1_2 state = (androidx.compose.runtime.k1_2) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                SmsTicketsScreenKt.SmsTicketsContent(state, modifier, composer, t2_2.a(7));
                return Unit.a;
            }
            case 3: {
                ComposableLambdaImpl leading = (ComposableLambdaImpl) this.first;
                ComposableLambdaImpl trailing = (ComposableLambdaImpl) this.second;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // One boxed zero is reused as the Int argument for both child lambdas.
                Integer zero = 0;
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    float spacing = 8;
                    Modifier.Companion modifierCompanion = Modifier.Companion.a;
                    // The same 8 is given as the first and third amounts, the other two stay at 0,
                    // and 10 is passed as the last argument.
                    Modifier paddedModifier = s1.b1_2.j(modifierCompanion, spacing, 0.0f, spacing, 0.0f, 10);
                    androidx.compose.foundation.layout.k_2 rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                            androidx.compose.foundation.layout.a_2.a, androidx.compose.ui.d_2.a_2.k, composer, 48);
                    // The key hash is Long.hashCode of composer.l(), which folds the long's high
                    // and low 32 bits together with XOR.
                    int compositeKeyHash = Long.hashCode(composer.l());
                    androidx.compose.runtime.x1_2 localMap = composer.n();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, paddedModifier);
                    ComposeUiNode.d0.getClass();
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.b;
                    // When composer.j() returns null, li.b_2.r() is called and the method leaves
                    // by throwing, so nothing below runs.
                    if (composer.j() == null) {
                        li.b_2.r();
                        throw null;
                    }
                    composer.C();
                    // nodeFactory is handed to composer.D only when composer.f() is true.
                    // Otherwise composer.o() is called and the factory is not used.
                    if (composer.f()) {
                        composer.D(nodeFactory);
                    } else {
                        composer.o();
                    }
                    // These calls pair the measure policy, local map, key hash and materialized
                    // modifier with ComposeUiNode.Companion properties, while m2_2.c takes no
                    // value. All of them come after the create-or-reuse step and before any child
                    // lambda runs.
                    m2_2.d(composer, rowMeasurePolicy, ComposeUiNode.Companion.f);
                    m2_2.d(composer, localMap, ComposeUiNode.Companion.e);
                    m2_2.b(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                    m2_2.c(composer, ComposeUiNode.Companion.h);
                    m2_2.d(composer, materializedModifier, ComposeUiNode.Companion.d);
                    // leading, then s1.q1_2.a with a modifier built from the same spacing of 8,
                    // then trailing. They run in that order between composer.C() and composer.r(),
                    // so moving these lines changes the children's order.
                    leading.invoke(composer, zero);
                    s1.q1_2.a(composer, s1.o1_2.m(modifierCompanion, spacing));
                    trailing.invoke(composer, zero);
                    composer.r();
                } else {
                    composer.E();
                }
                return Unit.a;
            }
            case 4: {
                ItinerariesUiState itinerariesUiState = (ItinerariesUiState) this.first;
                Function1 onEvent = (Function1) this.second;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    // Only the fourth amount, 32, is non-zero.
                    Modifier paddedModifier = s1.b1_2.j(Modifier.Companion.a, 0.0f, 0.0f, 0.0f, 32, 7);
                    TripPlanPayButtonUiState payButtonState = itinerariesUiState.payButtonState;
                    // Each callback is rebuilt when composer.L reports onEvent as changed, or when
                    // the value read by composer.x() is still the Composer.Companion.a sentinel,
                    // as on the first pass. Otherwise the instance stored earlier with composer.q
                    // is reused.
                    boolean firstChanged = composer.L(onEvent);
                    Object firstCallback = composer.x();
                    Object empty = Composer.Companion.a;
                    if (firstChanged || firstCallback == empty) {
                        firstCallback = new EventDispatchLambda(1, onEvent);
                        composer.q(firstCallback);
                    }
                    Function0 onPay = (Function0) firstCallback;
                    boolean secondChanged = composer.L(onEvent);
                    Object secondCallback = composer.x();
                    if (secondChanged || secondCallback == empty) {
                        // The second callback wraps the same onEvent, using y2_2(1, onEvent)
                        // instead of EventDispatchLambda.
                        secondCallback = new y2_2(1, onEvent);
                        composer.q(secondCallback);
                    }
                    // The flag word here is the fixed value 6.
                    TripPlanMiscKt.TripPlanPayButton(paddedModifier, payButtonState, onPay, (Function0) secondCallback, composer, 6);
                } else {
                    composer.E();
                }
                return Unit.a;
            }
            case 5: {
                ItinerariesNoGroupingState state = (ItinerariesNoGroupingState) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ItinerariesNoGroupingScreenKt.ItinerariesNoGroupingScreen(state, modifier, composer, t2_2.a(1));
                return Unit.a;
            }
            // Any kind other than 0 to 5 reaches this line. The activity helper's result is
            // returned as-is rather than Unit.
            default:
                return CytadexComponentActivity.invokeSetContentNestedLambda((CytadexComponentActivity) this.first, (Function2) this.second,
                        (Composer) p1, (Integer) p2);
        }
    }

    /**
     * ignoredFlags is not stored. Unlike the first constructor, this one takes first before kind
     * and second after it.
     */
    public d_2(Object first, int ignoredFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
