/*
 * Runs a stopwatch screen with a start/stop button and a lap/reset button that share one click
 * handler, which branches on the running flag. Starting spawns a worker thread that posts a UI
 * task every 16 ms until the flag flips back. Laps are kept newest-first in a linked list shown
 * through an adapter. The options menu launches a create-document request, and writeLapsToFile
 * writes the laps as CSV, oldest first. Resetting also asks a review client for an in-app review
 * and hands the resulting task to a listener.
 */
package io.github.cyrilin.stopwatch;

import common.Holder;

import ui.UiTask;

import callback.ResultCallback;

import service.Logger;
import service.ServiceConnector;

import app.Lap;
import app.LapAdapter;
import app.ReviewListener;

import actionbar.ActionBarBase;

import support.IntentContract;

import activity.ResultRegistry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import result.LifecycleContainer;
import result.ResultLauncher;
import result.ResultObserver;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.ContextReadyListener;
import compat.DecorBar;
import compat.StateSaver;
import compat.ToolbarBar;

import savedstate.StateRegistry;

import notice.Notice;

import review.ReviewClient;
import review.ReviewException;
import review.ReviewRunnable;

import reviewmodel.ReviewErrors;

import tasks.ResultTask;
import tasks.TaskSource;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class MainActivity extends CompatActivity implements View.OnClickListener, Runnable {
    /**
     * Milliseconds accumulated before the current run; set to elapsedTime on stop and used on
     * start to back-date startTime.
     */
    public long elapsedBase;
    /**
     * Chosen so that the current time minus startTime gives the total elapsed time: with
     * elapsedBase 5000 and a start at time 100000, startTime is 95000, and one second later the
     * difference is 6000.
     */
    public long startTime;
    /**
     * Latest elapsed milliseconds, read when stopping and when recording a lap, and zeroed on
     * reset.
     */
    public long elapsedTime;
    /**
     * elapsedTime at the previous lap, so each lap's duration is the difference from it.
     */
    public long lastLapTime;
    /**
     * Counts laps since the last reset, so the first lap gets number 1.
     */
    public int lapCount;
    public Button startButton;
    // true while the stopwatch is stopped
    public volatile Boolean running = true;
    public Button lapButton;
    public TextView timeText;
    public ListView lapListView;
    /**
     * Newest lap at index 0, because laps are inserted at the front.
     */
    public LinkedList laps;
    public LapAdapter lapAdapter;
    public Lap currentLap;
    /**
     * Bound to the main looper so that tasks posted from the worker thread run on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    // Elapsed time: in UTC, with whole hours in front.
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss.SSS", Locale.JAPAN) {
        {
            // Formatting elapsed milliseconds as a UTC date keeps the local time-zone offset out
            // of the minutes and seconds.
            setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public StringBuffer format(Date elapsed, StringBuffer text, FieldPosition position) {
            // 3600000 ms is one hour; since mm wraps every hour, whole hours are prefixed. For
            // example, 3725000 ms becomes "1:02:05.000".
            long hours = elapsed.getTime() / 3600000;
            return super.format(elapsed, hours > 0 ? text.append(hours + ":") : text, position);
        }
    };
    /**
     * Registered in the constructor, before the lifecycle starts.
     */
    public final ResultLauncher saveLauncher;
    /**
     * Used as the insertion index in laps.add, putting each new lap at the front.
     */
    public static final int NONE = 0;

    /**
     * Registers a saved-state provider and a context-ready listener, then registers the save
     * launcher by hand against the activity's result registry.
     */
    public MainActivity() {
        ((StateRegistry) savedStateRegistryController.registry).registerProvider("androidx:appcompat", new StateSaver(this));
        addOnContextAvailableListener(new ContextReadyListener(this));
        // Registers the launcher used to save the lap list
        IntentContract contract = new IntentContract(2);
        ResultCallback callback = new ResultCallback(this);
        ResultRegistry registry = resultRegistry;
        // An incrementing counter gives each registration its own key.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LifecycleRegistry lifecycle = lifecycleRegistry;
        // Registration is refused once the lifecycle reaches STARTED; the constructor runs before
        // that, so normal construction passes.
        if (lifecycle.state.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        // An existing container for the key is reused; otherwise a new one wraps this lifecycle.
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, key, callback, contract);
        // The observer is tracked both by the lifecycle and by the container, and the container is
        // stored under the key.
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        saveLauncher = new ResultLauncher(registry, key, contract);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The checks short-circuit in order, so a write is attempted only for request 1000, an OK
        // result and a non-null URI, and the notice appears only when the write returns true.
        if (requestCode == 1000 && resultCode == RESULT_OK && intent.getData() != null && writeLapsToFile(intent.getData())) {
            Notice.make(findViewById(R.id.root), "saved").show();
        }
    }

    @Override
    public void onClick(View v) {
        // running is true while stopped, so this branch handles Start and Reset.
        if (running) {
            if (startButton.equals(v)) {
                startButton.setText(R.string.stop);
                lapButton.setText(R.string.lap);
                // Cleared before the thread starts, because run() loops only while running is
                // false.
                running = false;
                new Thread(this).start();
                startTime = System.currentTimeMillis() - elapsedBase;
            } else if (lapButton.equals(v)) {
                elapsedBase = 0;
                lapCount = 0;
                timeText.setText(timeFormat.format(0));
                lastLapTime = 0;
                elapsedTime = 0;
                laps.clear();
                lapAdapter.clear();
                // INVISIBLE hides the emptied list but keeps its space.
                lapListView.setVisibility(View.INVISIBLE);
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when there is no application context.
                Context context = applicationContext == null ? this : applicationContext;
                ReviewClient client = new ReviewClient(context);
                Holder reviewManager = new Holder(client);
                ReviewClient reviewClient = (ReviewClient) reviewManager.target;
                Logger logger = ReviewClient.logger;
                logger.log("requestInAppReview (%s)", new Object[]{reviewClient.packageName});
                ResultTask task;
                // Without a service connector, the task is completed at once with an error whose
                // code is -1.
                if (reviewClient.connector == null) {
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore",
                                Logger.format(logger.tag, "Play Store app is either not installed or not the official version", new Object[0]));
                    }
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrors.messages;
                    // When the code has no entry in the messages map, the detail after "Review
                    // Error(-1): " is empty.
                    String message = "-1: "
                            .concat(String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                            !messages.containsKey(errorCode) ? ""
                            : (String) messages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrors.codeNames.get(errorCode) + ")"));
                    ReviewException exception = new ReviewException(message);
                    task = new ResultTask();
                    // Completion is set under the task lock, and checkNotComplete guards against
                    // completing twice.
                    synchronized (task.lock) {
                        task.checkNotComplete();
                        task.complete = true;
                        task.exception = exception;
                    }
                    // Listeners are flushed after the lock is released.
                    task.listeners.flush(task);
                } else {
                    TaskSource source = new TaskSource();
                    ServiceConnector connector = reviewClient.connector;
                    ReviewRunnable request = new ReviewRunnable(reviewClient, source, source, 0);
                    // The pending task and its completion handler are registered together under
                    // the connector lock.
                    synchronized (connector.lock) {
                        connector.pendingTasks.add(source);
                        source.task.addOnCompleteListener(new Holder(connector, 5, source));
                    }
                    synchronized (connector.lock) {
                        // The counter rises on every request, so a value above zero means an
                        // earlier request, which is logged as already connected.
                        if (connector.requestCount.getAndIncrement() > 0) {
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d("PlayCore", Logger.format(connector.logger.tag, "Already connected to the service.", new Object[0]));
                            }
                        }
                    }
                    // The request runs on the connector's handler rather than on the UI thread.
                    connector.getHandler().post(new ReviewRunnable(connector, source, request, 1));
                    task = source.task;
                }
                // ReviewListener receives the outcome from either branch, together with the holder
                // wrapping the client.
                task.addOnCompleteListener(new ReviewListener(this, reviewManager));
            }
        } else if (startButton.equals(v)) {
            startButton.setText(R.string.start);
            lapButton.setText(R.string.reset);
            elapsedBase = elapsedTime;
            running = true;
        } else if (lapButton.equals(v)) {
            ++this.lapCount;
            // With elapsedTime 65000 and lastLapTime 40000, the lap shows "00:25.000" and the
            // total shows "01:05.000".
            String lapTime = this.timeFormat.format(this.elapsedTime - this.lastLapTime);
            String totalTime = this.timeFormat.format(this.elapsedTime);
            this.currentLap = new Lap(this.lapCount, lapTime, totalTime);
            this.lapListView.setVisibility(View.VISIBLE);
            this.laps.add(NONE, this.currentLap);
            this.lapAdapter.notifyDataSetChanged();
            this.lastLapTime = this.elapsedTime;
        }

    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.activity_main);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        CompatDelegate delegate = getDelegate();
        if (delegate.host instanceof Activity) {
            delegate.ensureSubDecor();
            ActionBarBase actionBar = delegate.actionBar;
            // A toolbar cannot replace an action bar that the window decor already supplies.
            if (actionBar instanceof DecorBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The old bar is destroyed and the menu inflater is dropped, so both are rebuilt for
            // the toolbar.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.destroy();
            }
            delegate.actionBar = null;
            if (myToolbar != null) {
                Object host = delegate.host;
                // The title comes from the activity when the host is one, otherwise from the
                // delegate.
                ToolbarBar toolbarBar = new ToolbarBar(myToolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
                myToolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            delegate.invalidateOptionsMenu();
        }
        ActionBarBase supportActionBar = getSupportActionBar();
        // Fails fast if no action bar was installed.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.configureDisplay();
        this.startButton = this.findViewById(R.id.start);
        this.startButton.setOnClickListener(this);
        this.lapButton = this.findViewById(R.id.lap);
        this.lapButton.setOnClickListener(this);
        this.timeText = this.findViewById(R.id.time);
        // Shows "00:00.000" before the first start.
        this.timeText.setText(this.timeFormat.format(0));
        this.lapListView = this.findViewById(R.id.laps);
        this.laps = new LinkedList();
        this.lapAdapter = new LapAdapter(this, this.laps);
        this.lapListView.setAdapter(this.lapAdapter);
        Log.d("sample_module", "output on sample module");
    }

    @Override
    public final void run() {
        while(!this.running) {
            try {
                Thread.sleep(16L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt sets running to true, so the loop posts one more task and then
                // exits.
                this.running = true;
            }

            this.uiHandler.post(new UiTask(5, this));
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handles every menu item: with no laps it shows a notice and defers to the default
        // handling; otherwise it asks for a document to create.
        if (this.laps.size() == 0) {
            Notice.make(this.findViewById(R.id.root), "No lap data").show();
            return super.onOptionsItemSelected(item);
        } else {
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.setType("text/*");
            intent.putExtra("android.intent.extra.TITLE", "lapList.csv");
            this.saveLauncher.launch(intent);
            return true;
        }
    }

    /**
     * Returns true after writing a header row and one CSV row per lap, or false on an IOException;
     * try-with-resources closes the stream.
     */
    public final boolean writeLapsToFile(Uri uri) {
        try (OutputStream stream = this.getContentResolver().openOutputStream(uri)) {
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
            writer.write(this.getResources().getString(R.string.lap_number) + "," + this.getResources().getString(R.string.lap_time) + "," + this.getResources().getString(R.string.total_time));
            writer.newLine();
            // Reversed so rows run from lap 1 upward, since the list stores the newest lap first.
            Collections.reverse(this.laps);

            try {
                for (Lap lap : (LinkedList<Lap>) this.laps) {
                    writer.write(lap.number + "," + lap.lapTime + "," + lap.totalTime);
                    writer.newLine();
                }

                writer.flush();
            } finally {
                // Restores newest-first order even if a write throws, so the displayed list is
                // unaffected.
                Collections.reverse(this.laps);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }
}
