package app.premium

import app.util3.ArgSingletonHolder
import com.cytadex.CytadexApplication

class AppComponents(
    @JvmField val application: CytadexApplication<*, *, *>,
) {

    @JvmField
    val state = lazy { application.appContext.state }

    init {
        lazy { application.appContext }
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    class Factory : ArgSingletonHolder<CytadexApplication<*, *, *>, AppComponents>() {
        override fun create(arg: CytadexApplication<*, *, *>): AppComponents = AppComponents(arg)
    }
}
