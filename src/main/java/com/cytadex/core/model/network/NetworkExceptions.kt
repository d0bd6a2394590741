package com.cytadex.core.model.network

import java.io.IOException

/** The server refused the request with a message meant for the user (status 424). */
class UserRequestError(val code: Int, val title: String, val description: String) : IOException("$code: $title")

/** The server answers for another metro than the one the request named (status 416). */
class MetroIdMismatchException(val requestMetroId: String, val responseMetroId: String) :
    IOException("Metro id mismatch: requested $requestMetroId, server has $responseMetroId")

/** The request's metro revision is out of date (status 412). */
class MetroRevisionMismatchException(val metroId: String, val latestRevision: String) :
    IOException("Metro revision mismatch: metro $metroId is at revision $latestRevision")

/** The server refused the request's credentials (status 401). */
class UnauthorizedException : IOException("Unauthorized")
