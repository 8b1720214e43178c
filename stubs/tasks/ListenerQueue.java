// Stand-in for the store library's listener queue.
package tasks;

public class ListenerQueue extends java.util.ArrayList {
    // Tasks here complete on the main thread.
    public void flush(ResultTask task) {
        for (Object listener : this) {
            ((OnCompleteListener) listener).onComplete(task);
        }
        clear();
    }
}
