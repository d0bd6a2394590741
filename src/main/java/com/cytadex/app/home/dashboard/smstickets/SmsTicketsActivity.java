/*
 * Screen offering a ticket SMS. Both buttons open a messaging app addressed to a number from
 * string resources, with a prefilled body. The secondary button first stores a do-not-show-again
 * flag in the "sms_tickets" preferences. sendTicketsSms is static, so any code with a Context can
 * start the same message.
 */
package com.cytadex.app.home.dashboard.smstickets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.prefs.Preference;
import app.util3.StringUtils2;

import com.cytadex.CytadexActivity;

import java.util.Collections;
import java.util.List;

public class SmsTicketsActivity extends CytadexActivity {
    /**
     * The flag defaults to false. It is written to the "sms_tickets" preferences file, so readers
     * must use that same file.
     */
    @NonNull
    public static final Preference.BooleanPreference DO_NOT_SHOW_AGAIN = new Preference.BooleanPreference("do_not_show_again", false);

    public static void sendTicketsSms(@NonNull Context context) {
        List<String> destinations = Collections.singletonList(context.getString(com.arriva.glimble.R.string.ataf_phone_number));
        String body = context.getString(com.arriva.glimble.R.string.ataf);
        // Recipients are joined with ';' in the smsto URI. With the single number here, the URI is
        // just "smsto:" followed by that number.
        Intent msgIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + StringUtils2.join(destinations, ";")));
        // The prefilled text is only attached when the resource lookup gave a value.
        if (body != null) {
            msgIntent.putExtra("sms_body", body);
        }
        // Nothing opens if no installed app handles SENDTO for smsto.
        try {
            context.startActivity(msgIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(com.arriva.glimble.R.layout.sms_tickets_activity);

        initializeDefaultActionBar(com.arriva.glimble.R.id.tool_bar);

        findViewById(com.arriva.glimble.R.id.primary_button).setOnClickListener(v -> sendTicketsSms(this));

        // The opt-out is stored, then the SMS app opens as for the primary button.
        findViewById(com.arriva.glimble.R.id.secondary_button).setOnClickListener(v -> {
            DO_NOT_SHOW_AGAIN.save(getSharedPreferences("sms_tickets", MODE_PRIVATE), true);
            sendTicketsSms(this);
        });
    }
}
