// Stand-in for Material's snackbar.
package notice;

import android.view.*;

public class Notice extends android.widget.TextView implements Runnable {
    public ViewGroup parent;

    public Notice(View anchor, CharSequence text) {
        super(anchor.getContext());
        parent = anchor.getRootView().findViewById(android.R.id.content);
        setText(text);
    }

    public static Notice make(View anchor, CharSequence text) {
        return new Notice(anchor, text);
    }

    public void show() {
        parent.addView(this, new android.widget.FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setTranslationY(200);
        animate().translationY(0).setInterpolator(app.motion.MotionDefaults.defaultInterpolator);
        // Always 2000 ms; Snackbar takes its duration as an argument to make.
        postDelayed(this, 2000);
    }

    public void run() {
        parent.removeView(this);
    }
}
