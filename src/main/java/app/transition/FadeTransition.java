/*
 * Fades a view's transition alpha when its visibility crossed VISIBLE between the captures, in the
 * direction its mode picks. onAnimationEnd then applies the captured end visibility and sets alpha
 * back to 1.
 */
package app.transition;

import android.animation.*;
import android.view.View;

/** Mode 1 fades in views that became VISIBLE, mode 2 fades out those that no longer are. */
public class FadeTransition extends BaseTransition {
    public int mode;

    public FadeTransition(int mode) {
        this.mode = mode;
    }

    public Animator animate(TransitionValues start, TransitionValues end) {
        boolean shownAfter = (Integer) end.values.get("visibility") == View.VISIBLE;
        // Under mode 2, a view going from VISIBLE to GONE passes, since its visibility changed and
        // shownAfter, which is false, differs from mode == 1. The same view under mode 1 gets
        // null.
        if ((Integer) start.values.get("visibility") == View.VISIBLE == shownAfter || shownAfter != (mode == 1)) {
            return null;
        }
        float from = mode == 1 ? 0 : 1;
        ViewUtils.transitionAlpha.set(end.view, from);
        // A view fading out stays shown until the fade ends.
        ViewUtils.setTransitionVisibility(end.view, View.VISIBLE);
        Animator fade = ObjectAnimator.ofFloat(end.view, ViewUtils.transitionAlpha, from, 1 - from);
        fade.addListener(this);
        return fade;
    }

    public void onAnimationEnd(Animator animation) {
        View view = (View) ((ObjectAnimator) animation).getTarget();
        ViewUtils.setTransitionVisibility(view, (Integer) ((TransitionValues) endValues.get(view)).values.get("visibility"));
        ViewUtils.transitionAlpha.set(view, 1f);
    }
}
