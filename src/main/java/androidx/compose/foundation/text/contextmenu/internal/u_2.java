/*
 * Builds a two-argument composable function object whose `a` field, fixed by the constructor used,
 * picks one of three bodies. Kind 0 emits one layout node inside the current composition. That
 * node uses `b` wrapped with a remembered function, a measure policy, the composition locals and
 * the key hash, and the captured `content` and `provider` draw into it. Kinds 1 and 2 forward the
 * captured values and `b` to `MetroSelectionContent` or `CarpoolActionContent`. Fields `c` to `f`
 * are untyped slots that each constructor fills in the order its `invoke` case casts them back.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.foundation.lazy.l0_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.j0_2;
import androidx.compose.ui.layout.u0_2;
import androidx.compose.ui.node.ComposeUiNode;

import com.cytadex.data.gtfs.metroareas.MetroArea;
import com.cytadex.feature.settings.metro.MetroSearchState.SuccessState.SearchResults;
import com.cytadex.feature.settings.metro.MetroSelectionContentKt;
import com.cytadex.feature.tripplan.itineraries.ItinerariesScreenKt;
import com.cytadex.feature.tripplan.itineraries.ItinerariesViewModel;
import com.cytadex.feature.tripplan.model.TripPlanAction.CarpoolActionData;

import app.dispatch2.DispatchFunction;
import runtimeutil.ServiceLocator2;
import taxi.launcher.TaxiLauncherParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class u_2 implements Function2 {

    // Selects which lambda body invoke runs.
    public final int a;

    /**
     * Modifier used by every kind; kind 0 wraps it with the remembered function before use, while
     * kinds 1 and 2 pass it on unchanged.
     */
    public final androidx.compose.ui.h_2 b;

    /**
     * Holds a different type per kind (state, metro area or view model), so its cast in `invoke`
     * must match the constructor that set `a`.
     */
    public final Object c;

    public final Object d;

    public final Object e;

    public final Object f;

    /**
     * Kind 0 constructor: `c` is the state read by the remembered `DispatchFunction`, `d` the
     * child content, `e` the provider and `f` the callback handed to it.
     */
    public u_2(androidx.compose.ui.h_2 modifier, k1_2 state, ComposableLambdaImpl content,
            androidx.compose.foundation.text.contextmenu.provider.b_2 provider, Function0 callback) {
        a = 0;
        this.b = modifier;
        this.c = state;
        this.d = content;
        this.e = provider;
        f = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (a) {
            case 0:
                {
                    final k1_2 state = (k1_2) this.c;
                    final ComposableLambdaImpl content = (ComposableLambdaImpl) this.d;
                    final androidx.compose.foundation.text.contextmenu.provider.b_2 provider = (androidx.compose.foundation.text.contextmenu.provider.b_2) this.e;
                    final Function0 callback = (Function0) f;
                    final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
                    final int changed = (Integer) o1;

                    // Runs the body unless the composer lets it skip. With changed = 2 the second
                    // argument is false, so the composer may take the `E()` branch. With changed =
                    // 0 or 3 it is true.
                    if (composer.p(changed & 1, (changed & 3) != 2)) {
                        // Remember pattern: `x()` returns the stored slot value, and the sentinel
                        // check means nothing is stored yet. The function is created and saved
                        // with `q()` only on first composition, so later recompositions pass the
                        // same instance into the modifier.
                        Object remembered = composer.x();
                        if (remembered == androidx.compose.runtime.l_2.a_2.a) {
                            remembered = new DispatchFunction(state, 6);
                            composer.q(remembered);
                        }

                        final Function1 function = (Function1) remembered;

                        final androidx.compose.ui.h_2 modifier = u0_2.a(this.b, function);

                        final j0_2 measurePolicy = s1.d_2.d(androidx.compose.ui.d_2.a_2.a, true);

                        // Folds the composer's long key into an int. It is written onto the node
                        // below through the key-hash setter.
                        final int keyHash = Long.hashCode(composer.l());

                        final x1_2 localMap = composer.n();

                        final androidx.compose.ui.h_2 materialized = ComposedModifierKt.c(composer, modifier);

                        final Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;

                        // A node can only be emitted when the composer has an applier; without one
                        // the error is reported and execution stops here.
                        if (composer.j() == null) {
                            ServiceLocator2.reportMissingApplier();
                            throw null;
                        }
                        // Opens the node group that `r()` closes after the children run; the two
                        // calls must stay paired or the group structure breaks.
                        composer.C();

                        // While inserting, a new node is created from the factory. On
                        // recomposition the existing node is reused instead.
                        if (composer.f()) {
                            composer.D(factory);
                        } else {
                            composer.o();
                        }

                        // Setters push the measure policy, locals, key hash and materialized
                        // modifier onto the node before any child is composed.
                        m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f);
                        m2_2.d(composer, localMap, ComposeUiNode.Companion.e);
                        m2_2.b(composer, keyHash, ComposeUiNode.Companion.g);
                        m2_2.c(composer, ComposeUiNode.Companion.h);
                        m2_2.d(composer, materialized, ComposeUiNode.Companion.d);

                        // Content and then the provider are composed as children of this node, in
                        // that order, before the group is closed.
                        content.invoke(composer, Integer.valueOf(0));
                        provider.b(6, composer, callback);

                        composer.r();
                    } else {
                        composer.E();
                    }

                    return Unit.a;
                }
            case 1:
                {
                    final MetroArea metroArea = (MetroArea) this.c;
                    final SearchResults results = (SearchResults) this.d;
                    final Function2 onSelect = (Function2) this.e;
                    final l0_2 listState = (l0_2) f;
                    final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
                    // Flags come from the constant 1, not from `o1`, which this case never reads.
                    final int changedFlags = t2_2.a(1);

                    MetroSelectionContentKt.MetroSelectionContent(metroArea, results, onSelect, this.b, listState, composer, changedFlags);

                    return Unit.a;
                }
            default:
                {
                    final ItinerariesViewModel viewModel = (ItinerariesViewModel) this.c;
                    final CarpoolActionData actionData = (CarpoolActionData) this.d;
                    final TaxiLauncherParams launcherParams = (TaxiLauncherParams) this.e;
                    final Function1 onAction = (Function1) f;
                    final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
                    final int changedFlags = t2_2.a(1);

                    ItinerariesScreenKt.CarpoolActionContent(viewModel, actionData, launcherParams, onAction, this.b, composer, changedFlags);

                    return Unit.a;
                }
        }
    }

    /**
     * Kind 1 constructor; note `c` to `f` are filled in a different order from the parameter list.
     */
    public u_2(MetroArea metroArea, SearchResults results, Function2 onSelect,
            androidx.compose.ui.h_2 modifier, l0_2 listState, int flags) {
        a = 1;
        this.c = metroArea;
        this.d = results;
        this.e = onSelect;
        this.b = modifier;
        f = listState;
    }

    /**
     * Kind 2 constructor; `f` holds the action callback and `b` the modifier.
     */
    public u_2(ItinerariesViewModel viewModel, CarpoolActionData actionData, TaxiLauncherParams launcherParams,
            Function1 onAction, androidx.compose.ui.h_2 modifier, int flags) {
        a = 2;
        this.c = viewModel;
        this.d = actionData;
        this.e = launcherParams;
        f = onAction;
        this.b = modifier;
    }
}
