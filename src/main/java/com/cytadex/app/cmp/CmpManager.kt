package com.cytadex.app.cmp

import androidx.lifecycle.MutableLiveData

/**
 * The consent manager: which consent (CMP) provider is in force, as the metro's configuration sets
 * it ([setProviderType]); until one is set it is [LormeVoType.UNDEFINED].
 */
class CmpManager {

    class Config(val provider: LormeVoType)

    @Volatile
    private var providerType = LormeVoType.UNDEFINED

    /** Posted each time a consent form closes, shown or not, so that waiting code goes on. */
    val consentFormDismissed = MutableLiveData<Unit>()

    fun getConfig() = Config(providerType)

    fun getProviderType() = providerType

    fun setProviderType(type: LormeVoType) {
        providerType = type
    }

    companion object {
        private val instance = CmpManager()

        @JvmStatic
        fun get() = instance
    }
}
