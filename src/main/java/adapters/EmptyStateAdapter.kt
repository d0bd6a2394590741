package adapters

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.design.view.AlertMessageView

/**
 * A list of one row that tells the list is empty: an image, a title and a message, any of them
 * absent when null.
 */
class EmptyStateAdapter(
    val image: Drawable?,
    val title: CharSequence?,
    val message: CharSequence?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AlertMessageView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as AlertMessageView
        view.setImage(image)
        view.setTitle(title)
        view.setSubtitle(message)
    }

    override fun getItemCount(): Int = 1
}
