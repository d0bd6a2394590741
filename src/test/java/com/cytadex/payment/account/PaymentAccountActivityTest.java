/*
 * Opens PaymentAccountActivity with a LoopbackServer rule answering the account request, then
 * checks the profile rows, the header's visibility and the account id PaymentAccountManager holds
 * afterwards. open() installs a CONFIGURATION loader, forces one account load, builds the screen
 * and idles the main looper until the wait dialog is gone and for a short time after. After every
 * test, forgetTheAccount reloads the manager against a 403.
 */
package com.cytadex.payment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;


import com.cytadex.CytadexApplication;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.appdata.AppDataPartLoader;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.payment.account.profile.PaymentAccountEditProfileActivity;
import com.google.android.gms.tasks.Task;
import com.telmezo.cytadex.protocol.payments.MVCertificateStatus;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProfile;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.converter.PaymentAccountManager;
import app.resources.StringIds;
import app.resources.ViewIds;
import config.AppConfiguration;

/**
 * The account screen shows the user's payment account as the test's own HTTP server answers the
 * account request: its profiles, each with its certificate's state, each opening its edit screen;
 * a refused load shows none. (Its certificates and subscriptions: PaymentAccountStandInTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountActivityTest {

    /**
     * Each test sets the rule's answer or status before calling open(), so the loads that open()
     * triggers receive it.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * The CONFIGURATION part is replaced by a loader whose local load returns an AppConfiguration
     * built from an empty map, so the screen reads a configuration with no properties.
     */
    private PaymentAccountActivity open() throws Exception {
        ((CytadexApplication<?, ?, ?>) RuntimeEnvironment.getApplication()).appDataManager.parts.put("CONFIGURATION",
                new AppDataPartLoader<AppConfiguration>() {
                    @Override
                    public AppConfiguration loadLocal(Context context, AppDataManager storage, String part) {
                        return new AppConfiguration(Collections.emptyMap());
                    }
                });
        // An account held from an earlier load would be shown before the screen's own load.
        await(PaymentAccountManager.getInstance().getPaymentAccount(true));
        PaymentAccountActivity activity = Robolectric.buildActivity(PaymentAccountActivity.class).setup().get();
        // The screen's load takes the wait dialog down; the profiles' own load follows it.
        for (int i = 0; i < 500 && activity.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_FRAGMENT") != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The profiles' load gives this loop no condition to poll, so it gets a fixed 20 more
        // rounds, about 200 ms.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Gives up after 500 rounds of 10 ms, about 5 s, without failing; a task still running at that
     * point is left to the caller's assertions.
     */
    private static void await(Task<?> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The manager keeps its account between tests: a refused load leaves none for the next. */
    @After
    public void forgetTheAccount() throws Exception {
        // The 403 makes this reload fail, and a failed load leaves getPaymentAccountId null, as
        // aRefusedLoadShowsNoAccount checks.
        server.status(403).answer("no payment account".getBytes());
        await(PaymentAccountManager.getInstance().getPaymentAccount(true));
    }

    @Test
    public void theAccountsProfilesAreShown() throws Exception {
        MVPaymentAccountProfile profile = new MVPaymentAccountProfile(7, "Student", MVCertificateStatus.PENDING);
        MVPaymentAccountResponse answer = new MVPaymentAccountResponse("account-1");
        answer.setProfiles(Collections.singletonList(profile));
        server.answer(answer);

        PaymentAccountActivity activity = open();

        LinearLayout profiles = activity.findViewById(ViewIds.profiles);
        assertEquals(1, profiles.getChildCount());
        ListItemView row = (ListItemView) profiles.getChildAt(0);
        assertEquals("Student", row.getTitle().toString());
        // A PENDING certificate status is expected to appear as the short pending string in the
        // row's subtitle.
        assertEquals(activity.getString(StringIds.payment_mot_profile_pending_short), row.getSubtitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.header).getVisibility());
        assertEquals("account-1", PaymentAccountManager.getInstance().getPaymentAccountId());
        // The requested path is passed as the failure message, so a failed suffix check shows what
        // was actually requested.
        assertTrue(server.path(), server.path().endsWith(activity.getString(StringIds.api_path_payment_account)));
    }

    @Test
    public void aProfileTapOpensItsEditScreen() throws Exception {
        MVPaymentAccountResponse answer = new MVPaymentAccountResponse("account-1");
        answer.setProfiles(Collections.singletonList(new MVPaymentAccountProfile(7, "Student", MVCertificateStatus.APPROVED)));
        server.answer(answer);
        PaymentAccountActivity activity = open();

        ((LinearLayout) activity.findViewById(ViewIds.profiles)).getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentAccountEditProfileActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the fallback for a missing extra, so reading 7 proves the row put its profile's id
        // in the Intent.
        assertEquals(7, next.getIntExtra(PaymentAccountEditProfileActivity.EXTRA_PROFILE_ID, 0));
    }

    @Test
    public void aRefusedLoadShowsNoAccount() throws Exception {
        // The server refuses with a 403 and a plain-text body in place of an account response.
        server.status(403).answer("no payment account".getBytes());

        PaymentAccountActivity activity = open();

        LinearLayout profiles = activity.findViewById(ViewIds.profiles);
        assertEquals(0, profiles.getChildCount());
        assertEquals(View.GONE, activity.findViewById(ViewIds.header).getVisibility());
        assertNull(PaymentAccountManager.getInstance().getPaymentAccountId());
    }
}
