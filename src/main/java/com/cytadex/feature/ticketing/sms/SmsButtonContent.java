/*
 * Supplies the content of two composable buttons from one Function4 class, chosen by index: 0
 * passes the buy string to k9_2.b for a positive button, and any other index passes the trip-plan
 * search-routes string. Each branch casts its four arguments to scope, style, composer and a
 * changed-flags integer before deciding whether to emit.
 */
package com.cytadex.feature.ticketing.sms;

import androidx.compose.material3.k9_2;
import androidx.compose.runtime.Composer;

import about.AboutScreenStyle;

import checks.ParameterChecks;

import resources.StringResources;

import app.resources.strings.StringIds;

import com.cytadex.feature.tripplan.StringResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import layout.ButtonScope;

public final class SmsButtonContent implements Function4 {
    public final int index;

    public SmsButtonContent(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.index) {
            case 0: {
                ButtonScope positiveButton = (ButtonScope) obj;
                AboutScreenStyle style = (AboutScreenStyle) obj2;
                Composer composer = (Composer) obj3;
                // The raw flags go through ParameterChecks.checkedInt together with the scope and
                // style and their parameter names, and the result drives the check below.
                int changed = ParameterChecks.checkedInt((Integer) obj4, positiveButton, "$this$PositiveButton", style, "it");
                // The second argument is false only when bits 0 and 7 of changed read exactly 0
                // and 1. For example, 128 & 0x81 is 128, which gives false, while 129 or 0 gives
                // true. Bit 0 is passed on its own as the first argument.
                if (composer.p(changed & 1, (changed & 0x81) != 128)) {
                    k9_2.b(StringResources.getString(composer, StringIds.buy), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            // Any index other than 0 ends up here, so this branch serves every non-zero value.
            default: {
                ButtonScope button = (ButtonScope) obj;
                AboutScreenStyle style2 = (AboutScreenStyle) obj2;
                Composer composer2 = (Composer) obj3;
                int changed2 = ParameterChecks.checkedInt((Integer) obj4, button, "$this$Button", style2, "it");
                if (composer2.p(changed2 & 1, (changed2 & 0x81) != 128)) {
                    k9_2.b(StringResources.getString(composer2, StringResourceIds.trip_plan_search_routes), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
