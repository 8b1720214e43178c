// Stand-in for the store library's task.
package tasks;

public class ResultTask {
    public Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
    public ListenerQueue listeners = new ListenerQueue();

    public void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void addOnCompleteListener(OnCompleteListener listener) {
        listeners.add(listener);
        if (complete) {
            listeners.flush(this);
        }
    }
}
