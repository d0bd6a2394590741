package com.cytadex.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsFlowKey;

import user.session.UserSession;

import app.util3.Preconditions2;

/**
 * Only the Android context is required; managerSession and flowKey may be null.
 */
public class RequestContext
{
    @NonNull
    public final Context context;

    public final UserSession managerSession;

    public final AnalyticsFlowKey flowKey;

    public RequestContext(@NonNull Context context, UserSession managerSession, AnalyticsFlowKey flowKey) {
        Preconditions2.checkNotNullWithMessage(context, "androidContext");
        this.context = context;
        this.managerSession = managerSession;
        this.flowKey = flowKey;
    }

    /** The Android context, under the name Kotlin callers read. */
    @NonNull
    public final Context getAndroidContext() {
        return context;
    }
}
