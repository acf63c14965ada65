package com.zentarix.sdk.ui.timeline.data;

/**
 * An asynchronous request whose result arrives through an {@link ICallback}.
 */
public interface ICallable<T> {
    void enqueue(ICallback<T> callback);

    interface ICallback<T> {
        void onSuccess(ICallable<T> caller, T result);

        void onFailed(ICallable<T> caller, ICallError error);
    }

    interface ICallError {
        String getCodeName();

        int getHttpCode();

        String getOriginMessage();
    }
}
