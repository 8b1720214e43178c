// Stand-in for AppCompat's Toolbar.
package androidx.appcompat.widget;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        // This menu has no action view for back to collapse.
    }
}
