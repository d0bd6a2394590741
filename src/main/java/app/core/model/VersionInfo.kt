/*
 * Value type for a four-part version number. Equality, hash and text all use major, minor, patch
 * and build. No ordering is defined.
 */
package app.core.model

class VersionInfo(val major: Int, val minor: Int, val patch: Int, val build: Int) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VersionInfo) return false

		if (major != other.major) return false
		if (minor != other.minor) return false
		if (patch != other.patch) return false
		if (build != other.build) return false

		return true
	}

	override fun hashCode(): Int {
		var result = major.hashCode()
		result = 31 * result + minor
		result = 31 * result + patch
		result = 31 * result + build
		return result
	}

	override fun toString(): String {
		return "VersionInfo(major=$major, minor=$minor, patch=$patch, build=$build)"
	}
}
