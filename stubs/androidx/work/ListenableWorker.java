/*
 * Stand-in for WorkManager's worker base: it keeps the parameters that carry the input data.
 * Result.success() is the success result.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final WorkerParameters mParams;

    public ListenableWorker(Context context, WorkerParameters params) {
        mParams = params;
    }

    public final Data getInputData() {
        return mParams.mInputData;
    }

    public static class Result {
        private static final Result SUCCESS = new Result();

        public static Result success() {
            return SUCCESS;
        }
    }
}
