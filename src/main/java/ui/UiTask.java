/*
 * Each run sets the activity's elapsed time to now minus startTime, in milliseconds, and shows it
 * through timeFormat. Moving startTime back 3600000 ms therefore shows one hour.
 */
package ui;

import io.github.cyrilin.stopwatch.MainActivity;

public class UiTask implements Runnable {
    public Object target;

    public UiTask(int kind, Object target) {
        // Kind 5, the only one, is the stopwatch's tick.
        this.target = target;
    }

    public void run() {
        MainActivity activity = (MainActivity) target;
        activity.elapsedTime = System.currentTimeMillis() - activity.startTime;
        activity.timeText.setText(activity.timeFormat.format(activity.elapsedTime));
    }
}
