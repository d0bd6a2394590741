/*
 * Implements a LormeVo that reports itself unavailable and supplies neither a CMP result nor a
 * fragment. Its constructor arguments pass unchanged to the LormeVo superclass.
 */
package lormevo

import android.app.Activity
import android.os.ConditionVariable
import androidx.fragment.app.Fragment
import config.AppConfiguration
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.cmp.LormeVo
import com.cytadex.app.cmp.LormeVoType
import com.cytadex.app.cmp.CmpResult

/**
 * CMP provider that does nothing.
 */
class DisabledLormeVo(
    application: CytadexAppApplication,
    type: LormeVoType,
    firstRun: ConditionVariable,
    alwaysShowCmp: Boolean?,
) :
    LormeVo(application, type, firstRun, alwaysShowCmp) {

    /**
     * Returns false whatever the constructor arguments were.
     */
    override fun isAvailable() = false

    /**
     * Returns null without using the activity and without suspending.
     */
    override suspend fun loadCmp(activity: Activity): CmpResult<*>? = null

    override fun createFragment(configuration: AppConfiguration?): Fragment? = null
}
