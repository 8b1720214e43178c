/*
 * Completes a delayed transition when the scene root is next about to draw. The pre-draw callback
 * first unregisters both listeners, drops the root from TransitionManager.pendingViews and fetches
 * the root's running list. It then captures end values, records the transition as running, and
 * builds and starts its animator, whose end removes it from that list. If the root leaves the
 * window first, only that cleanup runs and the transition never starts.
 */
package app.transition;

import android.view.View;
import java.util.ArrayList;

public class TransitionStarter extends android.animation.AnimatorListenerAdapter
        implements android.view.ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public BaseTransition transition;
    public android.view.ViewGroup sceneRoot;
    public ArrayList running;

    private void cleanUp() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingViews.remove(sceneRoot);
        collection.KeyValueMap runningTransitions = TransitionManager.getRunningTransitions();
        // The first starter on a root creates its list; later starters on the same root get that
        // same list.
        runningTransitions.putIfAbsent(sceneRoot, new ArrayList());
        running = (ArrayList) runningTransitions.get(sceneRoot);
        // Those paused for the start values go on.
        for (Object runningTransition : running) {
            ((BaseTransition) runningTransition).resume(sceneRoot);
        }
    }

    public boolean onPreDraw() {
        cleanUp();
        transition.captureValues(sceneRoot, false);
        running.add(transition);
        transition.animator = transition.createAnimator();
        transition.animator.addListener(this);
        transition.animator.start();
        return true;
    }

    public void onAnimationEnd(android.animation.Animator animation) {
        running.remove(transition);
    }

    public void onViewAttachedToWindow(View v) {
    }

    public void onViewDetachedFromWindow(View v) {
        cleanUp();
    }
}
