/*
 * Intercepts WebView navigation and sends links that are not web pages to other apps. PDFs,
 * mailto, tel, market and any URL not starting with http are each turned into an Intent and
 * consumed, so the WebView loads only URLs that start with http. The checks run in a fixed order,
 * so a URL ending in .pdf is handled as a PDF whatever its scheme. Launches go through the owning
 * fragment, or through ActivityLauncher with the view's context.
 */
package app.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.util3.ActivityLauncher;

import logging.Logger;

/**
 * Our custom [android.webkit.WebViewClient] that is aware of our [WebViewFragment]
 */
public class AppWebViewClient extends WebViewClient {

    public final WebViewFragment fragment;

    public AppWebViewClient(@NonNull WebViewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The match is on the literal, case-sensitive suffix, so a URL with a query after .pdf, or
        // ending in .PDF, is not handled here.
        if (url.endsWith(".pdf")) {
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NO_HISTORY keeps the viewer out of the back stack; NEW_DOCUMENT opens it as its
                // own document task.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                if (fragment != null) {
                    fragment.startActivity(viewIntent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                try {
                    // No app can open the PDF, try the Google Docs viewer
                    Intent docsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/viewer?url=" + url));
                    docsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    if (fragment != null) {
                        fragment.startActivity(docsIntent);
                    }
                } catch (ActivityNotFoundException e2) {
                    // If the fallback also fails, the failure is only logged and the link is still
                    // consumed.
                    Logger.i("CytadexWebViewClient", e2, "openWithGoogleDocs not found!");
                }
            }
            // Returns true even when fragment is null and nothing was launched, so the WebView
            // never loads the PDF itself.
            return true;
        }

        // Consume mailto links by handing them to an e-mail app instead of navigating.
        if (MailTo.isMailTo(url)) {
            // Each of to, subject, body and cc becomes an extra only when the mailto URL supplies
            // it.
            MailTo mt = MailTo.parse(url);
            Context context = view.getContext();
            String to = mt.getTo();
            String subject = mt.getSubject();
            String body = mt.getBody();
            String cc = mt.getCc();
            Intent mailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the choice to apps that handle e-mail messages.
            mailIntent.setType("message/rfc822");
            if (to != null) {
                // EXTRA_EMAIL and EXTRA_CC expect string arrays, so the single address is wrapped
                // in one.
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            }
            if (body != null) {
                mailIntent.putExtra(Intent.EXTRA_TEXT, body);
            }
            if (subject != null) {
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            if (cc != null) {
                mailIntent.putExtra(Intent.EXTRA_CC, new String[]{cc});
            }
            ActivityLauncher.startActivity(context, mailIntent);
            view.reload();
            return true;
        }

        // Open telephone links in the dialer.
        if (url.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            ActivityLauncher.startActivity(view.getContext(), intent);
            return true;
        }

        // Override market url
        if (url.startsWith("market:")) {
            Uri marketUri = Uri.parse(url);
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                if (fragment != null) {
                    fragment.startActivity(marketIntent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                // Market app is not installed, open the Google Play web page instead.
                view.loadUrl("https://play.google.com/store/apps/details?" + marketUri.getQuery());
                return true;
            }
            // Reached when fragment is null; the link is still consumed without being opened.
            return true;
        }

        // take care of non-http non https uri scheme
        // by launching external activity
        if (!url.startsWith("http")) {
            Intent intent = null;
            try {
                // Parses intent: and other scheme URIs into an Intent. A malformed URI throws and
                // is caught below.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // The BROWSABLE category and the cleared component and selector make the launch
                // resolve only to activities that accept browser links, not to a component named
                // inside the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (fragment != null) {
                    fragment.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                // Any failure, including no matching activity, is logged and the URL is still
                // consumed.
                Logger.e("CytadexWebViewClient", e, "Failed to launch non http url.");
                return true;
            }
            return true;
        }

        // Only URLs starting with http reach this point; false lets the WebView load them itself.
        return false;
    }
}
