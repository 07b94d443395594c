package com.raldezo.cbaapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import directory.DirectoryService;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the directory service stand-in for each test class and points the app's HTTP at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class DirectoryTest {
    static DirectoryService service;

    @BeforeClass
    public static void startService() throws Exception {
        service = new DirectoryService();
    }

    @Before
    public void useService() {
        service.useAsProxy();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    /** Runs the main looper until the condition holds, as the request threads deliver. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.mainProgress.getVisibility() == View.GONE);
        return activity;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view that a list's adapter makes for the position. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static View shown(ViewGroup frame) {
        return frame.getChildAt(frame.getChildCount() - 1);
    }
}
