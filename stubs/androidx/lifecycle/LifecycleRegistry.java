// Stand-in for the lifecycle library's LifecycleRegistry.
package androidx.lifecycle;

import result.ResultObserver;
import java.util.ArrayList;

public class LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public ArrayList observers = new ArrayList();

    public void addObserver(ResultObserver observer) {
        // Unlike the library, adding an observer does not replay states already reached.
        observers.add(observer);
    }

    public void moveTo(Lifecycle.State state) {
        this.state = state;
        for (Object observer : observers) {
            ((ResultObserver) observer).onStateChanged(state);
        }
    }
}
