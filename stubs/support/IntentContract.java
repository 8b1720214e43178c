// Stand-in for the activity-result library's contracts.
package support;

import android.content.Intent;

public class IntentContract {
    public IntentContract(int kind) {
        // Kind 2, the only one, starts the Intent it is given.
    }

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public android.net.Uri parseResult(int resultCode, Intent data) {
        return resultCode == android.app.Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
