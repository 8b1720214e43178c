// Stand-in for AppCompat's ActionBar.
package actionbar;

public abstract class ActionBarBase {
    public void destroy() {
        // Neither bar here holds anything to release.
    }

    public abstract void configureDisplay();
}
