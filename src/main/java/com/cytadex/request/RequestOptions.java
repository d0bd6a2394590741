package com.cytadex.request;

/**
 * How a request is sent: forceRefresh skips any cached answer; useCache lets a cached answer be
 * returned; background marks a request the user did not ask for (a periodic update).
 */
public class RequestOptions {

    public boolean forceRefresh;

    public boolean useCache;

    public boolean background;
}
