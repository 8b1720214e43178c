/*
 * Base for view transitions. captureValues stores visibility and bounds for a view and every
 * descendant in the start or end map, keyed by view. createAnimator then pairs each view's start
 * and end values through animate and plays every non-null result together in one AnimatorSet.
 * Start values must be captured before the layout changes and end values after. pause and resume
 * act on the animator field, so it must hold createAnimator's result before either is called.
 */
package app.transition;

import android.animation.*;
import android.graphics.Rect;
import android.view.*;
import java.util.*;

public abstract class BaseTransition extends AnimatorListenerAdapter implements Cloneable {
    public HashMap startValues = new HashMap();
    public HashMap endValues = new HashMap();
    public Animator animator;

    public BaseTransition clone() {
        try {
            BaseTransition copy = (BaseTransition) super.clone();
            // super.clone copies the map references, so without fresh maps a clone would capture
            // into the template's maps.
            copy.startValues = new HashMap();
            copy.endValues = new HashMap();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void captureValues(View view, boolean start) {
        TransitionValues values = new TransitionValues(view);
        values.values.put("visibility", view.getVisibility());
        values.values.put("bounds", new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        (start ? startValues : endValues).put(view, values);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            captureValues(((ViewGroup) view).getChildAt(i), start);
        }
    }

    public Animator createAnimator() {
        ArrayList animators = new ArrayList();
        // Only views captured at the start are visited, so a view that appears only in the end
        // capture is never animated.
        for (Object view : startValues.keySet()) {
            Animator animator = animate((TransitionValues) startValues.get(view), (TransitionValues) endValues.get(view));
            if (animator != null) {
                animators.add(animator);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    /** Null when this transition leaves the view, which otherwise takes its start state now. */
    public Animator animate(TransitionValues start, TransitionValues end) {
        return null;
    }

    public void pause(View root) {
        animator.pause();
    }

    public void resume(View root) {
        animator.resume();
    }
}
