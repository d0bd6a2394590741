/*
 * View model that exposes the metro context app-data part as live data, looked up by the
 * METRO_CONTEXT key.
 */
package app.lines.selection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.resources4.MetroContext
import com.cytadex.extension.getAppDataPartLiveData

class LineSelectionViewModel(application: Application) : AndroidViewModel(application) {

    val metroContext = getAppDataPartLiveData<MetroContext>("METRO_CONTEXT")
}
