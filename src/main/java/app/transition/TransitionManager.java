/*
 * Starts delayed transitions on view groups and tracks the transitions running on each thread. A
 * default group of three child transitions is built once at class load and is used whenever the
 * caller passes null. beginDelayedTransition skips roots that are already pending or not yet laid
 * out. Otherwise it clones the transition, pauses the transitions already running on that root,
 * captures values, clears the root's stored scene and attaches one listener for attach-state and
 * pre-draw events.
 */
package app.transition;

import support.Compat;

import android.view.ViewGroup;

import collection.KeyValueMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    public static final TransitionGroup defaultTransition;
    public static final ThreadLocal runningTransitions;
    public static final ArrayList pendingViews;

    static {
        TransitionGroup transitionSet = new TransitionGroup();
        transitionSet.transitions = new ArrayList();
        transitionSet.playTogether = true;
        transitionSet.started = false;
        transitionSet.changeFlags = 0;
        // playTogether ends up false, and this last assignment is the value the group keeps when
        // the children are added.
        transitionSet.playTogether = false;
        transitionSet.addTransition(new FadeTransition(2));
        transitionSet.addTransition(new BoundsTransition());
        transitionSet.addTransition(new FadeTransition(1));
        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal();
        pendingViews = new ArrayList();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, BaseTransition transition) {
        // A root that is already pending, or not yet laid out, is left alone, so repeated calls
        // before the listener fires never start it twice.
        if (!pendingViews.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pendingViews.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Cloning keeps captured values off the shared default and off the caller's instance.
            BaseTransition copy = transition.clone();
            ArrayList runningTransitions = (ArrayList) getRunningTransitions().getOrDefault(sceneRoot, null);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (BaseTransition runningTransition : (ArrayList<BaseTransition>) runningTransitions) {
                    runningTransition.pause(sceneRoot);
                }
            }
            copy.captureValues(sceneRoot, true);
            Compat.exitScene(sceneRoot.getTag(2131231202));
            sceneRoot.setTag(2131231202, null);
            TransitionStarter listener = new TransitionStarter();
            listener.transition = copy;
            listener.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    /**
     * The map sits behind a weak reference in a thread-local; if none was set or it was collected,
     * a fresh map is made and stored, so callers never get null.
     */
    public static KeyValueMap getRunningTransitions() {
        WeakReference weakRef = (WeakReference) runningTransitions.get();
        if (weakRef != null) {
            KeyValueMap runningTransitions = (KeyValueMap) weakRef.get();
            if (runningTransitions != null) {
                return runningTransitions;
            }
        }

        KeyValueMap fresh = new KeyValueMap();
        weakRef = new WeakReference(fresh);
        runningTransitions.set(weakRef);
        return fresh;
    }
}
