package com.welsatix.arcmobilecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.activities.ConnectionActivity_;
import com.welsatix.arcmobilecontrol.activities.MainActivity_;
import com.welsatix.core.ApplicationControl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import dagger.ObjectGraph;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app the way a user does, from its start, for the tests: menu rows, taps, the next
 * started activity, and waiting for the app's background threads.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Robolectric builds a new Application for every test in one class loader, while the app keeps
     * its single instance and the service graph in statics. Call after each test.
     */
    public static void reset() throws Exception {
        // Stops the connection graphs still stored, as removeGraph does but on this thread, so that
        // their threads, and what their stops set off, don't run into the next test.
        ArcMobileControlApplication app = ArcMobileControlApplication.getInstance();
        if (app != null) {
            Field graphs = ArcMobileControlApplication.class.getDeclaredField("graphs");
            graphs.setAccessible(true);
            // stopAll's own runnable, run here rather than on the thread that stopAll starts
            Constructor<?> stopAll = Class.forName(ApplicationControl.class.getName() + "$StopAllTask")
                    .getDeclaredConstructor(ApplicationControl.class);
            stopAll.setAccessible(true);
            Map<?, ?> stored = (Map<?, ?>) graphs.get(app);
            for (Object graphId : stored.keySet().toArray()) {
                ObjectGraph graph = (ObjectGraph) stored.remove(graphId);
                ((Runnable) stopAll.newInstance(graph.get(ApplicationControl.class))).run();
            }
            idle();
        }
        // AndroidAnnotations' background pool is static too: a task of the last test that still
        // waits (e.g. on a stopped graph) would hold one of its few threads.
        BackgroundExecutor.setExecutor(Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors()));
        setStatic(ArcMobileControlApplication.class, "instance", null);
        setStatic(ServiceLocator.class, "graph", null);
    }

    public static ActivityController<MainActivity_> startApp() {
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        return main;
    }

    /** Menu SIMULATION on the start screen, then the machine screen it starts, until it shows its tree. */
    public static ActivityController<ConnectionActivity_> startSimulation(final Activity main) throws Exception {
        clickText(main, "Simulation");
        final ActivityController<ConnectionActivity_> connection =
                Robolectric.buildActivity(ConnectionActivity_.class, nextStarted(main, ConnectionActivity_.class)).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(connection.get().getWindow().getDecorView(), "Memory channels") != null
                        && findText(connection.get().getWindow().getDecorView(), "Wire feeder 1") != null;
            }
        });
        return connection;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 60 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(50);
        }
    }

    /** The first view in the tree whose text is exactly the given text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view that holds the text (a menu row, a button, a list row). */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The next activity that the given one started, of the given class; other intents are skipped. */
    public static Intent nextStarted(Activity activity, Class<?> activityClass) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(activityClass.getName())));
        if (intent == null) {
            throw new AssertionError(activityClass.getSimpleName() + " was not started");
        }
        return intent;
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
