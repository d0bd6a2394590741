package com.cytadex.request;

/**
 * How a request is sent: forceRefresh skips any cached answer.
 */
public class RequestOptions {

    public boolean forceRefresh;
}
