// Stand-in for the saved-state library's registry.
package savedstate;

import android.os.Bundle;
import compat.StateSaver;
import java.util.HashMap;

public class StateRegistry {
    public HashMap providers = new HashMap();
    public Bundle restoredState;

    public void registerProvider(String key, StateSaver provider) {
        // A repeated key silently replaces the provider, while AndroidX SavedStateRegistry throws
        // instead.
        providers.put(key, provider);
    }

    public void save(Bundle outState) {
        for (Object key : providers.keySet()) {
            outState.putBundle((String) key, ((StateSaver) providers.get(key)).saveState());
        }
    }

    public Bundle getRestoredState(String key) {
        return restoredState == null ? null : restoredState.getBundle(key);
    }
}
