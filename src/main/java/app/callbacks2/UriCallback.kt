/*
 * Runs one of two calls on the object reference fixed at construction: callback 0 selects the
 * first, and any other number selects the second.
 */
package app.callbacks2

import com.braze.ui.support.UriUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class UriCallback(val param: Ref.ObjectRef<Object>, val callback: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (callback == 0) {
            return UriUtils.c(param)
        } else {
            return com.braze.communication.dust.g_2.a(param)
        }
    }
}
