package com.zalririx.sdk.api.services.authentication

/** What the host app has to sign a user in while the SDK holds no user token. */
interface UnauthorizedContext
