// Stand-in for AppCompat's context listener.
package compat;

import android.os.Bundle;

public class ContextReadyListener {
    public CompatActivity activity;

    public ContextReadyListener(CompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable() {
        Bundle state = activity.savedStateRegistryController.registry.getRestoredState("androidx:appcompat");
        if (state != null) {
            // AppCompat passes this bundle to its delegate's onCreate instead.
            activity.getDelegate().title = state.getCharSequence("title");
        }
    }
}
