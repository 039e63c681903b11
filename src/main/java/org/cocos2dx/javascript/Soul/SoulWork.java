/*
 * Background WorkManager job that posts a notification through SoulSdk.sendNotification. It uses
 * the values getInputData().a returns for the "title" and "body" keys, but only when both are
 * non-empty and SoulSdk.getIsRuningGame returns false.
 */
package org.cocos2dx.javascript.Soul;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.cocos2dx.javascript.SoulSdk;

public class SoulWork extends Worker {
    private static final String TAG = "SoulWork";
    public SoulWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.a_2 doWork() {

        Log.d(TAG, "Performing long running task in scheduled job");

        String title = getInputData().a("title");
        String body = getInputData().a("body");

        // body goes first and title second, the same order SoulMessagingService uses. Both
        // branches return the same a_2.a() result.
        if(null != title && null != body && !title.isEmpty() && !body.isEmpty() && !SoulSdk.getIsRuningGame())
        {
            SoulSdk.sendNotification(body,title);
            return ListenableWorker.a_2.a();
        }
        else
        {
            return ListenableWorker.a_2.a();
        }


    }
}
