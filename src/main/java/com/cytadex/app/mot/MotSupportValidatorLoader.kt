package com.cytadex.app.mot

import android.content.Context
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader

/**
 * Loads the "MOT_SUPPORT_VALIDATOR" app-data part that the MOT activation screens and the wallet's
 * MOT purchase depend on. Nothing reads its value and its rule is in no source, so it admits every
 * metro: the part is there once asked for.
 */
class MotSupportValidatorLoader : AppDataPartLoader<Boolean>() {

    override fun loadLocal(context: Context, storage: AppDataManager, part: String): Boolean = true
}
