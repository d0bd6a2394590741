/*
 * Callback pair that receives either a part's loaded value or its error.
 */
package com.cytadex.commons.appdata;

public interface PartLoadListener
{

    public abstract void onFailure(Object error, String partId);

    public abstract void onSuccess(Object value, String partId);
}
