/*
 * Callback contract that receives a ResultHandler or runs one on a given Executor.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public interface ResultDispatcher {
    void onResult(ResultHandler result);

    void executeWith(Executor executor, ResultHandler task);
}
