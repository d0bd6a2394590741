/*
 * One composition trace frame: a group key, optional source info and an optional offset.
 */
package app.compose.slots

import com.google.android.play.core.appupdate.e_2

data class ComposeStackTraceFrame(
    val groupKey: Int,

    val sourceInfo: e_2?,

    val groupOffset: Int?,
)
