/*
 * Drives the Main stopwatch activity under Robolectric, building a fresh activity before each test
 * and clicking its views by id. Times are checked without real waiting: runFor moves the shadow
 * system clock and runs queued main-looper tasks until the timer text changes. The ad tests count
 * log lines that the stub ad classes write.
 */
package com.calnoren.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Lap rows in filling order; lap n lands in ROWS[n-1], and a sixth lap wraps back to the first
     * row.
     */
    private static final int[] ROWS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};
    private ActivityController<Main> controller;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so views exist and the ads
        // are requested before any test step.
        controller = Robolectric.buildActivity(Main.class).setup();
    }

    private TextView view(int id) {
        return controller.get().findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void assertRowsHidden() {
        for (int row : ROWS) {
            assertEquals(View.INVISIBLE, view(row).getVisibility());
        }
    }

    // The watch reposts at once, so run tasks one by one until the timer changes.
    private String runFor(long millis) {
        String before = text(R.id.timerValue);
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        // Gives up after nine tasks, so a watch that no longer ticks returns unchanged text
        // instead of looping forever.
        for (int n = 0; n < 9 && text(R.id.timerValue).equals(before); n++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return text(R.id.timerValue);
    }

    @Test
    public void launchShowsStoppedWatchWithoutLaps() {
        assertEquals("00:00:00", text(R.id.timerValue));
        assertRowsHidden();
    }

    @Test
    public void startStopRunsTheWatchAndBanksTheTime() {
        click(R.id.startButton);
        assertEquals(View.GONE, view(R.id.button2).getVisibility());
        assertEquals(R.drawable.stop, shadowOf(view(R.id.startButton).getBackground()).getCreatedFromResId());
        // 75250 ms is 1 minute, 15 seconds and 250 ms, shown as minutes:seconds:millis.
        assertEquals("1:15:250", runFor(75250));
        click(R.id.startButton);
        assertEquals(View.VISIBLE, view(R.id.button2).getVisibility());
        assertEquals(R.drawable.start, shadowOf(view(R.id.startButton).getBackground()).getCreatedFromResId());
        click(R.id.startButton);
        // The banked 75250 ms plus 750 more gives 76000 ms, shown as 1:16:000.
        assertEquals("1:16:000", runFor(750));
        controller.destroy();
        // Once the activity is destroyed, advancing the clock no longer changes the text.
        assertEquals("1:16:000", runFor(1000));
    }

    @Test
    public void lapsFillTheRowsInTurnOnlyWhileRunning() {
        click(R.id.button1);
        assertEquals("1st Press 'Start'", ShadowToast.getTextOfLatestToast());
        assertRowsHidden();
        click(R.id.startButton);
        // The clock is not moved between lap clicks, so each of the five laps records this same
        // time.
        String time = runFor(1000);
        for (int n = 0; n < 5; n++) {
            click(R.id.button1);
            assertEquals(View.VISIBLE, view(ROWS[n]).getVisibility());
            assertEquals("LAP " + (n + 1) + ": " + time, text(ROWS[n]));
        }
        time = runFor(1000);
        click(R.id.button1);
        assertEquals("LAP 1: " + time, text(R.id.textView1));
    }

    @Test
    public void resetClearsTheTimeAndLaps() {
        click(R.id.startButton);
        runFor(5000);
        click(R.id.button1);
        click(R.id.startButton);
        click(R.id.button2);
        assertEquals("00:00:00", text(R.id.timerValue));
        assertRowsHidden();
        click(R.id.startButton);
        assertEquals("0:01:000", runFor(1000));
        click(R.id.button1);
        assertEquals("LAP 1: 0:01:000", text(R.id.textView1));
    }

    @Test
    public void launchLoadsTheBanner() {
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void launchShowsTheInterstitialOnceLoaded() {
        // The stub interstitial logs once per show() call, so this checks it was shown exactly
        // once.
        assertEquals(1, ShadowLog.getLogsForTag("PublisherInterstitialAd").size());
    }
}
