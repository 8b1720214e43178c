// Stand-in for the store library's service connection.
package service;

import android.content.*;
import android.os.*;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceConnector implements ServiceConnection {
    public Object lock = new Object();
    public ArrayList pendingTasks = new ArrayList();
    public AtomicInteger requestCount = new AtomicInteger();
    public Logger logger;
    public Context context;
    public Intent intent;
    public Runnable request;
    public IBinder service;

    public ServiceConnector(Context context, Logger logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
    }

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public void execute(Runnable request) {
        // Only the latest request is kept and each call binds again; the store library queues
        // requests and binds once.
        this.request = request;
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
        request.run();
    }

    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void finish(Object source) {
        pendingTasks.remove(source);
        if (requestCount.decrementAndGet() == 0) {
            context.unbindService(this);
        }
    }
}
