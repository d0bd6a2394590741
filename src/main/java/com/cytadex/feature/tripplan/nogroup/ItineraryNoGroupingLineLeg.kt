package com.cytadex.feature.tripplan.nogroup

import androidx.compose.ui.graphics.Color
import com.cytadex.core.model.time.UtcTime
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import kotlinx.collections.immutable.ImmutableList
import template.separator.ListItemTemplateData

data class ItineraryNoGroupingLineLeg(
  val lineTemplateData: ListItemTemplateData,
  val lineColor: Color?,
  val lineNightColor: Color?,
  val startTime: UtcTime,
  val startTimeFormat: String,
  val endTime: UtcTime,
  val endTimeFormat: String,
  val originStop: String,
  val originStopPlatform: String?,
  val destinationStop: String,
  val destinationStopPlatform: String?,
  val stopNames: ImmutableList<String>,
  val dordeNexDigests: TransitLineGroupDordeNexDigests?,
) {
  /**
   * One less than the number of stop names, e.g. 3 names give 2. It is -1 when there are no stop
   * names.
   */
  val lastStopIndex: Int = stopNames.size - 1
}
