// Stand-in for the activity-result library's holder of a key's lifecycle.
package result;

import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;

public class LifecycleContainer {
    public LifecycleRegistry lifecycle;
    public ArrayList observers = new ArrayList();

    public LifecycleContainer(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
