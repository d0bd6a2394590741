/*
 * A function reference whose invoke requires a SafeRideButtonFragment receiver and calls its
 * fetchShareMessage, returning Unit.
 */
package com.cytadex.app.actions.saferide

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartResolutionCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        (this.receiver as SafeRideButtonFragment).fetchShareMessage()
        return Unit
    }
}
