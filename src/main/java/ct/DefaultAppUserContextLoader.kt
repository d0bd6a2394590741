package ct

/**
 * The app's USER_CONTEXT loader: the user is created in the metro the loader finds (its server id,
 * set from the metro the user picked, a link, a location).
 */
class DefaultAppUserContextLoader : AppUserContextLoader()
