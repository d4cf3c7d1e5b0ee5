package com.welsatix.arcmobilecontrol.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimSmoke {
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }
    static void shot(android.app.Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream os = new FileOutputStream("target/screenshots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
    }
    @Test
    public void sim() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View item = find(main.get().getWindow().getDecorView(), "Simulation");
        System.out.println("item " + item);
        ((View) item.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do { next = shadowOf(main.get()).getNextStartedActivity(); System.out.println("next " + next); }
        while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().endsWith("ConnectionActivity_")));
        ActivityController<ConnectionActivity_> c = Robolectric.buildActivity(ConnectionActivity_.class, next).setup();
        for (int i = 0; i < 40; i++) { Thread.sleep(250); shadowOf(Looper.getMainLooper()).idle(); }
        shot(c.get(), "sim1");
        File log = new File(android.os.Environment.getExternalStorageDirectory(), "Welsatix/logs/setup_panel.log");
        java.nio.file.Files.copy(log.toPath(), new File("target/sim.log").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
