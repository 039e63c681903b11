/*
 * Background WorkManager job that posts a notification through SoulSdk.sendNotification. It uses
 * the "title" and "body" strings of its input data, but only when both are non-empty and
 * SoulSdk.getIsRuningGame returns false.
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
    public ListenableWorker.Result doWork() {

        Log.d(TAG, "Performing long running task in scheduled job");

        String title = getInputData().getString("title");
        String body = getInputData().getString("body");

        // body goes first and title second, the same order SoulMessagingService uses. Both
        // branches return the same success result.
        if(null != title && null != body && !title.isEmpty() && !body.isEmpty() && !SoulSdk.getIsRuningGame())
        {
            SoulSdk.sendNotification(body,title);
            return ListenableWorker.Result.success();
        }
        else
        {
            return ListenableWorker.Result.success();
        }


    }
}
