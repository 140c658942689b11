/*
 * Factory that builds a SplashViewModel from a stored context and SplashRepository. It rejects
 * every other requested class.
 */
package com.selteza.nmms.modules.splash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SplashFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final SplashRepository repository;

    public SplashFactory(Context context, SplashRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // unrelated class throws.
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) new SplashViewModel(context, repository);
        }
        else throw new IllegalArgumentException("ViewModel Not Found");
    }
}
