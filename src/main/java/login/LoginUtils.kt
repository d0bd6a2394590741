package login

import android.content.Context
import com.cytadex.data.user.UserProvider
import com.cytadex.data.user.local.UserEntity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The user the app is registered as.
 */
object LoginUtils {

    /**
     * The stored user, or null while the app has registered none. Blocks the calling thread.
     */
    @JvmStatic
    fun isLoggedIn(context: Context): UserEntity? = runBlocking {
        EntryPoints.get(context, UserProvider::class.java).userRepository.user.first()
    }
}
