// Stand-in for AppCompat's bar over the window decor's own.
package compat;

public class DecorBar extends actionbar.ActionBarBase {
    public android.app.ActionBar bar;

    public DecorBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void configureDisplay() {
        bar.setDisplayShowTitleEnabled(true);
    }
}
