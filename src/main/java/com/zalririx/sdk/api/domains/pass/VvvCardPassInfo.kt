/*
 * Extends PassInfo with a flag, an optional user image id and zones.
 */
package com.zalririx.sdk.api.domains.pass

import com.zalririx.sdk.api.domains.ImageId
import com.zalririx.sdk.api.domains.pass.zone.Zone

interface VvvCardPassInfo : PassInfo {
    val isMaximo: Boolean
    fun userImageId(): ImageId?
    fun zones(): List<Zone>
}
