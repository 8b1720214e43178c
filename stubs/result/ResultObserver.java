// Stand-in for the activity-result library's observer of a key.
package result;

import activity.ResultRegistry;
import android.app.Instrumentation;
import androidx.lifecycle.Lifecycle;
import callback.ResultCallback;
import support.IntentContract;

public class ResultObserver {
    public ResultCallback callback;
    public IntentContract contract;
    public Instrumentation.ActivityResult held;

    /**
     * Registry and key go unused; the library's observer unregisters the key on destroy.
     */
    public ResultObserver(ResultRegistry registry, String key, ResultCallback callback, IntentContract contract) {
        this.callback = callback;
        this.contract = contract;
    }

    public void onStateChanged(Lifecycle.State state) {
        if (state.compareTo(Lifecycle.State.STARTED) >= 0 && held != null) {
            callback.onActivityResult(contract.parseResult(held.getResultCode(), held.getResultData()));
            held = null;
        }
    }
}
