package com.selteza.nmms.modules.splash;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.core.data_store.DataStoreKey;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.core.network.NetworkAPI;
import com.selteza.nmms.core.network.NetworkService;
import com.selteza.nmms.databinding.ActivitySplashBinding;
import com.selteza.nmms.utilities.Helper;
import com.selteza.nmms.utilities.Status;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. It asks the server whether this app version is current (SplashObserver type 0
 * shows the update dialog or runs the trust check), then proceed() reads the stored language and
 * SplashObserver type 1 opens language selection for a new user or login for a known one.
 */
public class SplashActivity extends BaseActivity {
    public ActivitySplashBinding binding;
    public SplashViewModel viewModel;
    /**
     * Receives Map{"status": NEW_USER} when no language is stored, otherwise
     * Map{"status": SUCCESS, "data": language code}.
     */
    public final MutableLiveData<Map<String, Object>> languageResult = new MutableLiveData<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // The version answer is Simple XML (CommonResponse), so the XML client serves it.
        NetworkAPI api = NetworkService.getXmlRetrofit().create(NetworkAPI.class);
        SplashRepository repository = new SplashRepository(this, api);
        viewModel = new ViewModelProvider(this, new SplashFactory(this, repository)).get(SplashViewModel.class);

        viewModel.updateResult.observe(this, new SplashObserver(this, 0));
        languageResult.observe(this, new SplashObserver(this, 1));

        repository.networkApi.checkAppVersion(Helper.getAppVersion())
                .enqueue(new VersionCheckCallback(repository, viewModel.updateResult));
    }

    /**
     * Runs once the version is accepted and the device is trusted.
     */
    public final void proceed() {
        DataStoreManager.getInstance(this);
        DataStoreManager.dataStore.data().firstOrError().map(preferences -> {
            Map<String, Object> map = new HashMap<>();
            String language = preferences.get(DataStoreKey.LANGUAGE);
            if (language == null) {
                map.put("status", Status.NEW_USER);
            } else {
                map.put("status", Status.SUCCESS);
                map.put("data", language);
            }
            return map;
        }).subscribeOn(Schedulers.io()).subscribe(languageResult::postValue);
    }
}
