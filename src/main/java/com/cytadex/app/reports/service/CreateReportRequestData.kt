package com.cytadex.app.reports.service

import android.os.Parcelable
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.metro.ReportCategoryType
import com.cytadex.network.model.ServerId
import kotlinx.parcelize.Parcelize

/**
 * A report the user sends: the line or stop it is about, where the user was, its category, its text
 * and the time it was made. The report dialog builds it (with a null third value and the dialog's
 * data, whose types no source shows) and the report request fragment sends it.
 */
@Parcelize
data class CreateReportRequestData(
    val entityType: ReportEntityType?,
    val entityId: ServerId?,
    val extra: Parcelable?,
    val location: LatLonE6?,
    val categoryType: ReportCategoryType?,
    val text: String?,
    val data: Parcelable?,
    val creationTime: Long,
) : Parcelable
