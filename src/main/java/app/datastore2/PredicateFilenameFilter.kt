/*
 * Adapts a Kotlin predicate to FilenameFilter, passing the file name first and the directory
 * second.
 */
package app.datastore2

import java.io.File
import java.io.FilenameFilter

class PredicateFilenameFilter(val predicate: (filename: String, parent: File) -> Boolean) : FilenameFilter {

    override fun accept(directory: File, name: String): Boolean {
        return predicate(name, directory)
    }
}
