/*
 * Forwards view bounds and transition-visibility calls to an implementation chosen once at class
 * load: the API 29 variant on SDK 29 and later, otherwise the base one.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static ViewUtilsBase impl;
    public static final ViewProperty transitionAlpha;

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsBase();
        }

        // transitionAlpha is the only property here kept in a field.
        transitionAlpha = new ViewProperty(Float.class, "transitionAlpha", 5);
        new ViewProperty(Rect.class, "clipBounds", 6);
    }
}
