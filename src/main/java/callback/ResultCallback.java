package callback;

import io.github.cyrilin.stopwatch.MainActivity;

public class ResultCallback {
    public MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onActivityResult(android.net.Uri uri) {
        if (uri != null && activity.writeLapsToFile(uri)) {
            notice.Notice.make(activity.findViewById(2131231094), "saved").show();
        }
    }
}
