/*
 * Holds a ticket as a serializable data class and serves the Ticket interface by returning each
 * constructor value from the matching override. The two Instant fields and the pass list are read
 * and written through the named custom serializers.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.api.services.tracking.domain.Ticket
import com.zalririx.sdk.api.services.tracking.domain.TicketData
import com.zalririx.sdk.internal.utils.InstantSerializer
import com.zalririx.sdk.internal.utils.PassInfoListSerializer
import kotlinx.serialization.Serializable

/**
 * Properties without a default, including language after the optional ones, must be present when
 * decoding; absent validity texts and description fall back to null.
 */
@Serializable
public data class TicketRest(
  val fareTypeDisplayName: String,
  val classLevel: ClassLevel,
  @Serializable(with = InstantSerializer::class)
  val validFrom: Instant,
  @Serializable(with = InstantSerializer::class)
  val validUntil: Instant,
  val ticketData: TicketData,
  @Serializable(with = PassInfoListSerializer::class)
  val passes: List<PassInfo>,
  val validityDescription: String? = null,
  val validityDetails: String? = null,
  val description: String? = null,
  val requiresAdditionalCheck: Boolean = false,
  val language: String,
) : Ticket {

  /**
   * Each override returns the stored property directly, without conversion or fallback.
   */
  override fun fareTypeDisplayName(): String = fareTypeDisplayName

  override fun classLevel(): ClassLevel = classLevel

  override fun validFrom(): Instant = validFrom

  override fun validUntil(): Instant = validUntil

  override fun ticketData(): TicketData = ticketData

  /**
   * Returns the same list instance held by this object.
   */
  override fun passes(): List<PassInfo> = passes

  override fun validityDescription(): String? = validityDescription

  override fun validityDetails(): String? = validityDetails

  override fun description(): String? = description

  /**
   * Stays false unless the input supplies true.
   */
  override fun requiresAdditionalCheck(): Boolean = requiresAdditionalCheck

  override fun language(): String = language
}
