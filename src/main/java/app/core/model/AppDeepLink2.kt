/*
 * Holds an application id with an optional link URI. Both fields take part in equality, hashing
 * and the codec. Opening uses the link only when it exists and the app is installed.
 */
package app.core.model

import android.content.Context
import android.net.Uri
import app.util3.ActivityLauncher
import app.util3.CommonUtils2
import serialization.ObjectCodec
import serialization.ParcelableTypes
import serialization.ReadableSource
import serialization.WritableTarget

class AppDeepLink2(val deepLink: Uri?, val applicationId: String) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AppDeepLink2) return false

		if (applicationId != other.applicationId) return false
		if (deepLink != other.deepLink) return false

		return true
	}

	/**
	 * A null deepLink hashes as 0, which keeps this consistent with equals for link-less values.
	 */
	override fun hashCode(): Int {
		var result = applicationId.hashCode()
		result = 31 * result + (deepLink?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "AppDeepLink(applicationId=$applicationId, deepLink=$deepLink)"
	}

	/**
	 * Writes the application id and then the nullable URI, and accepts only version 0. Data
	 * written under any other version is rejected by isVersionSupported.
	 */
	class AppDeepLinkSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
		override fun isVersionSupported(version: Int): Boolean {
			return version == 0
		}

		override fun writeBody(obj: Any, target: WritableTarget) {
			val appDeepLink = (obj as AppDeepLink2)
			target.writeString(appDeepLink.applicationId)
			target.writeNullableObject(appDeepLink.deepLink, ParcelableTypes.URI)
		}

		/**
		 * Fields must be read in the same order writeBody wrote them: the string first, then the
		 * URI. Any other order would misread the stream.
		 */
		override fun read(source: ReadableSource, version: Int): Any {
			val applicationId = source.readNonNullString()
			val deepLink = source.readNullableObject(ParcelableTypes.URI)
			return AppDeepLink2(deepLink, applicationId)
		}

	}

	/**
	 * Opens the link in its app where the app is installed, and the app's store page otherwise or
	 * when there is no link.
	 */
	fun open(context: Context) {
		val link = deepLink
		if (link != null && CommonUtils2.isAppInstalled(context, applicationId)) {
			// setPackage limits the view intent to the given app rather than any app that handles
			// the URI.
			ActivityLauncher.startActivity(context, ActivityLauncher.createViewIntent(link).setPackage(applicationId))
		} else {
			ActivityLauncher.openStorePage(context, applicationId)
		}
	}

	companion object {
		/**
		 * Registered under the class name with version 0, matching the only version
		 * isVersionSupported allows.
		 */
		@JvmField val SERIALIZER: AppDeepLinkSerializer = AppDeepLinkSerializer(AppDeepLink2::class.java.name, 0)
	}
}
