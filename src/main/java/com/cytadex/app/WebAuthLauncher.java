/*
 * Reuses two public Object fields, holder and store, for unrelated roles, and each interface
 * method casts them to what it needs. The status methods need a Throwable and a retrofit Response,
 * and onComplete needs an activity and an app id string. The int constructor fills the fields for
 * other uses, and the no-argument constructor leaves both null for a caller to set.
 */
package com.cytadex.app;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import browser.TabIntent;

import com.google.android.gms.internal.firebase_auth_api.zzaer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import logging.LogWriter;
import processing.ViewProcessor;
import reporting.Reportable;
import retrofit2.Response;
import status.StatusResult;
import strings.StringChecks;

public final class WebAuthLauncher implements StatusResult, Reportable, OnCompleteListener {
    public Object holder;
    public Object store;

    public WebAuthLauncher(int i) {
        // Passing 4 stores an AtomicReference and an a_2; any other value shares one ViewProcessor
        // between holder and a ContinuationHandler in store.
        if (i == 4) {
            this.holder = new AtomicReference<>();
            this.store = new androidx.collection.a_2<>();
            return;
        }
        ViewProcessor processor = new ViewProcessor();
        this.holder = processor;
        this.store = new ContinuationHandler(processor);
    }


    @Override // StatusResult
    public boolean isSuccessful() {
        Response response;
        // Success needs no throwable, a non-null response and a false rawResponse.q; a null
        // response with no throwable counts as failure.
        return ((Throwable) this.holder) == null && (response = (Response) this.store) != null && !response.rawResponse.q;
    }

    @Override // StatusResult
    public String getReason() {
        Response response = (Response) this.store;
        Throwable it = (Throwable) this.holder;
        // A throwable's message wins. Otherwise it uses the response message if it has text, else
        // the response's status code, and it returns an empty string when both fields are null.
        if (it != null) {
            return it.getMessage();
        }
        StringBuilder sb = new StringBuilder();
        if (response != null) {
            if (StringChecks.hasText(response.rawResponse.message)) {
                sb.append(response.rawResponse.message);
            } else {
                sb.append(response.rawResponse.code);
            }
        }
        return sb.toString();
    }

    @Override // StatusResult
    public int getStatus() {
        Response response = (Response) this.store;
        if (response != null) {
            return response.rawResponse.code;
        }
        return -1;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        RecaptchaActivity activity = (RecaptchaActivity) this.holder;
        String appId = (String) this.store;
        LogWriter logger = RecaptchaActivity.c;
        Intent intent = new Intent("android.intent.action.VIEW");
        // The VIEW intent without data only checks that some activity can view; if none can, it
        // goes to zzaer.zzb with the app id. Custom Tabs are used when any CustomTabsService is
        // found; otherwise a plain VIEW intent opens the task's Uri, for example one returned by
        // ContinuationHandler.then, with the app id as the browser application id extra.
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            List<ResolveInfo> queryIntentServices = activity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                TabIntent tabIntent = new TabIntent.Builder().build();
                Intent launchIntent = tabIntent.intent;
                launchIntent.addFlags(1073741824);
                launchIntent.addFlags(268435456);
                tabIntent.launch(activity, (Uri) task.getResult());
                return;
            }
            Intent viewIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
            viewIntent.putExtra("com.android.browser.application_id", appId);
            viewIntent.addFlags(1073741824);
            viewIntent.addFlags(268435456);
            activity.startActivity(viewIntent);
            return;
        }
        zzaer.zzb(activity, appId);
    }

    public WebAuthLauncher() {
    }
}
