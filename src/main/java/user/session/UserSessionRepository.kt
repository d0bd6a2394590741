package user.session

/**
 * Where the user's session is kept. A session that carries [DEFAULT_USER_SESSION_ID] is the one
 * handed out before the server has given the user an id of their own.
 */
interface UserSessionRepository {

    companion object {
        const val DEFAULT_USER_SESSION_ID = ""
    }
}
