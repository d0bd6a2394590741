package com.cytadex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.cytadex.app.home.HomeActivity;
import com.cytadex.app.home.HomeStart;
import com.cytadex.app.linedetail.ui.LineDetailActivity;
import com.cytadex.app.general.settings.SettingsActivity;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.data.user.StandInRule;
import com.cytadex.payment.account.PaymentAccountActivity;
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity;
import com.cytadex.data.user.TestUsers;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.ticketing.ticket.TicketDetailsActivity;
import standin.BackendStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the start on a phone of 360 by 740 dp: the launcher's first screen, then each tab and a way in
 * from it, by touch. A touch goes down and up at the centre of the control it is meant for, and fails where that
 * control is 0 px, lies off the screen, or is not the view the touch reaches there (another covers it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest {

    private final BackendStandIn standIn;

    @Rule
    public final StandInRule standInRule;

    public WalkFromStartTest() throws Exception {
        standIn = new BackendStandIn();
        standInRule = new StandInRule(standIn, true);
    }

    @Before
    public void placeThePhone() throws Exception {
        TestUsers.clearViewModelFactory();
        double[] centre = standIn.firstMetroCentre();
        TestUsers.placePhone(centre[0], centre[1]);
    }

    @Test
    public void eachTabAndAWayInFromItIsReachedByTouch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertTrue(HomeStart.waitFor(15_000, () -> home.isReady));

        touch(text(home, "Home tab lines"));
        touch(text(home, "Central Station - Harbour"));
        Activity line = open(LineDetailActivity.class);
        touch(text(line, "Market Square"));
        open(StopDetailActivity.class);

        touch(text(home, "Home tab wallet"));
        touch(text(home, "Riverton day ticket"));
        open(TicketDetailsActivity.class);
        touch(shown(home, () -> home.findViewById(ViewIds.my_account_button)));
        Activity account = open(PaymentAccountActivity.class);
        touch(text(account, "More my subscription"));
        open(AccountMySubscriptionActivity.class);

        touch(text(home, "Home tab explore"));
        touch(text(home, "Home tab zalririx"));

        touch(text(home, "Home tab dashboard"));
        touch(shown(home, () -> home.findViewById(ViewIds.search_proxy)));
        open(SearchLocationActivity.class);
        touch(text(home, "More options"));
        touch(shown(home, () -> find(topWindow(), "Settings")));
        open(SettingsActivity.class);
    }

    /** The view showing [text] on [activity]'s screen, once it shows. */
    private static View text(Activity activity, String text) {
        return shown(activity, () -> find(activity.getWindow().getDecorView(), text));
    }

    /** The view, once it shows within the screen (a pager may still be turning to its page), or as it is after 15 s. */
    private static View shown(Activity activity, java.util.function.Supplier<View> view) {
        HomeStart.waitFor(15_000, () -> {
            View shown = view.get();
            return shown != null && shown.isShown() && shown.getWidth() > 0 && onScreen(shown);
        });
        View found = view.get();
        assertNotNull("not shown on " + activity.getClass().getSimpleName(), found);
        return found;
    }

    /** Builds the screen that the last touch started, as the phone would, and waits until it settles. */
    private static Activity open(Class<? extends Activity> screen) {
        Intent started = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started = next;
            }
        }
        assertNotNull(screen.getSimpleName() + " was not started", started);
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Touches [control] at its centre, down then up, after checking that it has a size, lies on the screen and is reached there. */
    private static void touch(View control) {
        String name = control instanceof TextView ? "\"" + ((TextView) control).getText() + "\"" : control.toString();
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(name + " lies off the screen at " + at[0] + "," + at[1],
                at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= root.getWidth() && at[1] + control.getHeight() <= root.getHeight());
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        View reached = hit(root, x, y);
        assertTrue(name + " is not reached by a touch: it lands on " + reached, reached != null && (within(reached, control) || within(control, reached)));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view that a touch at window point x, y reaches: the top-most shown view there that takes clicks, as ViewGroup dispatches. */
    private static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            Collections.reverse(children);
            children.sort(Comparator.comparingDouble(child -> -child.getZ()));
            for (View child : children) {
                View reached = hit(child, x + group.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - child.getTranslationY());
                if (reached != null) {
                    return reached;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View ancestor, View view) {
        for (Object parent = view; parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The shown view under [root] whose text or description is [text]: the first that lies on the screen, as a pager's other pages hold the same texts, else the first. */
    private static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, text, found);
        for (View view : found) {
            if (onScreen(view)) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] >= 0 && at[0] < view.getRootView().getWidth() && at[1] >= 0 && at[1] < view.getRootView().getHeight();
    }

    private static void collect(View view, String text, List<View> found) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The window on top: the latest shown root view that the window manager holds (a popup menu or dialog over the screen). */
    @SuppressWarnings("unchecked")
    private static View topWindow() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            View top = null;
            for (View root : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
                if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                    top = root;
                }
            }
            return top;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
