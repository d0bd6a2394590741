package com.cytadex.commons.appdata;

/**
 * Receives a part's loaded value or its error, together with the part id.
 */
public interface PartLoadListener
{

    public abstract void onFailure(Object obj, String s);

    public abstract void onSuccess(Object obj, String s);
}
