/*
 * Inflates the app's layout and menu resources under Robolectric and checks that views from the
 * AppCompat and Material libraries come out with the ids the app looks them up by. The context
 * wraps the application in a Material Components NoActionBar theme, because Material views read
 * that theme's attributes when they are inflated.
 */
package com.cytadex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import app.resources4.ViewIds;
import app.util3.CompatUtils;
import com.cytadex.core.common.extension.ViewExtKt;
import com.google.android.material.appbar.AppBarLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AAR libraries' own R classes and resources, laid over the app's, as their views read them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryResourcesTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void appLayoutWithMaterialViewsInflatesAndItsBarIsFound() {
        View root = LayoutInflater.from(context).inflate(app.resources4.LayoutIds.tool_bar_bottom_sheet_dialog, null);
        // findAppBarLayout is given 0 as its second argument and must return the very AppBarLayout
        // that carries the app_bar id.
        AppBarLayout bar = ViewExtKt.findAppBarLayout(root, 0);
        assertSame(root.findViewById(ViewIds.app_bar), bar);
        assertTrue(root.findViewById(ViewIds.tool_bar) instanceof Toolbar);
    }

    @Test
    public void appCompatPopupMenuInflatesTheAppsMenu() {
        // The popup is anchored to a plain View that is attached to nothing; inflating the app's
        // station menu must yield its menu_delete item.
        PopupMenu popup = CompatUtils.createViewHelper(context, new View(context), Gravity.END);
        popup.inflate(MenuIds.dashboard_menu_station);
        assertNotNull(popup.getMenu().findItem(com.cytadex.app.ViewIds.menu_delete));
    }
}
