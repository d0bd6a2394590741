package com.cytadex.request;

/**
 * How a request is sent: forceRefresh skips any cached answer; useCache lets a cached answer be
 * returned.
 */
public class RequestOptions {

    public boolean forceRefresh;

    public boolean useCache;
}
