// Stand-in for the store library's callbacks; kind 5 drops a finished request.
package common;

import tasks.*;

public class Holder implements OnCompleteListener {
    public Object target;
    public Object arg;

    public Holder(Object target) {
        this.target = target;
    }

    public Holder(Object target, int kind, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    public void onComplete(ResultTask task) {
        ((service.ServiceConnector) target).finish(arg);
    }
}
