/*
 * Provides a one-argument function that picks its action from a. For 0, it treats the argument as
 * a possibly null Throwable, stops worker b with the reason from a WorkerStoppedException, and
 * then cancels c with cancel(false) in every case. For any other value, it adds parameter type b
 * and return type c to the given function builder. It always returns Unit.
 */
package androidx.work.impl

import androidx.work.ListenableWorker

import kotlin.Unit

import signatures.SignatureBuilder
import signatures.TypeQualifierConstants

class y0_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {

        if (this.a == 0) {

            // A null or non-stop throwable skips stop(), but c is still cancelled.
            val throwable = p1 as Throwable?

            if (throwable is WorkerStoppedException) {
                (this.b as ListenableWorker).stop(throwable.a())
            }

            (this.c as com.google.common.util.concurrent.n_2).cancel(false)

        }
        else {
            val parameterType = this.b as String
            val returnType = this.c as String
            val functionBuilder = p1 as SignatureBuilder.ClassBuilder.FunctionBuilder
            val commonQualifiers = TypeQualifierConstants.COMMON_QUALIFIERS
            // COMMON_QUALIFIERS is applied to both the parameter and the return type, and the
            // return type also gets the return-type qualifiers.
            functionBuilder.parameter(parameterType, commonQualifiers)
            functionBuilder.returns(returnType, TypeQualifierConstants.RETURN_TYPE_QUALIFIERS, commonQualifiers)
        }
        return Unit
    }
}
