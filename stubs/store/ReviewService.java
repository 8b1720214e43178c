// Stand-in for the store app's review service, missing here; a test installs it in the host.
package store;

import android.app.PendingIntent;
import android.content.Intent;

public class ReviewService extends android.os.Binder {
    public android.content.Context context;

    public ReviewService(android.content.Context context) {
        this.context = context;
    }

    public PendingIntent requestReview(String packageName) {
        Intent screen = new Intent("com.android.vending.REVIEW").putExtra("package", packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE);
    }
}
