/*
 * Builds an EnvironmentConfig from three state holders when invoked and hands it to onResult,
 * returning Unit.
 */
package com.cytadex.feature.environment;

import androidx.compose.runtime.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnvironmentOptionsAction implements Function0 {
    public final Function1 onResult;
    public final k1_2 optionState;
    public final k1_2 userTypeState;
    public final k1_2 urlState;

    public EnvironmentOptionsAction(Function1 function1, k1_2 mutableState, k1_2 mutableState2, k1_2 mutableState3) {
        this.onResult = function1;
        this.optionState = mutableState;
        this.userTypeState = mutableState2;
        this.urlState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The option, user type and URL are read from their state holders at call time, not at
        // construction. Edits made after this action was created are therefore included. The casts
        // require the holders to contain an EnvironmentOption, a UserTypeOption and a String.
        EnvironmentConfig environmentConfig = new EnvironmentConfig((EnvironmentOption) this.optionState.getValue(), (UserTypeOption) this.userTypeState.getValue(), (String) this.urlState.getValue());
        this.onResult.invoke(environmentConfig);
        return Unit.a;
    }
}
