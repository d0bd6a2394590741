/*
 * Lists the possible states of a position provider, covering permission and settings problems.
 */
package com.zalririx.sdk.internal.domains

internal enum class PositionProviderStatus {
  ENABLED,
  DISABLED,
  FAILED,
  NO_PERMISSION,
  RESOLUTION_REQUIRED,
  SETTINGS_CHANGE_UNAVAILABLE
}
