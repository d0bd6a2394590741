/*
 * Reads and sets one icon on a button, handling both a MaterialButton (its icon and icon gravity)
 * and a plain Button (its relative compound drawables). Every gravity first goes through
 * resolveIconGravity, which turns the left and right values 80 to 83 into end and start gravities
 * under RTL. In LTR those values pass through unchanged, and each caller maps them to a side
 * itself. For plain buttons, start gravities use slot 0, top uses slot 1 and end uses slot 2,
 * while the bottom slot 3 is only written back as it was.
 */
package app.util3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import drawables.DrawableUtils;

/**
 * A utils class for working with {@link Button}s icons.
 * Besides the {@link MaterialButton} icon gravities, 80 and 81 place the icon on the left side
 * and 82 and 83 on the right side, regardless of the layout direction.
 */
public final class ButtonIconUtils {

    /**
     * Always asks for the text-start gravity, which resolveIconGravity returns unchanged. A
     * MaterialButton yields its icon only when its gravity is exactly text-start, otherwise null.
     * A plain button yields its start compound drawable.
     */
    @Nullable
    public static Drawable getIcon(@NonNull Button button) {
        int intIconGravity = resolveIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START, button.getLayoutDirection());
        if (button instanceof MaterialButton) {
            MaterialButton materialButton = (MaterialButton) button;
            int iconGravity = materialButton.getIconGravity();
            if (iconGravity == intIconGravity) {
                return materialButton.getIcon();
            }
        } else {
            // The relative array is ordered start, top, end, bottom. This is why start maps to
            // index 0 and end maps to index 2.
            Drawable[] drawables = button.getCompoundDrawablesRelative();
            if (intIconGravity == MaterialButton.ICON_GRAVITY_START || intIconGravity == MaterialButton.ICON_GRAVITY_TEXT_START) {
                return drawables[0];
            } else if (intIconGravity == MaterialButton.ICON_GRAVITY_END || intIconGravity == MaterialButton.ICON_GRAVITY_TEXT_END) {
                return drawables[2];
            } else if (intIconGravity == MaterialButton.ICON_GRAVITY_TOP || intIconGravity == MaterialButton.ICON_GRAVITY_TEXT_TOP) {
                return drawables[1];
            } else {
                //noinspection SwitchIntDef
                switch (intIconGravity) {
                    case 80:
                    case 81:
                        // Left is the start slot in LTR and the end slot otherwise.
                        return button.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? drawables[0] : drawables[2];
                    case 82:
                    case 83:
                        return button.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR ? drawables[2] : drawables[0];
                }
            }
        }
        return null;
    }

    /**
     * Only under RTL are 80 to 83 remapped: left becomes end and right becomes start, and each
     * keeps its text-relative variant. For example, 81 in RTL becomes ICON_GRAVITY_TEXT_END, and
     * 82 becomes ICON_GRAVITY_START. Every other combination returns the input unchanged.
     */
    public static int resolveIconGravity(int iconGravity, int layoutDirection) {
        int intIconGravity;
        if (iconGravity == 80 && layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            intIconGravity = MaterialButton.ICON_GRAVITY_END;
        } else if (iconGravity == 81 && layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            intIconGravity = MaterialButton.ICON_GRAVITY_TEXT_END;
        } else if (iconGravity == 82 && layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            intIconGravity = MaterialButton.ICON_GRAVITY_START;
        } else if (iconGravity == 83 && layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            intIconGravity = MaterialButton.ICON_GRAVITY_TEXT_START;
        } else {
            intIconGravity = iconGravity;
        }
        return intIconGravity;
    }

    /**
     * The gravity is applied before the icon, so the MaterialButton lays out the new drawable at
     * the new position.
     */
    public static void setIcon(@NonNull Button button, @Nullable Drawable drawable, int iconGravity) {
        int intIconGravity = resolveIconGravity(iconGravity, button.getLayoutDirection());
        if (button instanceof MaterialButton) {
            MaterialButton materialButton = (MaterialButton) button;
            // In LTR, 80 to 83 are still unmapped here: left is the start side and right is the end side.
            //noinspection SwitchIntDef
            switch (intIconGravity) {
                case 80:
                    intIconGravity = MaterialButton.ICON_GRAVITY_START;
                    break;
                case 81:
                    intIconGravity = MaterialButton.ICON_GRAVITY_TEXT_START;
                    break;
                case 82:
                    intIconGravity = MaterialButton.ICON_GRAVITY_END;
                    break;
                case 83:
                    intIconGravity = MaterialButton.ICON_GRAVITY_TEXT_END;
                    break;
            }
            materialButton.setIconGravity(intIconGravity);
            materialButton.setIcon(drawable);
        } else {
            // The current drawables are read back so the other slots are kept and only the target
            // slot changes. A gravity that matches no branch rewrites all four slots unchanged.
            Drawable[] drawables = button.getCompoundDrawablesRelative();
            if (intIconGravity == MaterialButton.ICON_GRAVITY_START || intIconGravity == MaterialButton.ICON_GRAVITY_TEXT_START) {
                drawables[0] = drawable;
            } else if (intIconGravity == MaterialButton.ICON_GRAVITY_END || intIconGravity == MaterialButton.ICON_GRAVITY_TEXT_END) {
                drawables[2] = drawable;
            } else if (intIconGravity == MaterialButton.ICON_GRAVITY_TOP || intIconGravity == MaterialButton.ICON_GRAVITY_TEXT_TOP) {
                drawables[1] = drawable;
            } else {
                //noinspection SwitchIntDef
                switch (intIconGravity) {
                    case 80:
                    case 81:
                        if (button.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                            drawables[0] = drawable;
                        } else {
                            drawables[2] = drawable;
                        }
                        break;

                    case 82:
                    case 83:
                        if (button.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                            drawables[2] = drawable;
                        } else {
                            drawables[0] = drawable;
                        }
                        break;
                }
            }

            // Each drawable's bounds are set to its intrinsic size. A null in a slot clears that
            // side.
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * Loads the resource with the button's own context, so theme attributes resolve against that
     * button, and then places it the same way as setIcon.
     */
    public static void setIconFromResId(@NonNull Button button, @DrawableRes int resId, int iconGravity) {
        Drawable drawable = DrawableUtils.getDrawable(button.getContext(), resId);
        setIcon(button, drawable, iconGravity);
    }
}
