// Stand-in for AppCompat's delegate.
package compat;

import actionbar.ActionBarBase;
import android.app.Activity;
import android.view.MenuInflater;

public class CompatDelegate {
    public Object host;
    public CharSequence title;
    public ActionBarBase actionBar;
    public MenuInflater menuInflater;
    public WindowCallback windowCallback;

    public CompatDelegate(Activity host) {
        this.host = host;
        windowCallback = new WindowCallback(host);
    }

    public void ensureSubDecor() {
        if (((Activity) host).getActionBar() != null) {
            actionBar = new DecorBar(((Activity) host).getActionBar());
        }
    }

    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            menuInflater = new MenuInflater((Activity) host);
        }
        return menuInflater;
    }

    public void invalidateOptionsMenu() {
        if (windowCallback.actionBarCallback != null) {
            // Refills at once; AppCompat's toolbar bar posts this to the next frame.
            windowCallback.actionBarCallback.fillMenu();
        }
    }
}
