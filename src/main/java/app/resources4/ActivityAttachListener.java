/*
 * Single-method interface whose implementers are handed a CytadexBaseComponentActivity.
 */
package app.resources4;

import com.cytadex.CytadexBaseComponentActivity;

public interface ActivityAttachListener {
    void injectCytadexBaseComponentActivity(CytadexBaseComponentActivity activity);
}
