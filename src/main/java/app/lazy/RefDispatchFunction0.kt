package app.lazy

import com.braze.Braze
import kotlin.jvm.internal.Ref

/** Produces a deferred value from [ref]; [caseId] selects which one. */
class RefDispatchFunction0(@JvmField val ref: Ref.ObjectRef<*>, @JvmField val caseId: Int) : Function0<Any?> {
    /**
     * caseId 0 selects the storage call; any other value goes to Braze.w1.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> com.braze.storage.j_2.a(ref)
            else -> Braze.w1(ref)
        }
    }
}
