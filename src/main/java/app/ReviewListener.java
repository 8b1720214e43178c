/*
 * Handles the finished review request. On success, the task's result, a PendingIntent, goes to the
 * ReviewClient kept in holder to open the review screen. On failure, the exception is only logged
 * under the ReviewListener tag.
 */
package app;

import common.Holder;
import io.github.cyrilin.stopwatch.MainActivity;
import review.ReviewClient;
import tasks.ResultTask;

public class ReviewListener implements tasks.OnCompleteListener {
    public MainActivity activity;
    public Holder holder;

    public ReviewListener(MainActivity activity, Holder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    public void onComplete(ResultTask task) {
        if (task.exception == null) {
            ((ReviewClient) holder.target).launchReviewFlow(activity, (android.app.PendingIntent) task.result);
        } else {
            android.util.Log.e("ReviewListener", "Review request failed", task.exception);
        }
    }
}
