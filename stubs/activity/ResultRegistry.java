// Stand-in for the activity-result library's registry.
package activity;

import android.app.*;
import android.content.Intent;
import result.*;
import java.util.*;

public class ResultRegistry {
    public Activity activity;
    public LinkedHashMap lifecycleContainers = new LinkedHashMap();
    public HashMap keyToCode = new HashMap();
    public HashMap codeToKey = new HashMap();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        // Above 0xFFFF, clear of the codes an app picks by hand.
        Integer code = 0x10000 + keyToCode.size();
        keyToCode.put(key, code);
        codeToKey.put(code, key);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Object key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        LifecycleContainer container = (LifecycleContainer) lifecycleContainers.get(key);
        // Only the first observer gets the result; the library's registry keeps a result pending
        // when no callback is registered.
        ResultObserver observer = (ResultObserver) container.observers.get(0);
        observer.held = new Instrumentation.ActivityResult(resultCode, data);
        observer.onStateChanged(container.lifecycle.state);
        return true;
    }
}
