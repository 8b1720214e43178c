// Stand-in for the lifecycle library's LifecycleRegistry.
package androidx.lifecycle;

import result.ResultObserver;
import java.util.ArrayList;

public class t_2 {
    public m_2 c = m_2.INITIALIZED;
    public ArrayList observers = new ArrayList();

    public void a(ResultObserver observer) {
        observers.add(observer);
    }

    public void moveTo(m_2 state) {
        c = state;
        for (Object observer : observers) {
            ((ResultObserver) observer).onStateChanged(state);
        }
    }
}
