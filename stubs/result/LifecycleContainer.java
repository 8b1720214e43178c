// Stand-in for the activity-result library's holder of a key's lifecycle.
package result;

import androidx.lifecycle.t_2;
import java.util.ArrayList;

public class LifecycleContainer {
    public t_2 lifecycle;
    public ArrayList observers = new ArrayList();

    public LifecycleContainer(t_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
