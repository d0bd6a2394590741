/*
 * Declares the camera information contract on top of CameraDescription, with default bodies for
 * some members. The feature-group check first tests each requirement of the group on its own. It
 * then runs one combined validation through h2_2.a and turns the two caught exception types into
 * false. g writes the policy into h2_2.a.
 */
package androidx.camera.core.impl

import android.graphics.Rect
import android.util.Size

import androidx.camera.core.internal.CameraUseCaseAdapter

import cameraapi.CameraCapability
import cameraapi.CameraDescription
import cameraapi.CameraLog
import cameraapi.CameraPolicy
import cameraapi.SessionSpec
import cameracallbacks.CaptureCallback
import cameragroup.FeatureGroup

import java.util.concurrent.Executor

interface CameraInfoInternal : CameraDescription {

    /**
     * Checks every requirement of [group] against this camera and then validates the
     * combination as a whole; returns false as soon as one check fails.
     */
    fun d(group: FeatureGroup, spec: SessionSpec): Boolean {
        // Returns at the first requirement that fails, so later requirements are never tested and
        // the combined check is skipped.
        for (requirement in group.requirements) {
            if (!requirement.isSatisfiedBy(this, spec)) {
                CameraLog.debug("CameraInfoInternal")
                return false
            }
        }
        // The combined check reports failure only by throwing. Either caught exception type
        // becomes false, while any other exception passes to the caller.
        try {
            h2_2.a(this, spec, group)
            return true
        } catch (e: IllegalArgumentException) {
            CameraLog.debug("CameraInfoInternal")
            return false
        } catch (e: CameraUseCaseAdapter.CameraException) {
            CameraLog.debug("CameraInfoInternal")
            return false
        }
    }

    fun g(policy: CameraPolicy) {
        // Assigned through the type name, so the value is not held by this instance.
        h2_2.a = policy
    }

    /**
     * Returns the receiver by default; implementations may override this.
     */
    fun getImplementation(): CameraInfoInternal = this

    /**
     * Defaults to an empty set when an implementation does not override it.
     */
    fun l(): Set<Int> {
        return emptySet()
    }

    fun a(): Set<CameraCapability>

    fun e(): String

    fun f(): Rect

    fun i(): Any?

    fun j(): u1_2

    fun k(format: Int): List<Size>

    fun m(value: p_2)

    fun n(executor: Executor, callback: CaptureCallback)

    fun q(): Set<Int>
}
