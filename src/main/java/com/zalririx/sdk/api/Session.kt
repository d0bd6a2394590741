package com.zalririx.sdk.api

/** The signed-in user's session with the SDK's server. */
interface Session
