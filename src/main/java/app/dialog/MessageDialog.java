/*
 * Builds a title-less dialog from a layout holding a title, a message, a custom content frame and
 * a bar of buttons. Each setter fills one part and hides it when given null. The button bar is
 * shown only while at least one of its child buttons is visible, which is why the constructor and
 * setButton both recompute it. Button clicks are forwarded to a DialogInterface.OnClickListener
 * with this dialog and the caller's id.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources4.LayoutIds;
import app.resources4.NotificationThemes;
import app.resources4.ViewIds;

@Deprecated
public class MessageDialog extends Dialog implements DialogInterface {
    /**
     * A shared listener that only dismisses the dialog, usable as any button's action.
     */
    public static final DismissClickListener DISMISS_LISTENER = new DismissClickListener();

    public MessageDialog(@NonNull Context context) {
        this(context, NotificationThemes.ThemeOverlay_Cytadex_Dialog, LayoutIds.std_dialog);
    }

    public MessageDialog(@NonNull Context context, int themeRes, int contentView) {
        super(context, themeRes);

        // Must come before setContentView, because Dialog requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        // Hides the button bar right away if the layout declares no visible buttons.
        updateButtonsVisibility();
    }

    @Override
    public final void setTitle(int titleId) {
        // Delegates to setTitle(CharSequence) so both overloads share the same show/hide rule.
        setTitle(getContext().getText(titleId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        TextView titleView = findViewById(ViewIds.title);
        titleView.setText(title);

        // A null title makes the view GONE so it takes no space, while an empty string still
        // leaves it visible.
        titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
    }

    public final void setMessage(CharSequence message) {
        TextView messageView = findViewById(ViewIds.message);
        messageView.setText(message);

        messageView.setVisibility(message != null ? View.VISIBLE : View.GONE);

        // The container is optional in the layout. When it is present, it mirrors the message
        // view's visibility, so a hidden message also collapses its container.
        View messageContainerView = findViewById(ViewIds.message_container);
        if (messageContainerView != null)
            messageContainerView.setVisibility(messageView.getVisibility());
    }

    /**
     * viewId picks the button view in the layout, while id is the value handed to the listener. A
     * null text falls back to the string resource defaultStrId, and calling this again on the same
     * view replaces both text and listener.
     */
    public final void setButton(int viewId, int id, CharSequence text, int defaultStrId, DialogInterface.OnClickListener listener) {
        TextView tv = findViewById(viewId);
        tv.setText(text != null ? text : getContext().getText(defaultStrId));
        tv.setVisibility(View.VISIBLE);
        tv.setOnClickListener(v -> listener.onClick(this, id));
        updateButtonsVisibility();
    }


    /**
     * Scans the bar's children in order and stops at the first visible one. With no children, or
     * with all of them hidden, the bar becomes GONE.
     */
    public final void updateButtonsVisibility() {
        ViewGroup buttonsBar = findViewById(ViewIds.buttons);

        int buttonsVisibility = View.GONE;

        int childCount = buttonsBar.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View button = buttonsBar.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE) {
                buttonsVisibility = View.VISIBLE;
                break;
            }
        }

        buttonsBar.setVisibility(buttonsVisibility);
    }

    public final void setCustomView(View customView) {
        FrameLayout content = findViewById(ViewIds.content);

        // Clears any previous custom view first, so repeated calls replace the content. Passing
        // null hides the frame.
        content.removeAllViews();
        if (customView != null) {
            content.addView(customView);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
    }

}
