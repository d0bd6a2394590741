package com.cytadex.commons.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.request.ApiRequest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One call to a server: builds its address and body, sends them, and has a new RS read the answer.
 * An error status becomes the ServerException that {@link #readError} makes of it. RS is bounded
 * by the raw response type, so that responses declared over a raw ThriftRequest fit.
 */
public abstract class Request2<RQ extends Request2<RQ, RS>, RS extends Response2> {

    @NonNull
    public final Context context;

    private final Class<? extends RS> responseClass;

    protected Request2(@NonNull Context context, Class<? extends RS> responseClass) {
        this.context = context;
        this.responseClass = responseClass;
    }

    /** The address of the server that the server path string resource names, as the app's requests reach it. */
    @NonNull
    public static Uri buildUri(@NonNull Context context, int serverPathResId) {
        return Uri.parse(ApiRequest.getServerUrl(context, serverPathResId));
    }

    /** The full address this request is sent to. */
    @NonNull
    protected abstract String getUrl();

    /** The body to post, or null to send a GET. */
    protected byte[] getBody() throws IOException, ServerException {
        return null;
    }

    protected void configureConnection(@NonNull HttpURLConnection connection) throws IOException {
    }

    /** Adds the parameters every call of this request carries to its address. */
    public void addExtraParams(@NonNull RequestParams params) {
    }

    /** Whether this request syncs stored data; this layer treats it like any other. */
    public boolean isSyncRequest() {
        return false;
    }

    /** Whether the answer may be kept and reused; this layer keeps no answers. */
    public boolean isCacheable() {
        return true;
    }

    /** Whether a failed call may be sent again; this layer sends each call once. */
    public boolean isRetryable() {
        return true;
    }

    /** The exception an answer with an error status stands for. */
    @NonNull
    protected ServerException readError(@NonNull HttpURLConnection connection, int code) throws IOException {
        return new ServerException("HTTP " + code + " from " + connection.getURL());
    }

    /**
     * The form most requests' callers use: {@link #sendAndReadResponse()}.
     */
    @NonNull
    public RS execute() throws IOException, ServerException {
        List<RS> local = fetchResults();
        return local.isEmpty() ? sendAndReadResponse() : local.get(0);
    }

    /** Set when the request was answered without the server, by {@link #fetchResults()}. */
    protected boolean completed;

    /**
     * The responses a request answers with before going to the server; empty (the default) sends
     * it to the server.
     */
    @NonNull
    public List<RS> fetchResults() throws IOException, ServerException {
        return Collections.emptyList();
    }

    /** A new response of the request's response class, which has read no answer. */
    @NonNull
    protected RS newResponse() {
        try {
            return responseClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Unable to create " + responseClass, e);
        }
    }

    /**
     * Sends the request on the calling thread and returns the response that read the answer.
     */
    @NonNull
    public RS sendAndReadResponse() throws IOException, ServerException {
        return send(false).get(0);
    }

    /**
     * Sends the request on the calling thread and reads its answer as a run of responses, one after
     * another until the answer ends (none for an empty answer): the form of a server that answers
     * each item as a response of its own. An error status throws as in {@link #sendAndReadResponse()}.
     */
    @NonNull
    public List<RS> sendAndReadMultiResponse() throws IOException, ServerException {
        return send(true);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private List<RS> send(boolean multi) throws IOException, ServerException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
        try {
            configureConnection(connection);
            byte[] body = getBody();
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = connection.getResponseCode();
            List<RS> responses = new ArrayList<>();
            if (code < 200 || code >= 300) {
                RS response = newResponse();
                response.handleStatusResponse((RQ) this, connection, code, null);
                responses.add(response);
                return responses;
            }
            try (BufferedInputStream bis = new BufferedInputStream(connection.getInputStream())) {
                do {
                    if (multi) {
                        bis.mark(1);
                        if (bis.read() < 0) {
                            break;
                        }
                        bis.reset();
                    }
                    RS response = newResponse();
                    response.handleStatusResponse((RQ) this, connection, code, bis);
                    responses.add(response);
                } while (multi);
            }
            return responses;
        } finally {
            connection.disconnect();
        }
    }
}
