package com.cytadex.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsFlowKey;

import app.resources4.ComponentHolder;

import app.util3.Preconditions2;

/**
 * Only the Android context is required; session and flowKey may be null.
 */
public class RequestContext
{
    @NonNull
    public final Context context;

    public final ComponentHolder session;

    public final AnalyticsFlowKey flowKey;

    public RequestContext(@NonNull Context context, ComponentHolder session, AnalyticsFlowKey flowKey) {
        Preconditions2.checkNotNullWithMessage(context, "androidContext");
        this.context = context;
        this.session = session;
        this.flowKey = flowKey;
    }

    /** The Android context, under the name Kotlin callers read. */
    @NonNull
    public final Context getAndroidContext() {
        return context;
    }
}
