/*
 * Runs several child transitions as one. createAnimator lends each child the group's own start and
 * end maps, collects the AnimatorSet each child builds, and plays those sets together or in order
 * as playTogether says. clone copies every child, so a cloned group shares neither children nor
 * captured values with its template.
 */
package app.transition;

import android.animation.*;
import java.util.ArrayList;

public class TransitionGroup extends BaseTransition {
    public ArrayList transitions;
    public boolean playTogether;
    public boolean started;
    public int changeFlags;

    public void addTransition(BaseTransition transition) {
        transitions.add(transition);
    }

    public BaseTransition clone() {
        TransitionGroup copy = (TransitionGroup) super.clone();
        copy.transitions = new ArrayList();
        for (Object transition : transitions) {
            copy.addTransition(((BaseTransition) transition).clone());
        }
        return copy;
    }

    /** The children work on the values the group captured. */
    public Animator createAnimator() {
        ArrayList animators = new ArrayList();
        for (Object child : transitions) {
            BaseTransition transition = (BaseTransition) child;
            transition.startValues = startValues;
            transition.endValues = endValues;
            // A child that animates nothing still adds an empty AnimatorSet, so the list keeps one
            // entry per child.
            animators.add(transition.createAnimator());
        }
        AnimatorSet set = new AnimatorSet();
        if (playTogether) {
            set.playTogether(animators);
        } else {
            set.playSequentially(animators);
        }
        return set;
    }
}
