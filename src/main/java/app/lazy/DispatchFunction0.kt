/*
 * Pairs one target object with a case number and acts as a no-argument function. invoke casts the
 * target to the type that case expects and returns the value built from it. Any caseId outside 0
 * to 17 falls to the last branch. The target is not checked before the cast, so a mismatched pair
 * throws ClassCastException only when invoke runs. The largest branch, case 4, turns a class
 * loader file system into a list of (file system, root path) pairs. It walks class-path
 * directories and opens each matching jar as a zip file system indexed from its central directory.
 */
package app.lazy

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import androidx.room.RoomDatabase
import app.camera.CameraHighSpeedHelper
import codec.BinaryCodec
import com.braze.managers.BrazeGeofenceManager
import com.cytadex.data.gtfs.database.GtfsDatabase_Impl
import errors.Throwables
import filesystem.BufferedSource
import filesystem.Buffers
import filesystem.Path
import filesystem.ZipFileSystem
import filters.FilterFunction
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.text.StringsKt
import resourcefs.CentralDirectoryInfo
import resourcefs.ClassLoaderFileSystem
import resourcefs.ZipEntry
import resourcefs.ZipFiles
import app.gtfs.shapes.ShapeDaoImpl
import app.storage.StorageFiles
import app.theme.ContentColors
import theme.ThemeSpec
import ui.AccessibilityUiState
import ui.UiStateProvider

/** Produces a deferred value from [target]; [caseId] selects which one. */
class DispatchFunction0(@JvmField val target: Any?, @JvmField val caseId: Int) : Function0<Any?> {
    /**
     * Each call reruns the selected branch and nothing is cached here, so case 4 rescans the class
     * path and reopens every jar on every invocation.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            // Cases 0, 2, 3, 7 and 9 through 14 hand the cast target to a helper and return
            // whatever it returns.
            0 -> com.braze.storage.b_2.b(target as com.braze.storage.b_2)
            // Looks up the entry stored under the "favorite_stops" key.
            1 -> (target as StorageFiles).get("favorite_stops")
            2 -> com.braze.communication.dust.h_2.d(target as com.braze.communication.dust.h_2)
            3 -> com.braze.triggers.managers.f_2.e(target as com.braze.triggers.events.b_2)
            4 -> {
                // Roots are the class loader's directory resources plus every jar holding a manifest.
                val resourceFileSystem = target as ClassLoaderFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                val directoryRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only file-protocol URLs become roots, and any other protocol yields null and
                    // is skipped; toURI throws URISyntaxException for a URL that is not a valid
                    // URI.
                    val root = if (url.protocol != "file") null else systemFileSystem to Path.fromFile(File(url.toURI()))
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                // Each manifest URL is handled on its own, but an IOException from any one jar
                // escapes invoke, so no partial list is returned.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<Any?, Any?>? = null
                    if (kotlin.text.n_2.s(urlString, "jar:file:", false)) {
                        val suffixStart = StringsKt.N(0, 6, urlString, "!")
                        if (suffixStart != -1) {
                            // Characters from index 4 up to suffixStart are parsed as a file URI;
                            // when suffixStart is -1 the jar is skipped and adds no root.
                            val zipPath = Path.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
                            // The predicate decides which central directory entries go into the
                            // index.
                            val predicate = FilterFunction(1)
                            // The handle stays open for every read below and is closed on both the
                            // success and the failure path.
                            val handle = systemFileSystem.open(zipPath)
                            val zipFileSystem = try {
                                // Scans backwards for the end of central directory record.
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The record can end with a comment of up to 65535 bytes, so the
                                // search stops 65536 bytes below the first candidate or at the
                                // file start. For example, a 100000-byte file starts at 99978 and
                                // stops at 34442.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var found: BufferedSource? = null
                                var diskNumber = 0
                                var centralDirectoryDisk = 0
                                var diskEntryCount = 0L
                                var totalEntryCount = 0L
                                do {
                                    // A new buffered source is opened at each candidate offset and
                                    // closed before stepping back one byte.
                                    val candidate = Buffers.buffer(handle.source(scanOffset))
                                    try {
                                        if (candidate.readIntLe() == 101010256) {
                                            // Each 16-bit field is masked with 0xffff so large
                                            // values stay positive instead of sign-extending; a
                                            // stored 0xFFFF count reads as 65535, not -1.
                                            diskNumber = candidate.readShortLe().toInt() and 0xffff
                                            centralDirectoryDisk = candidate.readShortLe().toInt() and 0xffff
                                            diskEntryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                            totalEntryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                            found = candidate
                                        }
                                    } catch (t: Throwable) {
                                        // If closing fails, the close error is thrown in place of
                                        // the original error.
                                        throw try {
                                            candidate.close()
                                            t
                                        } catch (closeError: Throwable) {
                                            closeError
                                        }
                                    }
                                    // Breaking before the close keeps the matching source open for
                                    // the trailer reads that follow.
                                    if (found != null) {
                                        break
                                    }
                                    candidate.close()
                                    scanOffset--
                                } while (scanOffset >= stopOffset)
                                // Reaching stopOffset without a match means the record was not
                                // found.
                                val source = found ?: throw IOException("not a zip: end of central directory signature not found")

                                var commentLength = 0
                                var directory = try {
                                    // Multi-disk archives are refused: both disk numbers must be 0
                                    // and the entry count on this disk must equal the total.
                                    if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The skipped 4 bytes are the central directory size, which is
                                    // not needed because entries are read by count.
                                    source.skip(4L)
                                    // The 32-bit offset is widened as unsigned, so 0xFFFFFFFF
                                    // becomes 4294967295 rather than -1.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentLength = source.readShortLe().toInt() and 0xffff
                                    val trailer = CentralDirectoryInfo(diskEntryCount, centralDirectoryOffset, commentLength)
                                    // The comment bytes are consumed and discarded; only their
                                    // length is kept.
                                    source.readBytes(commentLength.toLong())
                                    trailer
                                } catch (t: Throwable) {
                                    throw try {
                                        source.close()
                                        t
                                    } catch (closeError: Throwable) {
                                        closeError
                                    }
                                }
                                // scanOffset still points at the record start here because the
                                // loop broke before decrementing it.
                                source.close()

                                // A zip64 locator right before the record replaces the entry count and offset.
                                val zip64LocatorOffset = scanOffset - 20
                                // A zero or negative offset leaves no room for the 20-byte locator
                                // before the record.
                                if (zip64LocatorOffset > 0L) {
                                    val locator = Buffers.buffer(handle.source(zip64LocatorOffset))
                                    try {
                                        if (locator.readIntLe() == 117853008) {
                                            val recordDisk = locator.readIntLe()
                                            val recordOffset = locator.readLongLe()
                                            // The locator's total disk count must be 1 and the
                                            // zip64 record must be on disk 0.
                                            if (locator.readIntLe() != 1 || recordDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            val record = Buffers.buffer(handle.source(recordOffset))
                                            try {
                                                val signature = record.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFiles.toHexString(101075792) +
                                                            " but was " + ZipFiles.toHexString(signature)
                                                    )
                                                }
                                                // The 12 skipped bytes are the record's own size
                                                // field and its two version fields.
                                                record.skip(12L)
                                                val recordDiskNumber = record.readIntLe()
                                                val recordCentralDirectoryDisk = record.readIntLe()
                                                val recordEntryCount = record.readLongLe()
                                                // The two 64-bit counts, for this disk and in total,
                                                // must match, which again refuses spanned archives.
                                                if (recordEntryCount != record.readLongLe() || recordDiskNumber != 0 || recordCentralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size to reach
                                                // the 64-bit offset.
                                                record.skip(8L)
                                                val recordCentralDirectoryOffset = record.readLongLe()
                                                // The zip64 count and offset replace the 16- and
                                                // 32-bit ones, and the comment length is kept from
                                                // the first record.
                                                directory = CentralDirectoryInfo(recordEntryCount, recordCentralDirectoryOffset, commentLength)
                                            } catch (t: Throwable) {
                                                // Unlike the first record's handler, a failed close
                                                // here is attached to the original error as
                                                // suppressed rather than replacing it.
                                                try {
                                                    record.close()
                                                } catch (closeError: Throwable) {
                                                    Throwables.addSuppressed(t, closeError)
                                                }
                                                throw t
                                            }
                                            record.close()
                                        }
                                    } catch (t: Throwable) {
                                        try {
                                            locator.close()
                                        } catch (closeError: Throwable) {
                                            Throwables.addSuppressed(t, closeError)
                                        }
                                        throw t
                                    }
                                    locator.close()
                                }

                                val entries = ArrayList<ZipEntry>()
                                // Exactly entryCount entries are read in order, starting at the
                                // central directory offset.
                                val centralDirectory = Buffers.buffer(handle.source(directory.centralDirectoryOffset))
                                try {
                                    var index = 0L
                                    val entryCount = directory.entryCount
                                    while (index < entryCount) {
                                        val entry = ZipFiles.readEntry(centralDirectory)
                                        // Every entry's local header must lie before the central
                                        // directory; one bad entry aborts the whole jar.
                                        if (entry.offset >= directory.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Rejected entries are still read, which keeps the source
                                        // aligned on the next entry, but they are left out of the
                                        // index.
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                } catch (t: Throwable) {
                                    try {
                                        centralDirectory.close()
                                    } catch (closeError: Throwable) {
                                        Throwables.addSuppressed(t, closeError)
                                    }
                                    throw t
                                }
                                centralDirectory.close()
                                // The zip file system is given the jar path and the system file
                                // system, not the handle, which is closed just below.
                                ZipFileSystem(zipPath, systemFileSystem, ZipFiles.buildIndex(entries))
                            } catch (t: Throwable) {
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    Throwables.addSuppressed(t, closeError)
                                }
                                throw t
                            }
                            // On success a failing close is ignored, since the index is already
                            // built.
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Each jar is mounted at ClassLoaderFileSystem.ROOT inside its own zip
                            // file system.
                            root = zipFileSystem to ClassLoaderFileSystem.ROOT
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come before jar roots in the returned list.
                directoryRoots + jarRoots
            }
            // Returns the target itself after the cast.
            5 -> target as Context
            // Builds a new ShapeDaoImpl over the database on every call.
            6 -> ShapeDaoImpl(target as GtfsDatabase_Impl)
            7 -> com.braze.events.a_2.a(target as com.braze.events.e_2)
            8 -> {
                val themeSpec = target as ThemeSpec
                // Both colors come from the same palette and are returned as a (primary,
                // secondary) pair.
                ContentColors.primaryColor(themeSpec.palette) to ContentColors.secondaryColor(themeSpec.palette)
            }
            9 -> BrazeGeofenceManager.u(target as BrazeGeofenceManager)
            10 -> com.braze.managers.e0_2.b(target as com.braze.managers.e0_2)
            11 -> com.braze.managers.g_2.a(target as com.braze.managers.g_2)
            12 -> com.braze.managers.m0_2.a(target as com.braze.models.push.a_2)
            13 -> com.braze.managers.o_2.f(target as com.braze.managers.o_2)
            14 -> com.braze.managers.t_2.a(target as com.braze.managers.t_2)
            15 -> run {
                val converter = (target as RoomDatabase).k(BinaryCodec::class)
                // A null result from the lookup throws IllegalStateException instead of being
                // returned.
                converter ?: throw IllegalStateException("Required value was null.")
            }
            16 -> {
                val characteristics = (target as CameraHighSpeedHelper).characteristics
                val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                // A camera that reports no capabilities is treated as an empty array, so the
                // result is false.
                val capabilities2 = capabilities ?: intArrayOf()
                capabilities2.any { it == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO }
            }
            // Reads the current state value at call time rather than when this function was
            // created.
            17 -> (target as UiStateProvider).state.value
            else -> {
                val node = target as AccessibilityUiState
                // Clears the cached value before the node helpers run; the branch ends by
                // returning true.
                node.cachedValue = null
                androidx.compose.ui.node.f_2.f(node).T()
                androidx.compose.ui.node.f_2.f(node).S()
                androidx.compose.ui.node.n_2.a(node)
                true
            }
        }
    }
}
