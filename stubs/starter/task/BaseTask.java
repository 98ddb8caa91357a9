// Stand-in for the launch-starter library's starter.task.BaseTask (no public artifact): a start-up
// task is a Runnable with a context. The tasks have only default constructors, so whoever runs them
// hands the context in with setContext before run().
package starter.task;

import android.content.Context;

public abstract class BaseTask implements Runnable {

    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }
}
