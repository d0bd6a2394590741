/*
 * Holds one user's session and install details as a value type. Equality checks every field, using
 * UtcTime.epochMillisEqual for the creation time, and toString renders that time with
 * UtcTime.formatMillis.
 */
package user.session

import com.cytadex.core.model.time.UtcTime

class UserSession(
    val userId: String,
    val userToken: String,
    val userPercentageBucket: Int,
    val metroId: String,
    val installVersion: String,
    val installMetroId: String,
    val userCreationTime: Long,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSession) return false

        if (userId != other.userId) return false
        if (userToken != other.userToken) return false
        if (userPercentageBucket != other.userPercentageBucket) return false
        if (metroId != other.metroId) return false
        if (installVersion != other.installVersion) return false
        if (installMetroId != other.installMetroId) return false
        // Creation time is compared through the UtcTime helper instead of plain Long equality.
        if (!UtcTime.epochMillisEqual(userCreationTime, other.userCreationTime)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userToken.hashCode()
        result = 31 * result + userPercentageBucket
        result = 31 * result + metroId.hashCode()
        result = 31 * result + installVersion.hashCode()
        result = 31 * result + installMetroId.hashCode()
        result = 31 * result + userCreationTime.hashCode()
        return result
    }

    override fun toString(): String {
        val userCreationTimeString = UtcTime.formatMillis(userCreationTime)
        // The text is labelled User, not UserSession.
        return "User(userId=$userId, userToken=$userToken, userPercentageBucket=$userPercentageBucket, metroId=$metroId, installVersion=$installVersion, installMetroId=$installMetroId, userCreationTime=$userCreationTimeString)"
    }

    /**
     * This is a Lazy, so the check runs on the first access to value. It is false when userId
     * equals UserSessionRepository.DEFAULT_USER_SESSION_ID.
     */
    internal val isUserCreated = lazy {
        this@UserSession.userId != UserSessionRepository.DEFAULT_USER_SESSION_ID
    }
}
