package com.welsatix.arcmobilecontrol.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.ArcMobileControlApplication;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.Slider;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterGroup;
import com.welsatix.core.parameter.ParameterList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The machine screen of the simulation, driven through its window the way a finger does: taps and
 * swipes are dispatched to the whole window at the position of the view.
 */
final class MachineScreen {

    private static final String DEVICE = "com.welsatix.connection.device";

    final ActivityController<MainActivity_> main;
    final ActivityController<ConnectionActivity_> controller;
    final ConnectionActivity_ activity;

    private MachineScreen(ActivityController<MainActivity_> main, ActivityController<ConnectionActivity_> controller) {
        this.main = main;
        this.controller = controller;
        this.activity = controller.get();
    }

    /**
     * The app's start, menu SIMULATION, until the machine's tree is listed. The machine screen gets
     * its intent the way Android hands it over between activities: the device extra is a copy
     * (Android parcels the intent; Robolectric keeps the same object).
     */
    static MachineScreen open() throws Exception {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        AppDriver.clickText(main.get(), "Simulation");
        Intent delivered = new Intent(AppDriver.nextStarted(main.get(), ConnectionActivity_.class));
        delivered.putExtra(DEVICE, copy(delivered.getSerializableExtra(DEVICE)));
        main.pause().stop();
        final MachineScreen screen = new MachineScreen(main,
                Robolectric.buildActivity(ConnectionActivity_.class, delivered).setup());
        screen.require("Memory channels");
        screen.require("Wire feeder 1");
        return screen;
    }

    /** The machine screen that a device row of the (stopped) start screen opened. */
    static MachineScreen of(ActivityController<MainActivity_> main, ActivityController<ConnectionActivity_> controller) {
        return new MachineScreen(main, controller);
    }

    private static Serializable copy(Serializable value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        return (Serializable) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /** The machine screen is closed, and the start screen comes back. */
    void returnToStart() {
        controller.pause().stop().destroy();
        main.restart().start().resume();
        AppDriver.idle();
    }

    /** Whether the start screen has started the machine screen again. */
    boolean machineScreenStarted() {
        Intent intent;
        while ((intent = shadowOf(main.get()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(ConnectionActivity_.class.getName())) {
                return true;
            }
        }
        return false;
    }

    View root() {
        return activity.getWindow().getDecorView();
    }

    View find(String text) {
        return AppDriver.findText(root(), text);
    }

    View require(final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(text) != null;
            }
        });
        return find(text);
    }

    /** Waits for the toast that an operation posts to the main thread when it has finished. */
    void requireToast(final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The view in the rows of the machine's tree (not in a weld data view) that shows the text. */
    View inTree(final String text) throws Exception {
        final ListView list = first(activity.connectionView, ListView.class);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.findText(list, text) != null;
            }
        });
        return AppDriver.findText(list, text);
    }

    /** A finger tap in the middle of the view that shows the text. */
    void tap(String text) throws Exception {
        tap(require(text));
    }

    /** A tap in the middle of the view, in whatever window shows it (the screen, a dialog). */
    void tap(View target) {
        View window = target.getRootView();
        frame(window);
        float[] p = centre(window, target);
        long now = SystemClock.uptimeMillis();
        dispatch(window, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        dispatch(window, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
        settle();
    }

    /** A finger swipe to the left over the row that shows the text. */
    void swipeLeft(String text) throws Exception {
        float[] p = centre(root(), require(text));
        float x = root().getWidth() - 10;
        float step = (x - 10) / 20;
        long now = SystemClock.uptimeMillis();
        dispatch(root(), MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, p[1], 0));
        for (int i = 1; i <= 20; i++) {
            dispatch(root(), MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x - i * step, p[1], 0));
        }
        dispatch(root(), MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, 10, p[1], 0));
        settle();
        frame();
    }

    /**
     * Drags the value thumb of the slider to the value (as drawn by the slider), in small steps,
     * a display frame apart (the screen is laid out again between them, as on a phone).
     */
    void drag(Slider slider, double value) throws Exception {
        Method toPixel = Slider.class.getDeclaredMethod("valueToPixel", double.class);
        toPixel.setAccessible(true);
        float from = (Float) toPixel.invoke(slider, slider.getValue().doubleValue());
        float to = (Float) toPixel.invoke(slider, value);
        int[] r = new int[2];
        root().getLocationInWindow(r);
        int[] t = new int[2];
        slider.getLocationInWindow(t);
        float x = t[0] - r[0];
        float y = t[1] - r[1] + 5;
        long now = SystemClock.uptimeMillis();
        dispatch(root(), MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x + from, y, 0));
        for (int i = 1; i <= 10; i++) {
            dispatch(root(), MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x + from + (to - from) * i / 10f, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        dispatch(root(), MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x + to, y, 0));
        settle();
    }

    /** Picks the row with the text in the dialog that a chooser opened. */
    void choose(String option) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(AppDriver.findText(dialog, option));
    }

    /**
     * Draws the window once, as the display does on each frame: scrolling views (the swipe pagers)
     * move on while they are drawn.
     */
    void frame() {
        frame(root());
    }

    private static void frame(View window) {
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        AppDriver.idle();
    }

    /** The nearest view of the given class that holds the view (a parameter row, ...). */
    static <T extends View> T parent(View view, Class<T> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return type.cast(view);
    }

    /**
     * Opens the drawer with the Menu button and taps the entry. Drawing a frame lets the drawer
     * slide in (and out again after the entry), as it does on the display.
     */
    void menu(String entry) throws Exception {
        tap("Menu");
        frame();
        tap(entry);
        frame();
    }

    /** The confirm (or cancel) button of the confirmation dialog on top. */
    void confirm() throws Exception {
        tap(requireId(R.id.confirmButton));
    }

    void cancel() throws Exception {
        tap(requireId(R.id.cancelButton));
    }

    View requireId(final int id) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View v = root().findViewById(id);
                return v != null && v.isShown();
            }
        });
        return root().findViewById(id);
    }

    /** The row (a direct child of the list) that holds the view. */
    static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The first view of the given class inside the row that holds the view. */
    static <T extends View> T inRow(View view, Class<T> type) {
        return first(rowOf(view), type);
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    <T> T service(Class<T> type) {
        return ((ArcMobileControlApplication) activity.getApplication()).getGraph(activity.graphId).get(type);
    }

    static Parameter parameter(ParameterList list, String name) {
        for (ParameterGroup group : list.getGroups()) {
            for (Parameter parameter : group.getParameters()) {
                if (parameter.getName().toString().equals(name)) {
                    return parameter;
                }
            }
        }
        throw new AssertionError("No parameter " + name);
    }

    /** Lets a second of the main thread's time pass, for animations (the drawer, the pager). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void waitFor(Callable<Boolean> condition) throws Exception {
        AppDriver.waitFor(condition);
    }

    private static float[] centre(View window, View target) {
        int[] r = new int[2];
        window.getLocationInWindow(r);
        int[] t = new int[2];
        target.getLocationInWindow(t);
        return new float[] {t[0] - r[0] + target.getWidth() / 2f, t[1] - r[1] + target.getHeight() / 2f};
    }

    /**
     * Touch input puts the window in touch mode first, as Android's input pipeline does (the
     * host's dispatch skips it): without it, lists keep a selection and take the focus back.
     */
    private static void dispatch(View window, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !window.isInTouchMode()) {
            try {
                Method ensureTouchMode = window.getParent().getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
                ensureTouchMode.setAccessible(true);
                ensureTouchMode.invoke(window.getParent(), true);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        window.dispatchTouchEvent(event);
        event.recycle();
    }
}
