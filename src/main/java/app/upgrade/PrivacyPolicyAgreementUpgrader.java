package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

public final class PrivacyPolicyAgreementUpgrader implements Upgrader {
    @Override
    public final void upgrade(@NonNull RequestContext requestContext) throws BadResponseException, ServerException, IOException {
        SharedPreferences privacyPolicyPref = requestContext.context.getSharedPreferences("com.cytadex.general.settings.privacy.PrivacySettingsPref", Context.MODE_PRIVATE);
        // Only the V2 agreement key is removed, and the other entries in this file stay; apply()
        // writes in the background.
        privacyPolicyPref.edit().remove("PRIVACY_POLICY_AGREEMENT_V2").apply();
    }

    @Override
    @NonNull
    public final String toString() {
        return "Upgrader1613To1614";
    }
}
