package com.cytadex.core.common.util

/**
 * Holds a single instance of [T], created by [creator] from the argument of the first [getInstance] call.
 */
abstract class SingletonHolder <T, in A>(private val creator: (A) -> T) {
    /**
     * Volatile makes an instance set inside the lock visible to the unlocked read.
     */
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            // Checked again under the lock, so creator runs at most once after it succeeds.
            // Arguments of later calls are ignored.
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator(arg)
                instance = created
                created
            }
        }
    }
}
