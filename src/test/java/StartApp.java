import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import androidx.compose.ui.node.RootForTest;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.cytadex.app.AppComponent;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.feature.environment.EnvironmentBridge;
import component.GeneratedComponentOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README, "Start"): starts the app the way a phone does, under Robolectric.
 * The application comes from the manifest; then the launcher intent, or the screen named by
 * -Dscreen (with -Ddata and -Dextras=key=value,...), is started. Screens that the shown screen
 * starts in its turn are followed. The last screen is saved as a PNG (-Dout, target/screen.png by
 * default) and the texts it shows are printed. Before the first screen the backend stand-in
 * (stubs/backend) is started and the app's environment points every server at it, as the
 * environment screen saves one; -Dbackend=none starts without it (production hosts, unreachable).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        BackendStandIn standIn = null;
        if (!System.getProperty("backend", "").equals("none")) {
            standIn = new BackendStandIn().start();
            EnvironmentConfig environment = new EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts(), false);
            EnvironmentBridge bridge = ((AppComponent) ((GeneratedComponentOwner) app).generatedComponent()).environmentBridgeProvider.get();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> bridge.setEnvironment(environment, continuation));
            System.out.println("Backend stand-in: " + standIn.url());
        }
        Intent intent = startIntent(app);
        // Frames come only as the clock moves (settle() moves it for a bounded time): an endless
        // animation (a loading indicator) would otherwise make each lifecycle step's idle endless.
        ShadowChoreographer.setPaused(true);
        Activity activity = null;
        // A screen that hands on to another at once (a redirect) is followed, a few hops at most.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            System.out.println("Starting: " + intent);
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            activity = controller.get();
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            intent = next != null && next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName()) ? next : null;
        }
        System.out.println("Shown: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        File out = new File(System.getProperty("out", "target/screen.png"));
        save(root, out);
        System.out.println("Screen saved to " + out.getPath());
        System.out.println("Texts shown:");
        printTexts(root);
        if (standIn != null) {
            System.out.println("Backend stand-in answered:");
            standIn.served().forEach(line -> System.out.println("  " + line));
            standIn.stop();
        }
    }

    /** The launcher intent, as the phone's home screen sends it, or the screen asked for. */
    private static Intent startIntent(Application app) {
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
            if (launchers.isEmpty()) {
                throw new IllegalStateException("The manifest names no launcher activity");
            }
            intent.setComponent(new ComponentName(app.getPackageName(), launchers.get(0).activityInfo.name));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else {
            intent = new Intent().setComponent(new ComponentName(app.getPackageName(), screen));
        }
        String data = System.getProperty("data", "");
        if (!data.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
        }
        String extras = System.getProperty("extras", "");
        for (String extra : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] pair = extra.split("=", 2);
            String value = pair.length > 1 ? pair[1] : "";
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(pair[0], Integer.parseInt(value));
            } else {
                intent.putExtra(pair[0], value);
            }
        }
        return intent;
    }

    /** Lets the main thread and the app's background work run until the screen is quiet. */
    private static void settle() throws InterruptedException {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 50; i++) {
            mainLooper.idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void save(View root, File out) throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The texts and descriptions of a Compose screen, from its semantics. */
    private static void printTexts(SemanticsNode node) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        for (AnnotatedString text : texts != null ? texts : List.<AnnotatedString>of()) {
            System.out.println("  " + text.getText());
        }
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        for (String description : descriptions != null ? descriptions : List.<String>of()) {
            System.out.println("  [" + description + "]");
        }
        for (SemanticsNode child : node.getChildren()) {
            printTexts(child);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof RootForTest) {
            printTexts(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
