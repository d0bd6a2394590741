/*
 * Keeps the provider id, that provider's taxi extras and the chosen extras as LiveData.
 * saveSelectedExtras stores the selection under a per-provider key in shared preferences as Base64
 * of the serialized list. It then publishes the selection through todExtras and rebuilds
 * summaryItems from it. providerId must be set first, or nothing happens. Without taxi extras the
 * summary becomes null.
 */
package app.ui.clicks2

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.extras.ExtraListItem
import app.serialization.Serialization
import app.util3.Preconditions2
import com.cytadex.app.taxi.providers.TaxiOrderExtra
import com.cytadex.app.tod.order.extras.SelectedExtraLists
import com.cytadex.app.tod.order.extras.TodOrderSelectedExtra
import com.cytadex.network.model.ServerId

class TodOrderExtrasViewModel(
    app: Application
) : AndroidViewModel(app) {
    @JvmField
    val providerId = MutableLiveData<ServerId>()
    @JvmField
    val taxiExtras = MutableLiveData<List<TaxiOrderExtra>>()

    /**
     * The extras last saved by [saveSelectedExtras]
     */
    @JvmField
    val todExtras = MutableLiveData<List<TodOrderSelectedExtra>?>()

    /**
     * Summary rows of the selected extras
     */
    @JvmField
    val summaryItems = MutableLiveData<List<ExtraListItem>?>()

    fun saveSelectedExtras(context: Context, selectedExtras: List<TodOrderSelectedExtra>?) {
        val providerId = this.providerId.value ?: return

        // persist the selection per provider
        val name = "tod_order_extras_$providerId"
        val reader = SelectedExtraLists.reader
        val writer = SelectedExtraLists.writer
        Preconditions2.checkNotNull(name, "name")
        Preconditions2.checkNotNull(reader, "reader")
        Preconditions2.checkNotNull(writer, "writer")
        // Mode 0 is private and Base64 flag 0 is the default encoding; a null selection stores
        // null, which removes the key.
        val editor = context.getSharedPreferences("tod_order_extras", 0).edit()
        editor.putString(
            name,
            if (selectedExtras == null) null else Base64.encodeToString(Serialization.serialize(selectedExtras, writer), 0)
        )
        editor.apply()

        todExtras.j(selectedExtras)

        // update summary
        val extrasMaps = taxiExtras.value?.associateBy { it.id }
        val separator = SeparatorConstants.separator

        // Three cases: with no known taxi extras the summary is null, with no selection it is
        // empty, and otherwise each known extra adds a name row and a quantity row such as 2x.
        summaryItems.j(
            if (extrasMaps.isNullOrEmpty())
                null
            else if (selectedExtras.isNullOrEmpty())
                emptyList()
            else {
                mutableListOf<ExtraListItem>().apply {
                    selectedExtras.forEachIndexed { index, selectedExtra ->
                        val extra = extrasMaps[selectedExtra.id]
                        // Selected ids with no matching taxi extra add no rows at all.
                        if (extra != null) {
                            add(ExtraListItem(extra.name, null))
                            add(ExtraListItem("${selectedExtra.quantity}x", null))

                            // A separator follows an extra only if a later selection is also
                            // known, so none trails the last shown extra; for selections A, B, C
                            // with C unknown, the rows are A, 1x, separator, B, 1x.
                            if (selectedExtras.drop(index + 1).any { extrasMaps.containsKey(it.id) }) {
                                add(separator)
                            }
                        }
                    }
                }
            }
        )
    }
}
