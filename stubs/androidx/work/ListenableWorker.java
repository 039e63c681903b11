/*
 * Stand-in for WorkManager's worker base: it keeps the parameters that carry the input data. a_2
 * is the result type, and a_2.a() the success result.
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

    public static class a_2 {
        private static final a_2 SUCCESS = new a_2();

        public static a_2 a() {
            return SUCCESS;
        }
    }
}
