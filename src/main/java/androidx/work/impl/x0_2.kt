/*
 * Runs one of five unrelated tasks chosen by the integer a, with b and c holding that task's two
 * inputs, which each branch casts to the types it needs. Branch 0 applies a finished worker's
 * callback to the stored work state, branch 1 loads a Lottie composition from an asset, branch 2
 * requests an image upload URL, branch 3 hands off to PaymentRequester, and any other value
 * returns the index of the nearest shuttle stop. Callers must pair a with matching b and c types,
 * or the casts throw ClassCastException.
 */
package androidx.work.impl

import android.location.Location

import androidx.work.ListenableWorker
import androidx.work.WorkInfo

import com.airbnb.lottie.LottieAnimationView
import com.cytadex.app.tod.shuttle.model.TodShuttleStop
import com.cytadex.app.tod.shuttle.model.TodShuttleTrip
import com.cytadex.image.entity.upload.EntityImageUploadWorker
import com.cytadex.image.entity.upload.StopEntityUploadUrlRetriever
import com.cytadex.network.model.ServerId
import com.cytadex.payment.confirmation.options.PaymentOptions
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlRequest

import app.converters.ConfigKeys
import config.AppConfiguration
import app.request.AppDeepLinkConverter
import exif.ExifReader
import logging.Logger
import app.payment.confirmation.PaymentRequester
import app.resources4.StringResources
import shuttle.TodShuttleBookingFragment
import app.imageupload.StopImageUploadRequest
import app.imageupload.StopImageUploadResponse

import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

class x0_2(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any,
) : Callable<Any?> {

    /**
     * Selects branch 2, storing the request context and upload info as its two inputs.
     */
    constructor(retriever: StopEntityUploadUrlRetriever, requestContext: RequestContext, uploadInfo: EntityImageUploadWorker.UploadInfo) : this(2, requestContext, uploadInfo)

    override fun call(): Any? {
        val type = this.a
        val data = this.b
        val extra = this.c

        if (type == 0) {
            val jobRunnerCallback = data as w0_2.b_2
            val jobRunner = extra as w0_2

            // Each callback kind returns true when the work was handed back for another run, and
            // false when it was completed, failed or left as it was.
            return when (jobRunnerCallback) {
                is w0_2.b_2.b_3 -> {
                    val workerResult = jobRunnerCallback.a
                    val workSpecDao = jobRunner.j
                    val workSpecId = jobRunner.c
                    val state = workSpecDao.getState(workSpecId)
                    jobRunner.i.y().a(workSpecId)

                    // The work has no stored state, so nothing is updated.
                    if (state == null) {
                        false
                    } else if (state == WorkInfo.State.RUNNING) {
                        val workSpec = jobRunner.a
                        if (workerResult is ListenableWorker.Result.Success) {
                            androidx.work.q_2.a()
                            // Periodic work goes through c() instead of being marked SUCCEEDED, so
                            // it is never finished here.
                            if (workSpec.isPeriodic()) jobRunner.c()
                            else {
                                workSpecDao.setState(WorkInfo.State.SUCCEEDED, workSpecId)
                                workSpecDao.setOutput(workSpecId, workerResult.outputData)

                                // One timestamp is taken before the loop so every dependent
                                // enqueued below gets the same last-enqueue time.
                                val currentTimeMillis = System.currentTimeMillis()
                                val dependencyDao = jobRunner.k

                                // Enqueue blocked dependents whose prerequisites are all done
                                for (dependentWorkId in dependencyDao.getDependentWorkIds(workSpecId)) {
                                    // A dependent is released only if it is still BLOCKED and
                                    // every prerequisite has completed, so a dependent that
                                    // already ran or was cancelled is not enqueued again.
                                    if (workSpecDao.getState(dependentWorkId) == WorkInfo.State.BLOCKED && dependencyDao.hasCompletedAllPrerequisites(dependentWorkId)) {
                                        androidx.work.q_2.a()
                                        workSpecDao.setState(WorkInfo.State.ENQUEUED, dependentWorkId)
                                        workSpecDao.setLastEnqueueTime(currentTimeMillis, dependentWorkId)
                                    }
                                }
                            }
                            false
                        }
                        else if (workerResult is ListenableWorker.Result.Retry) {
                            androidx.work.q_2.a()
                            jobRunner.b(-256)
                            true
                        }
                        else {
                            androidx.work.q_2.a()
                            if (workSpec.isPeriodic()) jobRunner.c()
                            else jobRunner.d(workerResult ?: ListenableWorker.Result.Failure())
                            false
                        }
                    } else if (!state.isFinished) {
                        jobRunner.b(-512)
                        true
                    } else {
                        false
                    }
                }
                is w0_2.b_2.a_2 -> {
                    // This callback kind takes the same d() path as a failed result, with its own
                    // payload.
                    jobRunner.d(jobRunnerCallback.a)
                    false
                }
                is w0_2.b_2.c_2 -> {
                    val reason = jobRunnerCallback.a
                    val workSpecId = jobRunner.c
                    val workSpecDao = jobRunner.j

                    // Only an explicit true takes the b(reason) path; any other value falls
                    // through to the state check.
                    if (jobRunner.a.rescheduleOnStop == true) {
                        androidx.work.q_2.a()
                        jobRunner.b(reason)
                        true
                    } else {
                        val state = workSpecDao.getState(workSpecId)

                        // Unfinished work is put back to ENQUEUED with the stop reason recorded
                        // and its schedule-request time reset to -1; finished work is left
                        // untouched.
                        if (state != null && !state.isFinished) {
                            androidx.work.q_2.a()
                            workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId)
                            workSpecDao.setStopReason(reason, workSpecId)
                            workSpecDao.setScheduleRequestedAt(-1L, workSpecId)
                            true
                        } else {
                            androidx.work.q_2.a()
                            false
                        }
                    }
                }
            }
        }
        else if (type == 1) {
            val lottieAnimationView = data as LottieAnimationView
            val assetName = extra as String
            // The m flag decides whether a cache key is passed: for asset "loader.json" the key is
            // "asset_loader.json", otherwise it is null.
            return (
                    if (lottieAnimationView.m) com.airbnb.lottie.m_2.b(lottieAnimationView.context, assetName, "asset_" + assetName)
                    else com.airbnb.lottie.m_2.b(lottieAnimationView.context, assetName, null)
                    )
        }
        else if (type == 2) {

            val requestContext = data as RequestContext
            val uploadInfo = extra as EntityImageUploadWorker.UploadInfo
            val entityId = uploadInfo.entityId
            val filePath = uploadInfo.filePath
            // Requests an upload URL for the entity image from the secured server
            // Building request
            val serverId = ServerId.parse(entityId)
            // Width and length stay 0 if reading the EXIF data throws IOException, and the upload
            // request is still built.
            var width = 0
            var length = 0

            try {
                val exifReader = ExifReader(filePath)
                width = exifReader.getAttributeInt(0, "ImageWidth")
                length = exifReader.getAttributeInt(0, "ImageLength")
            } catch (e: IOException) {
                // logging missing meta data but not blocking the upload for that
                Logger.log("StopEntityUploadUrlRetriever", "Failed to fetch meta data from entity image, id: %s file path: %s", serverId, filePath)
            }

            val file = File(filePath)
            // File.lastModified() gives 0 if the file is missing or cannot be read.
            val lastModified = file.lastModified()
            val path = file.getPath()
            // Takes the text after the last dot, so "/img/photo.jpg" gives "jpg"; with no dot,
            // lastIndexOf returns -1 and the whole path is used.
            val substring = path.substring(path.lastIndexOf(".") + 1, path.length)

            val mVGetEntityUploadUrlRequest = MVGetStopImageUploadUrlRequest(
                AppDeepLinkConverter.toMvLatLon(uploadInfo.location),
                serverId.value,
                lastModified,
                width,
                length,
                substring
            )

            val stopImageUploadRequest = StopImageUploadRequest(
                requestContext,
                StringResources.server_path_app_server_secured_url,
                StringResources.api_path_stop_entity_image_upload_url,
                true,
                StopImageUploadResponse::class.java
            )
            // The body must be set before execute() so it is sent with the request.
            stopImageUploadRequest.requestBody = mVGetEntityUploadUrlRequest
            // The result of execute() is cast to the response class given above, and only its url
            // is returned.
            return (stopImageUploadRequest.execute() as StopImageUploadResponse).url
        }
        else if (type == 3) {
            // Branch 3 needs payment options in b and summary info in c.
            return PaymentRequester.request(data as PaymentOptions, extra as PaymentSummaryInfo)
        }

        // Index of the nearest stop within the configured distance, or -1

        val tripSharingFragment = data as TodShuttleBookingFragment
        val appConfiguration = extra as AppConfiguration

        // Stays -1 when there is no last location or when no stop lies within the maximum
        // distance.
        val nearestStopIndex = -1

        val todShuttleTrip: TodShuttleTrip = tripSharingFragment.trip
        val location: Location? = tripSharingFragment.getLastLocation()

        var i = nearestStopIndex
        if (location != null) {
            val todShuttleStopList: List<TodShuttleStop> = todShuttleTrip.route.stops
            // Location.distanceTo returns meters, so the configured limit is compared as meters
            // after truncation to Int.
            val maxDistance = appConfiguration.get(ConfigKeys.SHUTTLE_STOP_MAX_DISTANCE).toInt()
            var minDistance = Float.MAX_VALUE
            var item = 0
            while (item < todShuttleStopList.size) {
                val distance = todShuttleStopList.get(item).location.distanceTo(location)
                // A stop must be within the limit and strictly closer than the best so far, so
                // ties keep the earlier index; with stops at 120, 80 and 80 meters and a limit of
                // 100, the result is 1.
                if (distance <= maxDistance && distance < minDistance) {
                    i = item
                    minDistance = distance
                }

                item++
            }
        }
        return i
    }
}
