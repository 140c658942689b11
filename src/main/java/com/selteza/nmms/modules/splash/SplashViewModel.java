/*
 * Splash view model that keeps the context and repository from SplashFactory and exposes
 * updateResult for observers.
 */
package com.selteza.nmms.modules.splash;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SplashViewModel extends ViewModel {
    public final Context context;
    public final SplashRepository repository;
    /**
     * Raw LiveData, so observers receive Object and must cast, as SplashObserver does.
     */
    public final MutableLiveData updateResult;

    public SplashViewModel(Context context, SplashRepository repository) {
        this.context = context;
        this.repository = repository;
        updateResult = new MutableLiveData();
    }
}
