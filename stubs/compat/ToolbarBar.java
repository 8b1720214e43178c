// Stand-in for AppCompat's action bar on a Toolbar.
package compat;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.Toolbar;

public class ToolbarBar extends actionbar.ActionBarBase implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public CharSequence title;
    public Activity host;
    public ToolbarBar menuCallback = this;

    public ToolbarBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.title = title;
        host = windowCallback.host;
        toolbar.setOnMenuItemClickListener(this);
    }

    public void fillMenu() {
        toolbar.getMenu().clear();
        // Only onCreateOptionsMenu runs; AppCompat also calls onPrepareOptionsMenu here.
        host.onCreateOptionsMenu(toolbar.getMenu());
    }

    public boolean onMenuItemClick(MenuItem item) {
        return host.onOptionsItemSelected(item);
    }

    public void configureDisplay() {
        toolbar.setTitle(title);
    }
}
