// Stand-in for AppCompat's saved-state provider.
package compat;

import android.os.Bundle;

public class StateSaver {
    public CompatActivity activity;

    public StateSaver(CompatActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        // AppCompat's delegate fills this bundle itself.
        state.putCharSequence("title", activity.getDelegate().title);
        return state;
    }
}
