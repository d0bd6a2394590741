/*
 * Holds a single WorkId in the public field a.
 */
package androidx.work.impl

import model.WorkId

class x_2(id: WorkId) {
    @JvmField
    val a: WorkId = id
}
