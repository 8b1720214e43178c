// Stand-in for AppCompat's activity.
package compat;

import actionbar.ActionBarBase;
import activity.ResultRegistry;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import androidx.lifecycle.*;
import savedstate.StateRegistryController;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends Activity {
    public StateRegistryController savedStateRegistryController = new StateRegistryController();
    public ResultRegistry resultRegistry = new ResultRegistry(this);
    public AtomicInteger nextRequestCode = new AtomicInteger();
    /**
     * Only create, start and stop move this state here, so it never reaches RESUMED or DESTROYED,
     * as the library's activity lifecycle does.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    public ArrayList contextListeners = new ArrayList();
    public CompatDelegate delegate = new CompatDelegate(this);

    public void addOnContextAvailableListener(ContextReadyListener listener) {
        contextListeners.add(listener);
    }

    public CompatDelegate getDelegate() {
        return delegate;
    }

    public ActionBarBase getSupportActionBar() {
        return delegate.actionBar;
    }

    public MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }

    protected void onCreate(Bundle savedInstanceState) {
        savedStateRegistryController.registry.restoredState = savedInstanceState;
        for (Object listener : contextListeners) {
            ((ContextReadyListener) listener).onContextAvailable();
        }
        super.onCreate(savedInstanceState);
        lifecycleRegistry.moveTo(Lifecycle.State.CREATED);
    }

    protected void onStart() {
        super.onStart();
        lifecycleRegistry.moveTo(Lifecycle.State.STARTED);
    }

    protected void onStop() {
        super.onStop();
        lifecycleRegistry.moveTo(Lifecycle.State.CREATED);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateRegistryController.registry.save(outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
