/*
 * Constraint that places a child at the parent's top, centered horizontally between its start and
 * end.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.ConstrainScope

internal val ItineraryNoGroupingCenterConstraint: ConstrainScope.() -> Unit = {
  top.linkTo(parent.top)
  start.linkTo(parent.start)
  end.linkTo(parent.end)
}
