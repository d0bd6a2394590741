package com.cytadex.app.cmp

/**
 * The consent manager: which consent (CMP) provider is in force. Nothing in the build sets one, so
 * it is [LormeVoType.UNDEFINED].
 */
class CmpManager {

    class Config(val provider: LormeVoType)

    fun getConfig() = Config(LormeVoType.UNDEFINED)

    companion object {
        private val instance = CmpManager()

        @JvmStatic
        fun get() = instance
    }
}
