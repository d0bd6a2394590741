/*
 * Holds a four-part dotted version number, parses it from text and orders versions field by field
 * from major to build. Equality and hashing use the same four fields, so they agree with the
 * ordering.
 */
package app.util3

class VersionInfo(
        val major : Int,
        val minor : Int,
        val patch : Int,
        val build : Int
) : Comparable<VersionInfo> {

    companion object VersionInfoParser {
        fun parse(version: String): VersionInfo? {
            try {
                // Fewer than four parts or a non-numeric part makes indexing or toInt throw, which
                // is caught and turned into null. Parts beyond the fourth are ignored, so
                // "1.2.3.4.5" parses as 1.2.3.4.
                val parts : List<String> = version.split('.')
                return VersionInfo(
                        major = parts[0].toInt(),
                        minor = parts[1].toInt(),
                        patch = parts[2].toInt(),
                        build = parts[3].toInt()
                )
            } catch (e : Throwable) {
                return null
            }
        }
    }

    // compareTo compares two versions.
    // It follows the following specification:
    //     0 == u.compareTo(v) if u == v
    //     0 < u.compareTo(v) if u > v
    override operator fun compareTo(other : VersionInfo) : Int {
        if (major.compareTo(other.major) != 0)
            return major.compareTo(other.major)

        if (minor.compareTo(other.minor) != 0)
            return minor.compareTo(other.minor)

        if (patch.compareTo(other.patch) != 0)
            return patch.compareTo(other.patch)

        return build.compareTo(other.build)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionInfo) return false

        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false
        return build == other.build
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        result = 31 * result + build
        return result
    }

    override fun toString(): String {
        return "VersionInfo(major=$major, minor=$minor, patch=$patch, build=$build)"
    }
}
