/*
 * Lets the user choose an app language from a fixed list of five, then saves it, applies it and
 * moves on. onCreate builds the list and passes it through a LiveData to a LanguageAdapter. A tap
 * on a row calls back into onLanguageSelected. The button's onClick then saves the code in the
 * background, calls setAppLocale, and opens a fresh task whose first screen depends on the
 * screenType extra.
 */
package com.selteza.nmms.modules.select_language;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selteza.nmms.R;
import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.core.data_store.DataStoreKey;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.databinding.ActivitySelectLanguageBinding;
import com.selteza.nmms.modules.dashboard.DashboardActivity;
import com.selteza.nmms.modules.login.LoginActivity;
import com.selteza.nmms.modules.select_language.adapter.LanguageAdapter;
import com.selteza.nmms.modules.select_language.pojo.Language;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectLanguageActivity extends BaseActivity implements LanguageAdapter.OnLanguageSelectedListener
        , View.OnClickListener {
    public SelectLanguageViewModel viewModel;
    public String screenType;
    public String selectedLanguage;
    public ActivitySelectLanguageBinding binding;

    /**
     * Called from a row tap in LanguageAdapter; this is the only place in this class that sets
     * selectedLanguage or enables the button.
     */
    @Override
    public final void onLanguageSelected(String code) {
        selectedLanguage = code;
        binding.button.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // The returned instance is discarded; the write below goes through the static
            // dataStore field.
            DataStoreManager.getInstance(this);
            // Copying to a local fixes the value the background write will use, even if the field
            // changes before the io thread runs the lambda.
            String language = selectedLanguage;
            // Persist the chosen language code in the preferences data store
            DataStoreManager.dataStore.updateDataAsync(preferences -> {
                MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                mutablePreferences.set(DataStoreKey.LANGUAGE, language);
                // Single.just returns the edited copy as the new preferences; the write is
                // subscribed on the io scheduler and not awaited, so the locale change and
                // navigation below do not wait for it.
                return Single.just(mutablePreferences);
            }).subscribeOn(Schedulers.io()).subscribe();
            setAppLocale(selectedLanguage);
            Intent intent;
            // SplashObserver sends "screenSplash" for new users, who go on to login. Any other
            // value, or none, returns to the dashboard.
            if ("screenSplash".equals(screenType))
                intent = new Intent(this, LoginActivity.class);
            else
                intent = new Intent(this, DashboardActivity.class);
            // Clearing the task drops this screen and everything under it, so Back from the next
            // screen does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language);
        viewModel = new ViewModelProvider(this).get(SelectLanguageViewModel.class);

        binding.layoutHeader.toolbar.setTitle(getString(R.string.select_language));
        setSupportActionBar(binding.layoutHeader.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        binding.layoutFooter.versionText.setText("Version 3.6.1-OCI");

        // Without the extra, screenType stays null and onClick routes to the dashboard.
        if (getIntent().getStringExtra("screenType") != null)
            screenType = getIntent().getStringExtra("screenType");

        MutableLiveData<List<Language>> languageLiveData = new MutableLiveData<>();
        List<Language> languageList = new ArrayList<>();
        languageList.add(new Language("01", "English", "English", "en"));
        languageList.add(new Language("02", "Hindi", "\u0939\u093f\u0902\u0926\u0940", "hi"));
        languageList.add(new Language("03", "Telugu", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", "te"));
        languageList.add(new Language("04", "Tamil", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "ta"));
        languageList.add(new Language("05", "Malayalam", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", "ml"));
        // postValue delivers on the main thread later; the observer registered below still gets it
        // because LiveData keeps the latest value.
        languageLiveData.postValue(languageList);

        languageLiveData.observe(this, languages -> {
            // The activity is passed as context because the adapter casts it to
            // OnLanguageSelectedListener when a row is tapped.
            LanguageAdapter languageAdapter = new LanguageAdapter(this, languages);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(languageAdapter);
        });
        binding.button.setOnClickListener(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow enabled in onCreate behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
