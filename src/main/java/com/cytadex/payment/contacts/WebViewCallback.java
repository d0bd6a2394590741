/*
 * Opens a URL passed to the callback in a WebViewActivity, launched from the held contact-details
 * activity.
 */
package com.cytadex.payment.contacts;

import com.cytadex.commons.utils.Callback;
import com.cytadex.web.WebViewActivity;

/**
 * Opens the given URL in a {@link WebViewActivity}.
 */
public final class WebViewCallback implements Callback {

    public final PaymentAccountContactDetailsActivity activity;

    public WebViewCallback(PaymentAccountContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke(Object o) {
        // The argument must be a String, and any other type throws ClassCastException.
        String url = (String) o;
        activity.startActivity(WebViewActivity.createIntent(activity, url, null));
    }
}
