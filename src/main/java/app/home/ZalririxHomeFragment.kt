package app.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds

class ZalririxHomeFragment : HomeToolbarFragment() {

    // Accepts links addressed to this screen by host or by path
    override fun handleUri(data: Uri): Boolean =
        "zalririx".equals(data.host, ignoreCase = true) || "/zalririx".equals(data.path, ignoreCase = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.zalririx_home_fragment, container, false)

    /**
     * The toolbar is looked up by id in the inflated view, so zalririx_home_fragment must contain a
     * tool_bar view.
     */
    override fun getToolbar(): Toolbar = viewById(ViewIds.tool_bar)
}
