/*
 * Moves a carbon-agreement timestamp in the privacy settings preferences into one Base64-encoded,
 * serialized CarbonAgreementInfo under a new key, then deletes the old key. Preferences without
 * the timestamp key are left as they are.
 */
package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.j1_2;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;
import app.feedback.CarbonAgreementInfo;
import serialization.MoovitUtils;

import java.io.IOException;

public final class CarbonAgreementUpgrader
        implements Upgrader {

    @Override
    public final void upgrade(@NonNull RequestContext rc)
            throws BadResponseException, ServerException, IOException {
        SharedPreferences sp = rc.context.getSharedPreferences("com.cytadex.general.settings.privacy.PrivacySettingsPref", Context.MODE_PRIVATE);

        // The first run removes the timestamp key, so a second run returns here and does not
        // overwrite the info already written.
        if (!sp.contains("CARBON_AGREEMENT_TIMESTAMP")) {
            return;
        }

        // The -1 default is never used, because the contains check above has already passed.
        long agreementTimestamp = sp.getLong("CARBON_AGREEMENT_TIMESTAMP", -1);
        CarbonAgreementInfo carbonAgreementInfo = new CarbonAgreementInfo(true, agreementTimestamp);
        String encodedInfo = Base64.encodeToString(MoovitUtils.serialize(carbonAgreementInfo, CarbonAgreementInfo.SERIALIZER), Base64.DEFAULT);

        SharedPreferences.Editor editor = sp.edit();
        // The new entry and the removal share one editor, so apply stores both together.
        editor.putString("CARBON_AGREEMENT_INFO", encodedInfo);
        editor.remove("CARBON_AGREEMENT_TIMESTAMP");
        editor.apply();

        j1_2.w();
    }

    @Override
    public final @NonNull String toString() {
        return "Upgrader1653To1654";
    }
}
