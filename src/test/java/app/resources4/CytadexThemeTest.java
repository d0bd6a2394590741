package app.resources4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytadex.app.ViewIds;
import com.cytadex.design.view.list.ListItemView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CytadexThemeTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /** The app's themes carry AppCompat and MaterialComponents, whose widgets the layouts inflate. */
    @Test
    public void appThemesInflateLibraryWidgets() {
        for (int theme : new int[]{NotificationThemes.CytadexTheme, NotificationThemes.CytadexDarkTheme}) {
            LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(application, theme));
            View birthDate = inflater.inflate(com.cytadex.payment.PaymentLayouts.birth_date_contact_fragment, new LinearLayout(application), false);
            assertTrue(birthDate.findViewById(ViewIds.input_layout) instanceof TextInputLayout);
            View sheet = inflater.inflate(app.resources9.Layouts.ticket_activation_options_bottom_sheet, null);
            assertTrue(sheet.findViewById(ViewIds.search_view) instanceof SearchView);
            assertTrue(inflater.inflate(app.resources9.Layouts.ticket_activation_options_bottom_sheet_header, null) instanceof ListItemView);
            View wallet = inflater.inflate(app.resources.LayoutIds.wallet_items_list_activity, null);
            assertTrue(wallet.findViewById(ViewIds.swipe_refresh_layout) instanceof SwipeRefreshLayout);
        }
    }

    @Test
    public void noDimBottomSheetDialogLeavesTheScreenUndimmed() {
        ContextThemeWrapper context = new ContextThemeWrapper(application, NotificationThemes.CytadexTheme);
        BottomSheetDialog noDim = new BottomSheetDialog(context, NotificationThemes.ThemeOverlay_Cytadex_BottomSheetDialog_NoDim);
        // The window reads its dim setting from the theme when its decor is made.
        noDim.getWindow().getDecorView();
        assertEquals(0, noDim.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        BottomSheetDialog dimmed = new BottomSheetDialog(context, com.cytadex.app.R.style.ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners);
        dimmed.getWindow().getDecorView();
        assertTrue((dimmed.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
    }
}
