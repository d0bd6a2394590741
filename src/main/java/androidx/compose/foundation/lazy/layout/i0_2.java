/*
 * Builds the body of a lazy layout. It remembers a content factory and a SubcomposeLayoutState
 * around it, wires in optional prefetching, and hands everything to SubcomposeLayoutKt.b with a
 * remembered measure lambda. The factory and layout state are created once per slot and never
 * rebuilt, while the prefetch effect and the measure lambda are rebuilt when their inputs change.
 * Prefetching is set up only when prefetchState is non-null, and then a y1_2 element is also added
 * to the modifier. Each composer.M call is matched by exactly one composer.G call on the same
 * path.
 */
package androidx.compose.foundation.lazy.layout;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class i0_2 implements Function3 {
    public final y0_2 prefetchState;
    public final Modifier modifier;
    public final o0_2 measurePolicy;
    public final androidx.compose.runtime.k1_2 itemProviderState;

    public i0_2(y0_2 prefetchState, Modifier modifier, o0_2 measurePolicy, androidx.compose.runtime.k1_2 itemProviderState) {
        this.prefetchState = prefetchState;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.itemProviderState = itemProviderState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        m2.e_2 stateHolder = (m2.e_2) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();
        Object rememberedFactory = composer.x();
        Object empty = Composer.Companion.a;
        // Only the empty sentinel triggers creation, so a different stateHolder on a later pass is
        // not picked up by this slot.
        if (rememberedFactory == empty) {
            rememberedFactory = new a0_2(stateHolder, new k0_2(this.itemProviderState, 0));
            composer.q(rememberedFactory);
        }
        a0_2 contentFactory = (a0_2) rememberedFactory;
        Object rememberedLayoutState = composer.x();
        if (rememberedLayoutState == empty) {
            // The layout state wraps g0_2 over the same factory, so the two share one factory
            // instance.
            rememberedLayoutState = new SubcomposeLayoutState(new g0_2(contentFactory));
            composer.q(rememberedLayoutState);
        }
        SubcomposeLayoutState subcomposeLayoutState = (SubcomposeLayoutState) rememberedLayoutState;
        y0_2 prefetchState = this.prefetchState;
        if (prefetchState != null) {
            composer.M(1743490539);
            // The scheduler is chosen in this order: prefetchState.a if set, else u1_2.a, else one
            // tied to the current View.
            t1_2 scheduler = prefetchState.a;
            if (scheduler == null) {
                composer.M(887527095);
                scheduler = u1_2.a;
                if (scheduler != null) {
                    composer.M(1345554384);
                    composer.G();
                } else {
                    composer.M(1345603457);
                    // The View comes from a composition local. The tagged scheduler is looked up
                    // again when composer.L reports that View as changed.
                    View view = (View) composer.N(AndroidCompositionLocals_androidKt.f);
                    boolean viewChanged = composer.L(view);
                    Object rememberedScheduler = composer.x();
                    if (viewChanged || rememberedScheduler == empty) {
                        // Reuse the scheduler stored on the view, creating and storing one if absent.
                        Object tag = view.getTag(androidx.compose.foundation.q1_2.compose_prefetch_scheduler);
                        t1_2 taggedScheduler;
                        if (tag instanceof t1_2) {
                            taggedScheduler = (t1_2) tag;
                        } else {
                            taggedScheduler = null;
                        }
                        // Storing the new a_2 as the View's tag lets later layouts on the same
                        // View reuse it instead of creating their own.
                        if (taggedScheduler == null) {
                            taggedScheduler = new a_2(view);
                            view.setTag(androidx.compose.foundation.q1_2.compose_prefetch_scheduler, taggedScheduler);
                        }
                        rememberedScheduler = taggedScheduler;
                        composer.q(rememberedScheduler);
                    }
                    scheduler = (t1_2) rememberedScheduler;
                    composer.G();
                }
            } else {
                composer.M(887526010);
            }
            composer.G();
            Object[] keys = {prefetchState, contentFactory, subcomposeLayoutState, scheduler};
            // A single | makes every composer.L and composer.z call run on each pass, even after
            // an earlier one has already reported a change.
            boolean keysChanged = composer.L(prefetchState) | composer.z(contentFactory) | composer.z(subcomposeLayoutState) | composer.z(scheduler);
            Object rememberedEffect = composer.x();
            if (keysChanged || rememberedEffect == empty) {
                // The l0_2 effect is replaced only when a key changed, and it goes to
                // androidx.compose.runtime.p0_2.c together with the same four keys.
                l0_2 effect = new l0_2(prefetchState, contentFactory, subcomposeLayoutState, scheduler, 0);
                composer.q(effect);
                rememberedEffect = effect;
            }
            androidx.compose.runtime.p0_2.c(keys, (Function1) rememberedEffect, composer);
        } else {
            composer.M(1737291469);
        }
        composer.G();
        int ignored = z0_2.a;
        Modifier baseModifier = this.modifier;
        Modifier layoutModifier;
        // When prefetchState is null, or when l returns null, the plain modifier is used.
        if (prefetchState == null || (layoutModifier = baseModifier.l(new y1_2(prefetchState))) == null) {
            layoutModifier = baseModifier;
        }
        boolean factoryChanged = composer.L(contentFactory);
        o0_2 measurePolicy = this.measurePolicy;
        boolean anyChanged = factoryChanged | composer.L(measurePolicy);
        Object rememberedMeasure = composer.x();
        // The s_2 measure lambda captures both the factory and measurePolicy, so it is rebuilt
        // when either one changes.
        if (anyChanged || rememberedMeasure == empty) {
            rememberedMeasure = new androidx.compose.foundation.s_2(3, contentFactory, measurePolicy);
            composer.q(rememberedMeasure);
        }
        SubcomposeLayoutKt.b(subcomposeLayoutState, layoutModifier, (Function2) rememberedMeasure, composer, 8, 0);
        return Unit.a;
    }
}
