/*
 * Handles a click by starting the metro selection screen from the user-creation-failure activity
 * for a result under request code 1042, then calls onSelectMetroLaunched on that activity.
 */
package app.intro.metro

import android.content.Intent
import android.view.View
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.feature.settings.metro.select.SelectMetroActivity

class MetroSelectClickListener(val activity: UserCreationFailureActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 and every other mode run the same steps: start the screen for a result first,
        // then notify the activity.
        when(mode){
            0->{
                val context = activity
                context.startActivityForResult(Intent(context, SelectMetroActivity::class.java), 1042)
                context.onSelectMetroLaunched()
            }
            else->{
                val context = activity
                context.startActivityForResult(Intent(context, SelectMetroActivity::class.java), 1042)
                context.onSelectMetroLaunched()
            }
        }

        }

}
