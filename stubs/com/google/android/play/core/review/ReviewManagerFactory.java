// Stand-in for Play Core's ReviewManagerFactory: no store behind it; the request succeeds, the flow
// completes without showing anything, and each call logs one line under the tag "ReviewManager".
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                Log.d("ReviewManager", "requestReviewFlow");
                return new DoneTask<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.d("ReviewManager", "launchReviewFlow");
                return new DoneTask<>(null);
            }
        };
    }

    /** A task that has already succeeded; its listeners are posted to the main thread. */
    private static class DoneTask<T> extends Task<T> {
        private final T result;

        DoneTask(T result) {
            this.result = result;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public T getResult() {
            return result;
        }

        @Override
        public Exception getException() {
            return null;
        }
    }
}
