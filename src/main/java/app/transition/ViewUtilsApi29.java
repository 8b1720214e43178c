/*
 * Sets all four edges in one call, and visibility without setVisibility's side effects, via View
 * methods public from API 29.
 */
package app.transition;

import android.view.View;

public class ViewUtilsApi29 extends ViewUtilsBase {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
