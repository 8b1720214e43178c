/*
 * Pairs a view with a map of captured values and a list of transitions targeting it. Equality
 * needs the same view instance and equal maps, and the transition list plays no part. hashCode
 * mirrors this by combining the view's hash with the map's.
 */
package app.transition;

import support.Compat;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    public boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues that = (TransitionValues)other;
            return this.view == that.view && this.values.equals(that.values);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 31 * this.view.hashCode() + this.values.hashCode();
    }

    /**
     * Lists each entry as "key: value" in HashMap iteration order, which is unspecified.
     */
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        returnValue = Compat.concat(returnValue + "    view = " + this.view + "\n", "    values:");
        HashMap values = this.values;

        for(String s : (Set<String>) values.keySet()) {
            returnValue = returnValue + "    " + s + ": " + values.get(s) + "\n";
        }

        return returnValue;
    }
}
