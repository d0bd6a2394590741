/*
 * Holds the six urls at which a payment web page ends. Each url either comes from the server or is
 * built by create from a host and a path. The object crosses a Parcel as six strings in one fixed
 * order, and it compares and hashes by all six values. createIntentFilter gives the broadcast
 * action that carries a return url into the app.
 */
package com.cytadex.payment.registration.steps.cc;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * The return urls of a payment web page: the page ends by going to one of them, and the prefix it
 * goes to tells success, failure, cancel, error, completion or a pending result.
 */
public class WebInstruction implements Parcelable {

    public static final Parcelable.Creator<WebInstruction> CREATOR = new Parcelable.Creator<WebInstruction>() {
        @Override
        public WebInstruction createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the six reads fill the constructor in the
            // order writeToParcel wrote them: success, failure, cancel, error, complete, pending.
            return new WebInstruction(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public WebInstruction[] newArray(int size) {
            return new WebInstruction[size];
        }
    };

    @NonNull
    public final String successUrl;
    @NonNull
    public final String failureUrl;
    @NonNull
    public final String cancelUrl;
    @NonNull
    public final String errorUrl;
    @NonNull
    public final String completeUrl;
    @NonNull
    public final String pendingUrl;

    public WebInstruction(@NonNull String successUrl, @NonNull String failureUrl, @NonNull String cancelUrl,
                          @NonNull String errorUrl, @NonNull String completeUrl, @NonNull String pendingUrl) {
        this.successUrl = successUrl;
        this.failureUrl = failureUrl;
        this.cancelUrl = cancelUrl;
        this.errorUrl = errorUrl;
        this.completeUrl = completeUrl;
        this.pendingUrl = pendingUrl;
    }

    /**
     * Return urls under https://host/path/: success, failure, cancel, error, complete and pending.
     */
    @NonNull
    public static WebInstruction create(@NonNull String host, @NonNull String path) {
        // Host and path go in unencoded and as given, so a path that has its own leading or
        // trailing slash yields a double slash in every url.
        String base = "https://" + host + "/" + path + "/";
        return new WebInstruction(base + "success", base + "failure", base + "cancel", base + "error",
                base + "complete", base + "pending");
    }

    /** Same as {@link #create(String, String)}. */
    @NonNull
    public static WebInstruction of(@NonNull String host, @NonNull String path) {
        return create(host, path);
    }

    /** The broadcast a return url that reached the app from outside the web view comes with. */
    @NonNull
    public static IntentFilter createIntentFilter(@NonNull Context context) {
        // The action is the package name followed by ".action.WEB_INSTRUCTION_RESULT", so each
        // application id gets its own action, and a sender must build the same string for this
        // filter to match.
        return new IntentFilter(context.getPackageName() + ".action.WEB_INSTRUCTION_RESULT");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay the same as the read order in CREATOR, or the urls come back
        // in the wrong fields.
        dest.writeString(successUrl);
        dest.writeString(failureUrl);
        dest.writeString(cancelUrl);
        dest.writeString(errorUrl);
        dest.writeString(completeUrl);
        dest.writeString(pendingUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WebInstruction)) return false;
        WebInstruction other = (WebInstruction) o;
        // Two instructions made by create from the same host and path are equal, since all six
        // urls are compared by value.
        return successUrl.equals(other.successUrl) && failureUrl.equals(other.failureUrl)
                && cancelUrl.equals(other.cancelUrl) && errorUrl.equals(other.errorUrl)
                && completeUrl.equals(other.completeUrl) && pendingUrl.equals(other.pendingUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal instructions hash alike in
        // hash-based collections.
        return Objects.hash(successUrl, failureUrl, cancelUrl, errorUrl, completeUrl, pendingUrl);
    }

    @NonNull
    @Override
    public String toString() {
        return "WebInstruction{success=" + successUrl + ", failure=" + failureUrl + ", cancel=" + cancelUrl
                + ", error=" + errorUrl + ", complete=" + completeUrl + ", pending=" + pendingUrl + "}";
    }
}
