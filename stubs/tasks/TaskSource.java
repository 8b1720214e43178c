// Stand-in for the store library's task source.
package tasks;

public class TaskSource {
    public ResultTask task = new ResultTask();

    public void setResult(Object result) {
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.result = result;
        }
        task.listeners.flush(task);
    }
}
