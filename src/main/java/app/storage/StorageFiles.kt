package app.storage

import android.content.Context
import java.io.File

/**
 * Resolves file paths inside a subdirectory, named [name], of the app's private storage directory.
 */
class StorageFiles(
    val appContext: Context,
    val name: String,
) {
    /**
     * Recomputed on each call. getDir creates the private directory if missing, but the [name]
     * subdirectory itself is not created here.
     */
    fun baseDir(): File =
        File(appContext.applicationContext.getDir("cytadex", Context.MODE_PRIVATE), name)

    /**
     * For "settings", this gives <base>/settings.preferences_pb.
     */
    fun preferencesFile(fileName: String): File = File(baseDir(), "$fileName.preferences_pb")

    fun dataStoreFile(fileName: String): File = File(baseDir(), "$fileName.ds")

    fun dirFor(dirName: String): File = File(baseDir(), dirName)
}
