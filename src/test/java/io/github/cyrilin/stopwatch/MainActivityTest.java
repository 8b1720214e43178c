/*
 * Drives MainActivity under Robolectric. start sets it up and routes the test Uri to an in-memory
 * stream, and click presses views and runs the looper. Each test compares one string joining
 * buttons, time, lap count or notice with the expected state. The tests cover the toolbar,
 * stopwatch, laps, reset with store review, CSV saving, the interpolator and delayed transitions.
 */
package io.github.cyrilin.stopwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import app.Lap;
import app.transition.*;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity a;
    Intent data = new Intent().setData(Uri.parse("content://laps"));
    int closed;
    /**
     * close only counts, so the written bytes stay readable and each close the activity makes
     * shows in closed.
     */
    ByteArrayOutputStream file = new ByteArrayOutputStream() {
        public void close() {
            closed++;
        }
    };

    MainActivity start() {
        a = controller.setup().get();
        shadowOf(a.getContentResolver()).registerOutputStream(data.getData(), file);
        return a;
    }

    /**
     * Each view is clicked, then 40 ms of real time passes and the looper runs. The result joins
     * the start label, lap label, time text and lap count, for example Start Reset 00:00.000 0
     * before any click.
     */
    String click(View... views) throws Exception {
        for (View view : views) {
            view.performClick();
            Thread.sleep(40);
            idle(0);
        }
        return a.startButton.getText() + " " + a.lapButton.getText() + " " + a.timeText.getText() + " " + a.laps.size();
    }

    /**
     * Runs the looper in 20 ms steps, millis / 20 + 1 of them, so idle(0) still runs one step and
     * idle(2500) runs 126.
     */
    void idle(long millis) {
        for (long step = 0; step <= millis; step += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    Toolbar toolbar() {
        return a.findViewById(R.id.toolbar);
    }

    Intent save() {
        toolbar().getMenu().performIdentifierAction(R.id.save, 0);
        idle(0);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The notice is the content frame's second child, as Notice.show adds it after the layout.
     */
    String notice() {
        return ((TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(1)).getText().toString();
    }

    @Test
    public void opensScreenUnlessThemeHasActionBar() throws Exception {
        start();
        Menu menu = toolbar().getMenu();
        assertEquals("Stopwatch Save 1", toolbar().getTitle() + " " + menu.getItem(0) + " " + menu.size());
        assertEquals("Start Reset 00:00.000 0", click());
        var themed = Robolectric.buildActivity(MainActivity.class);
        themed.get().setTheme(android.R.style.Theme_Material_Light);
        assertThrows(IllegalStateException.class, themed::create);
    }

    @Test
    public void startStopResumes() throws Exception {
        assertTrue(click(start().startButton).matches("Stop Lap 00:.*[1-9].* 0"));
        assertTrue(click(a.startButton).startsWith("Start Reset"));
        // elapsedBase keeps what ran before the stop. Resuming must build on it, so 40 ms later
        // elapsedTime is at least that plus 40.
        long total = a.elapsedBase;
        click(a.startButton);
        assertTrue(total > 0 && a.elapsedTime >= total + 40);
        // Shifting startTime back 3600000 ms, one hour, makes the tick show 1:00:00, and the lap
        // click records lap 1.
        a.startTime -= 3600000;
        assertTrue(click(a.lapButton).matches("Stop Lap 1:00:00\\.\\d+ 1"));
    }

    @Test
    public void lapsGoOnTop() throws Exception {
        click(start().startButton, a.lapButton, a.lapButton);
        Lap first = (Lap) a.lapAdapter.getItem(1);
        // Item 0 must be lap 2, and lap 1's lap time must equal its total time, since it is
        // measured from the start.
        assertEquals("2 " + first.totalTime, ((Lap) a.lapAdapter.getItem(0)).number + " " + first.lapTime);
    }

    @Test
    public void resetWithoutStoreLogsReviewError() throws Exception {
        click(start().startButton, a.lapButton, a.startButton);
        // The lap button now acts as Reset: laps clear, time is zero, and the list's visibility is
        // 4, View.INVISIBLE.
        assertEquals("Start Reset 00:00.000 0 4", click(a.lapButton) + " " + a.lapListView.getVisibility());
        String error = ShadowLog.getLogsForTag("ReviewListener").get(0).throwable.getMessage();
        assertTrue(error.matches("-1: Review Error\\(-1\\): The Play Store app is .*#PLAY_STORE_NOT_FOUND\\)"));
    }

    @Test
    public void resetWithStoreLaunchesReviewScreen() throws Exception {
        ComponentName store = new ComponentName("com.android.vending", "Review");
        var app = shadowOf(start().getApplication());
        var packages = shadowOf(a.getPackageManager());
        packages.addServiceIfNotPresent(store);
        packages.addIntentFilterForService(store, new IntentFilter("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE"));
        app.setComponentNameAndServiceForBindService(store, new store.ReviewService(a));
        click(a.lapButton);
        assertEquals("com.android.vending.REVIEW 1", app.getNextStartedActivity().getAction() + " " + app.getUnboundServiceConnections().size());
    }

    @Test
    public void saveWithoutLapsShowsPassingNotice() {
        start();
        assertNull(save());
        assertEquals("No lap data", notice());
        // 2500 ms is past the notice's 2000 ms removal, leaving only the layout in the content
        // frame.
        idle(2500);
        assertEquals(1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void savesLapsOldestFirstOnceStarted() throws Exception {
        click(start().startButton, a.lapButton, a.lapButton);
        Intent picker = save();
        shadowOf(a).receiveResult(picker, 0, null);
        controller.pause().stop();
        // An OK result arriving while stopped is held, so the file is still empty below;
        // restarting then delivers it, and the CSV is written oldest lap first and closed once.
        shadowOf(a).receiveResult(picker, -1, data);
        assertEquals("lapList.csv", file + picker.getStringExtra(Intent.EXTRA_TITLE));
        controller.start();
        String csv = file.toString();
        assertTrue(csv.matches("Lap No.,Lap time,Total time\n1,.*\n2,.*\n"));
        assertEquals("2 saved 1", ((Lap) a.laps.get(0)).number + " " + notice() + " " + closed);
        file.reset();
        // 1000 is outside the registry's codes, which start at 0x10000, so the result passes it
        // by. The same CSV must be written again and closed a second time.
        a.onActivityResult(1000, -1, data);
        assertEquals(csv + 2, file.toString() + closed);
    }

    @Test
    public void defaultInterpolatorRises() {
        String curve = "";
        // 0.25 is exact in float, so five samples are taken, ending at t = 1; the 15 and 85 are
        // symmetric about 50.
        for (float t = 0; t <= 1; t += 0.25f) {
            curve += Math.round(app.motion.MotionDefaults.defaultInterpolator.getInterpolation(t) * 100) + " ";
        }
        assertEquals("0 15 50 85 100 ", curve);
    }

    @Test
    public void delayedTransitionFadesOutMovesThenFadesIn() {
        ViewGroup root = start().findViewById(R.id.root);
        ShadowChoreographer.setPaused(true);
        View time = a.timeText, list = a.lapListView;
        list.setVisibility(View.INVISIBLE);
        int top = a.startButton.getTop();
        TransitionManager.beginDelayedTransition(new FrameLayout(a), null);
        TransitionManager.beginDelayedTransition(root, null);
        TransitionManager.beginDelayedTransition(root, null);
        time.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        // 40 ms in, the button keeps its old top, the time view stays VISIBLE (0) to fade out, the
        // list is at alpha 0 to fade in, and nothing is pending.
        idle(20);
        var running = (java.util.List) TransitionManager.getRunningTransitions().get(root);
        assertEquals(top + " 0 0.0 1 0", a.startButton.getTop() + " " + time.getVisibility() + " " + list.getTransitionAlpha() + " " + running.size()
                + " " + TransitionManager.pendingViews.size());
        // About 2 s later all has ended: the button sits higher, the time view is GONE (8) and
        // both alphas are back at 1.
        idle(2000);
        assertTrue(running.isEmpty() && a.startButton.getTop() < top);
        assertEquals("8 1.0 1.0", time.getVisibility() + " " + time.getTransitionAlpha() + " " + list.getTransitionAlpha());
    }
}
