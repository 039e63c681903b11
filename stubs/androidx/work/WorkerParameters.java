/*
 * Stand-in for WorkManager's worker parameters: only the input data.
 */
package androidx.work;

public class WorkerParameters {
    final Data mInputData;

    public WorkerParameters(Data inputData) {
        mInputData = inputData;
    }
}
