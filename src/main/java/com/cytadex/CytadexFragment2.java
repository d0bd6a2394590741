package com.cytadex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.AppContextWrapper;

import app.analytics2.AnalyticsEvent;

/** Base of the app's fragments that fill a part of their host screen. */
public abstract class CytadexFragment2<A extends CytadexActivity> extends CytadexFragment<A> {

    public CytadexFragment2(@NonNull Class<A> hostClass) {
        super(hostClass);
    }

    /** The analytics flow this fragment's screen events go to, or null when it records none. */
    @Nullable
    public AnalyticsFlowKey getFlowKey() {
        return null;
    }

    /** Adds the event to this fragment's flow; without a flow, or detached, it is dropped. */
    public void logScreenEvent(@NonNull AnalyticsEvent analyticsEvent) {
        Context context = getContext();
        AnalyticsFlowKey flowKey = getFlowKey();
        if (context != null && flowKey != null) {
            AppContextWrapper.fromContext(context, CytadexApplication.class).networkManager.submitEvent(flowKey, analyticsEvent);
        }
    }
}
