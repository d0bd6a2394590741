/*
 * Adapts a Glide fetcher of raw data into one that yields anchored data. Loading, cleanup and
 * cancellation pass straight to the delegate. Only the success callback is intercepted, so that
 * each result is wrapped with the stored anchor. The caller supplies the wrapper class and its
 * factory, so one fetcher type serves any anchored data type.
 */
package com.cytadex.core.image.glide.data

import app.image.anchor.AnchoredData
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.cytadex.core.model.image.Anchor

// Wraps a delegate fetcher and turns its data into anchored data carrying the requested anchor.
internal class AnchoredDataFetcher<D, AD : AnchoredData<D>>(
    private val clazz: Class<AD>,
    private val newInstance: (D, Anchor?) -> AD,
    private val delegate: DataFetcher<D>,
    private val anchor: Anchor?,
) : DataFetcher<AD> {

    override fun getDataClass(): Class<AD> =
        clazz

    /**
     * Reports the delegate's source unchanged, since wrapping adds no new origin for the data.
     */
    override fun getDataSource(): DataSource =
        delegate.dataSource

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in AD>) {
        val callbackDecorator = AnchoredCallback(callback, this)
        delegate.loadData(priority, callbackDecorator)
    }

    override fun cleanup() {
        delegate.cleanup()
    }

    override fun cancel() {
        delegate.cancel()
    }

    private class AnchoredCallback<D, AD : AnchoredData<D>>(
        private val callback: DataFetcher.DataCallback<in AD>,
        private val dataFetcher: AnchoredDataFetcher<D, AD>,
    ) : DataFetcher.DataCallback<D> {

        override fun onDataReady(data: D?) {
            if (data == null) {
                // A null result is forwarded as null rather than wrapped, so the factory only ever
                // receives non-null data.
                return callback.onDataReady(null)
            }

            val newInstance = dataFetcher.newInstance.invoke(data, dataFetcher.anchor)
            callback.onDataReady(newInstance)
        }

        override fun onLoadFailed(e: Exception) {
            callback.onLoadFailed(e)
        }
    }
}
