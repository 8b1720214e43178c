/*
 * Moves a view whose captured bounds changed: animate puts the view back at its start rectangle,
 * then an ObjectAnimator drives the edge property from there to the end rectangle through a
 * RectEvaluator.
 */
package app.transition;

import android.animation.Animator;
import android.graphics.Rect;

public class BoundsTransition extends BaseTransition {
    public static ViewProperty bounds = new ViewProperty(Rect.class, "bounds", 7);

    public Animator animate(TransitionValues start, TransitionValues end) {
        Rect from = (Rect) start.values.get("bounds");
        Rect to = (Rect) end.values.get("bounds");
        if (from.equals(to)) {
            return null;
        }
        bounds.set(end.view, from);
        return android.animation.ObjectAnimator.ofObject(end.view, bounds, new android.animation.RectEvaluator(), from, to);
    }
}
