// Stand-in for the store review library's steps: 0 asks the service for a review, 1 binds and runs that.
package review;

import tasks.TaskSource;

public class ReviewRunnable implements Runnable {
    public Object target;
    public TaskSource source;
    public Object arg;
    public int kind;

    public ReviewRunnable(Object target, TaskSource source, Object arg, int kind) {
        this.target = target;
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    public void run() {
        if (kind == 1) {
            ((service.ServiceConnector) target).execute((Runnable) arg);
        } else {
            ReviewClient client = (ReviewClient) target;
            source.setResult(((store.ReviewService) client.connector.service).requestReview(client.packageName));
        }
    }
}
