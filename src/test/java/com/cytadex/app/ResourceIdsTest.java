/*
 * Checks that the hand-kept id classes hold the same numbers as the generated R classes, and that
 * those numbers load working resources. The first test walks NUMBERED row by row. For each row it
 * finds the R class for the row's type by reflection. It then checks every static int field three
 * ways: its value against R's field of the same name, the type the number names, and the entry
 * name. The second test loads one resource of several kinds through the id classes and inflates a
 * layout under a theme.
 */
package com.cytadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The id classes that write numbers, one per resource type, and the type their numbers name. */
    private static final Object[][] NUMBERED = {
        {AnimationResources.class, "anim"},
        {app.resources4.AttrIds.class, "attr"},
        {ui.dimen.DimenIds.class, "dimen"},
        {StringResourceIds.class, "string"},
        {app.ids.DrawableIds.class, "drawable"},
        {app.resources9.ViewIds.class, "id"},
        {ColorResourceIds.class, "color"},
        {MenuIds.class, "menu"},
        {app.resources4.FeatureFlagResources.class, "bool"},
        {app.resources4.ResourceIds.class, "integer"},
        {DrawableResources.class, "array"},
        {com.cytadex.feature.tripplan.TripPlanPluralIds.class, "plurals"},
        {com.cytadex.feature.tripplan.TripPlanRawIds.class, "raw"},
        {app.resource.ids.StyleIds.class, "style"},
    };

    @Test
    public void everyNumberInTheIdClassesIsTheIdOfItsNameInR() throws Exception {
        Resources res = context.getResources();
        for (Object[] row : NUMBERED) {
            Class<?> ids = (Class<?>) row[0];
            String type = (String) row[1];
            // R's nested classes are named by resource type, so a row whose type has no such class
            // fails here with ClassNotFoundException.
            Class<?> r = Class.forName("com.cytadex.app.R$" + type);
            int count = 0;
            for (Field f : ids.getDeclaredFields()) {
                // Only static int fields count as ids; instance fields and fields of other types
                // are skipped.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int id = f.getInt(null);
                String where = ids.getName() + "." + f.getName();
                // getField throws NoSuchFieldException when R has no field of this name, so an id
                // class may only hold names that R has.
                assertEquals(where, r.getField(f.getName()).getInt(null), id);
                // Catches a number copied from another type's table that happens to share the
                // name.
                assertEquals(where, type, res.getResourceTypeName(id));
                // R names a dotted style (TextAppearance.Compat.Notification) with underscores
                assertEquals(where, f.getName(), res.getResourceEntryName(id).replace('.', '_'));
                count++;
            }
            // A class with no static int fields would pass the loop untested, so each row must
            // check at least one.
            assertTrue(ids.getName(), count > 0);
        }
    }

    @Test
    public void resourcesOfEachKindLoadThroughTheIdClasses() {
        Resources res = context.getResources();
        assertEquals("Got it", res.getString(StringResourceIds.got_it));
        // Quantity 3 picks the plural form and the second 3 fills its number in.
        assertEquals("Available bicycles 3",
            res.getQuantityString(com.cytadex.feature.tripplan.TripPlanPluralIds.available_bicycles, 3, 3));
        assertTrue(res.getDimensionPixelSize(ui.dimen.DimenIds.m3_searchview_height) > 0);
        assertTrue(context.getDrawable(app.ids.DrawableIds.ic_star_24_favorite).getIntrinsicWidth() > 0);
        assertTrue(android.view.animation.AnimationUtils.loadAnimation(context, AnimationResources.abc_fade_in).getDuration() > 0);

        Context themed = new ContextThemeWrapper(context, app.resources4.NotificationThemes.CytadexTheme);
        TypedValue value = new TypedValue();
        assertTrue(themed.getTheme().resolveAttribute(app.resources4.AttrIds.colorSurface, value, true));
        // Requires a literal color int, not a reference or another value type.
        assertTrue(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT);

        View dialog = LayoutInflater.from(themed).inflate(app.resources4.LayoutIds.std_dialog, null);
        // instanceof is false for null, so a missing id fails here too.
        assertTrue(dialog.findViewById(app.resources4.ViewIds.message) instanceof TextView);
    }
}
