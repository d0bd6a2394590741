package app.util3

import android.content.Context

/**
 * e.g.:
 * class Requester(val context: Context) {
 *    companion object : ContextSingletonHolder<Requester, Context>() {
 *        override fun create(arg: Context) = Requester(arg)
 *    }
 * }
 *
 */
abstract class ContextSingletonHolder<T, in A>{
    /**
     * Volatile so an instance created on one thread is seen by others without locking.
     */
    @Volatile private var instance: T? = null

    abstract fun create(arg: A): T

    fun getInstance(context: Context): T =
        instance ?: synchronized(this) {
            // The Context is cast to A before being passed to create.
            instance ?: create(context as A).also { instance = it }
        }
}
