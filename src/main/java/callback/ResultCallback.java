/*
 * Gets the Uri chosen for saving. A null Uri does nothing; otherwise the laps are written there,
 * and only a true result from writeLapsToFile shows the saved notice.
 */
package callback;

import io.github.cyrilin.stopwatch.*;

public class ResultCallback {
    public MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onActivityResult(android.net.Uri uri) {
        if (uri != null && activity.writeLapsToFile(uri)) {
            notice.Notice.make(activity.findViewById(R.id.root), "saved").show();
        }
    }
}
