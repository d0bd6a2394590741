/*
 * Stores an AdFreeReward under the "ad_free" flagged preference as two sub-keys built by keyFor: a
 * long reward time and a string type.
 */
package app.ads.adfree

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import app.prefs.FlaggedPreference
import app.prefs.Preference

class AdFreePreferences : FlaggedPreference<AdFreeReward>("ad_free", null) {
    val rewardedTimeSetting = Preference.LongPreference(keyFor(name, "rewardedTime"), 0)
    val typeSetting = Preference.StringPreference(keyFor(name, "type"), "")

    /**
     * The !! assertions throw NullPointerException if either read returns null.
     */
    override fun readFields(prefs: SharedPreferences): AdFreeReward {
        return AdFreeReward(
            rewardedTimeSetting.read(prefs)!!,
            typeSetting.read(prefs)!!
        )
    }

    override fun clearFields(editor: Editor) {
        rewardedTimeSetting.removeKey(editor)
        editor.remove(typeSetting.name)
    }

    /**
     * The timestamp goes to the same key that rewardedTimeSetting reads and clears.
     */
    override fun writeFields(editor: Editor, value: AdFreeReward) {
        editor.putLong(rewardedTimeSetting.name, value.timestamp)
        typeSetting.write(editor, value.type)
    }
}
