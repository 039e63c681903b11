/*
 * Obtains the current time from the Date header of an HTTPS response instead of relying on the
 * device clock. getInstance seeds the time from the device clock. start then issues an
 * asynchronous GET and, on a response with a date, replaces the time and marks it valid. On
 * network failure it moves to the next of the three URLs and retries after three seconds,
 * repeating until some request gets a response.
 */
package org.cocos2dx.javascript.Soul;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SoulTime {
    private static SoulTime mInstace = null;
    private boolean mValidState = false;
    private String mTimeUrls[] = {"https://apple.com", "https://google.com", "https://microsoft.com"};
    private long mCurTime = 0;
    /**
     * One-based. The failure handler cycles it 1, 2, 3, 1 through (mIdx % 3) + 1, and getUrl
     * subtracts one to index the array.
     */
    private int mIdx = 1;
    private Handler timeHandler = null;

    public static SoulTime getInstance() {
        if (mInstace == null) {
            mInstace = new SoulTime();
            mInstace.init();

        }
        return mInstace;
    }

    private boolean init() {
        // The Handler binds to the Looper of the thread that first calls getInstance, and retries
        // are posted there. That thread needs a Looper, or this constructor throws.
        timeHandler = new Handler();
        mCurTime = new Date().getTime();
        return true;
    }

    public void start() {
        checkNetWork(getUrl());
    }

    public int isValid() {
        return mValidState ? 1 : 0;
    }

    public long getTime() {
        // Returns a snapshot taken when the response arrived, not a running clock.
        return mCurTime;
    }

    private String getUrl() {
        return mTimeUrls[mIdx - 1];
    }

    public void checkNetWork(String netWorkUrl) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(netWorkUrl)
                .get()
                .build();

        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("SoulHttp", "onFailure: " + e.getMessage());
                mValidState = false;
                // rotate to the next time server and retry after a delay
                mIdx = (mIdx % mTimeUrls.length) + 1;
                timeHandler.postDelayed(this::retryCheck, 3000);
            }

            private void retryCheck() {
                checkNetWork(getUrl());
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.e("SoulHttp", response.protocol() + " " + response.code() + " " + response.message());
                Headers headers = response.headers();
                // Any status code counts here. A response without a Date header changes nothing
                // and schedules no retry, so isValid keeps its previous value.
                if (null != headers.getDate("date")) {
                    mCurTime = headers.getDate("date").getTime();
                    mValidState = true;
                    Log.e("SoulHttp",String.valueOf(mCurTime));
                }
                response.close();
            }
        };
        client.newCall(request).enqueue(callback);
    }

}
