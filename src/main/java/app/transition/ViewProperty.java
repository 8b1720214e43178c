/*
 * Exposes a piece of view state as an android.util.Property, so ObjectAnimator can read and write
 * it. get and set branch on kind. Every kind besides 5 and 6 means the four edges, packed into a
 * new Rect on read and written through ViewUtils.setLeftTopRightBottom.
 */
package app.transition;

import android.graphics.Rect;
import android.view.View;

/** Kind 5 is the transition alpha, 6 the clip bounds, 7 left, top, right and bottom. */
public class ViewProperty extends android.util.Property {
    public int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    public Object get(Object view) {
        View v = (View) view;
        return kind == 5 ? v.getTransitionAlpha() : kind == 6 ? v.getClipBounds()
                : new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    public void set(Object view, Object value) {
        View v = (View) view;
        if (kind == 5) {
            v.setTransitionAlpha((Float) value);
        } else if (kind == 6) {
            v.setClipBounds((Rect) value);
        } else {
            Rect r = (Rect) value;
            ViewUtils.setLeftTopRightBottom(v, r.left, r.top, r.right, r.bottom);
        }
    }
}
