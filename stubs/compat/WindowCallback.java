// Stand-in for AppCompat's window callback.
package compat;

public class WindowCallback {
    public android.app.Activity host;
    public ToolbarBar actionBarCallback;

    public WindowCallback(android.app.Activity host) {
        this.host = host;
    }
}
