/*
 * Runs any Observable on an IO thread and delivers its result or error on the Android main thread.
 */
package com.evravex.field.server;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RxJavaNetworkRequest {

    /**
     * Private constructor prevents instances; the class is used only through its static method.
     */
    private RxJavaNetworkRequest(){}

    /*******************************************************************************************************************************
     Perform Async Network Request with Retrofit Observable based on RxJava Library SubScriber, On Action & OnException Method
     ********************************************************************************************************************************/
    public static <T> Subscription performAsyncRequest(Observable<T> observable, Action1<? super T> onAction, Action1<Throwable> onException) {
        // Unsubscribing the returned Subscription stops later callbacks. Neither action may be
        // null.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAction, onException);
    }
}
