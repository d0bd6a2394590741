package com.cytadex.util.time

import android.os.Parcel
import com.cytadex.app.stopdetail.StopImage
import com.cytadex.network.model.ServerId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A stop's embarkation and image read back from a parcel as written, through their coders. */
@RunWith(RobolectricTestRunner::class)
class StopEmbarkationParcelTest {

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun embarkationAndImageReadBackAsWritten() {
        val embarkation = StopEmbarkation(StopEmbarkationType.CONTACT_DRIVER, StopEmbarkationType.NOT_AVAILABLE, "+49 30 1234", null)
        val readEmbarkation = roundTrip({ embarkation.writeToParcel(it, 0) }, { StopEmbarkation.CREATOR.createFromParcel(it) })
        assertEquals(embarkation, readEmbarkation)
        assertEquals(StopEmbarkationType.CONTACT_DRIVER, readEmbarkation.pickup)
        assertEquals(null, readEmbarkation.dropOffMessage)

        val image = StopImage(ServerId(42), "stops/42.jpg", 640, 480, 1_700_000_000_000L, "image/jpeg")
        val readImage = roundTrip({ image.writeToParcel(it, 0) }, { StopImage.CREATOR.createFromParcel(it) })
        assertEquals(
            listOf(ServerId(42), "stops/42.jpg", 640, 480, 1_700_000_000_000L, "image/jpeg"),
            listOf(readImage.serverId, readImage.path, readImage.width, readImage.height, readImage.lastModified, readImage.contentType)
        )
    }
}
