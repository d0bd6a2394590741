/*
 * Holds a user's profile fields, of which only language is non-null.
 */
package com.cytadex.zalririx

data class ZalririxUserDetails(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val language: String,
    val email: String?,
)
