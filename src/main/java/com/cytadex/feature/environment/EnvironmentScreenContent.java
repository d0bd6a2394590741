/*
 * Draws the environment screen for its activity. It derives the restart flag and a stable UI-event
 * callback, then passes both to EnvironmentScreen. Drawing happens only when composer.p accepts
 * the flags; otherwise composer.E is called.
 */
package com.cytadex.feature.environment;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import functional.LazyValue;
import reflect.FunctionHandle;

public final class EnvironmentScreenContent implements Function2 {
    public final EnvironmentActivity activity;

    public EnvironmentScreenContent(EnvironmentActivity environmentActivity) {
        this.activity = environmentActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int stabilityFlags = EnvironmentActivity.stabilityFlags;
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            EnvironmentActivity environmentActivity = this.activity;
            // The flag is true when the lazy restartIntent yields a non-null Intent. Reading it
            // here forces the lazy value on the first draw.
            boolean z = ((Intent) ((LazyValue) environmentActivity.restartIntent).getValue()) != null;
            boolean z2 = composer.z(environmentActivity);
            Object x = composer.x();
            // The callback kept in the composer's slot is reused unless composer.z reports the
            // activity as changed or the slot holds Composer.Companion.a. In either of those cases
            // a new one is built and stored with composer.q.
            if (z2 || x == Composer.Companion.a) {
                // The callback is a bound reference to the activity's onUiEvent method, with arity
                // 1 given as the first argument.
                EnvironmentActivity$onCreate$1$1$1 onUiEvent = new EnvironmentActivity$onCreate$1$1$1(1, environmentActivity, EnvironmentActivity.class, "onUiEvent", "onUiEvent$environment_release(Lcom/cytadex/feature/environment/EnvironmentUiEvent;)V", 0);
                composer.q(onUiEvent);
                x = onUiEvent;
            }
            EnvironmentComponentsKt.EnvironmentScreen(z, (Function1) ((FunctionHandle) x), composer, 0);
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
