// Stand-in for the store library's task listener.
package tasks;

public interface OnCompleteListener {
    void onComplete(ResultTask task);
}
