package popup;

import android.view.View;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

/** Shows the menu as a popup at its anchor on a click, its items handed to the listener. */
public final class PopupMenuClickListener implements View.OnClickListener {

    @NonNull
    private final View anchor;
    @MenuRes
    private final int menuRes;
    @NonNull
    private final PopupMenu.OnMenuItemClickListener listener;

    public PopupMenuClickListener(@NonNull View anchor, @MenuRes int menuRes, @NonNull PopupMenu.OnMenuItemClickListener listener) {
        this.anchor = anchor;
        this.menuRes = menuRes;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(menuRes);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }
}
