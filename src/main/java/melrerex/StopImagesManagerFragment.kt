package melrerex

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cytadex.network.model.ServerId

/**
 * The screen's manager of stop photos, a fragment without a view kept in the screen's fragment
 * manager. No source holds the stop images request or its answer, so every stop shows the
 * placeholder that invites a photo.
 */
class StopImagesManagerFragment : Fragment() {

    /** Shows the stop's photo in the view; with none known, the placeholder. */
    fun loadImage(stopId: ServerId, imageView: ImageView, placeholderResId: Int) {
        imageView.setImageResource(placeholderResId)
    }

    fun bindStopImage(stopId: ServerId, imageView: ImageView, placeholderResId: Int) {
        loadImage(stopId, imageView, placeholderResId)
    }

    companion object {
        private const val TAG = "stop_images_manager_fragment"

        @JvmStatic
        fun getOrCreateStopImagesManagerFragment(fragmentManager: FragmentManager): StopImagesManagerFragment =
            fragmentManager.findFragmentByTag(TAG) as? StopImagesManagerFragment
                ?: StopImagesManagerFragment().also {
                    fragmentManager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
                }
    }
}
