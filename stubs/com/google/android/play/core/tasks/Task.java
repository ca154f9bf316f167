// Stand-in for Play Core's Task: the result of an asynchronous Play Core call.
package com.google.android.play.core.tasks;

public abstract class Task<T> {

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();
}
