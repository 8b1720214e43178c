// Stand-in for the store review library's client.
package review;

import android.app.PendingIntent;
import android.content.*;
import service.*;

public class ReviewClient {
    public static Logger logger = new Logger("ReviewService");
    public String packageName;
    public ServiceConnector connector;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
        if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            connector = new ServiceConnector(context, logger, intent);
        }
    }

    /**
     * Returns nothing, where the library's launchReviewFlow returns a Task to listen on.
     */
    public void launchReviewFlow(android.app.Activity activity, PendingIntent reviewInfo) {
        try {
            reviewInfo.send(activity, 0, null);
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }
}
