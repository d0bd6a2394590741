/*
 * Groups the user repository and the session handler behind one interface.
 */
package com.cytadex.data.user

interface UserProvider {

    val userRepository: UserRepository

    val sessionHandler: UserSessionHandler
}
