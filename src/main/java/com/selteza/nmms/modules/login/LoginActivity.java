/*
 * Login screen: onCreate binds the layout, gets the ViewModel and data store, marks the window
 * secure and makes the credential fields unselectable. Tapping login checks the two fields and, if
 * both pass, calls verifySession, which reads a stored flag and hands it to LoginResultConsumer to
 * choose offline or online login. Listeners in this package call verifySession again from dialogs.
 * loginDetails is read by the OTP check in DispatchClickListener.
 */
package com.selteza.nmms.modules.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selteza.nmms.R;
import com.selteza.nmms.core.data_store.DataStoreManager;
import com.selteza.nmms.databinding.ActivityLoginBinding;
import com.selteza.nmms.modules.login.pojo.LoginDetails;
import com.selteza.nmms.utilities.FadeImageView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import preferences.PreferenceMapper;

@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    public ActivityLoginBinding binding;
    public LoginViewModel viewModel;
    public DataStoreManager dataStoreManager;
    public String username, password;
    public LoginDetails loginDetails;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityLoginBinding) DataBindingUtil.setContentView(this, R.layout.activity_login);
        viewModel = (LoginViewModel) new ViewModelProvider(this).get(LoginViewModel.class);
        dataStoreManager = DataStoreManager.getInstance(this);

        binding.fadeImageView.setEdgeLength(100);
        binding.fadeImageView.setFadeDirection(FadeImageView.FadeSide.TOP_SIDE);
        binding.tvVersion.setText("Version 3.6.1-OCI");
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Long-press and text selection are turned off on both fields, each with its own selection
        // action-mode callback.
        binding.etUsername.setLongClickable(false);
        binding.etUsername.setTextIsSelectable(false);
        binding.etUsername.setCustomSelectionActionModeCallback(new SelectionBlockingCallback());
        binding.etPassword.setLongClickable(false);
        binding.etPassword.setTextIsSelectable(false);
        binding.etPassword.setCustomSelectionActionModeCallback(new SelectionBlockingCallback());
        binding.btnLogin.setOnClickListener(this);
    }

    public final void verifySession() {
        // first(FALSE) takes only the first stored value and yields false if the store emits
        // nothing; the result goes to LoginResultConsumer type 0.
        DataStoreManager.dataStore.data().map(new PreferenceMapper(1)).first(Boolean.FALSE).subscribe(new LoginResultConsumer(this, 0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            binding.tilUsername.setError(null);
            binding.tilPassword.setError(null);
            // Both entries are trimmed, so " ab " counts as the two-character username "ab".
            username = Objects.requireNonNull(binding.etUsername.getText()).toString().trim();
            password = Objects.requireNonNull(binding.etPassword.getText()).toString().trim();
            // The username is checked first and needs at least two characters, then the password
            // must be exactly six. Only one error shows at a time, and both use the same
            // blank-field message.
            if (TextUtils.isEmpty(username) || username.length() < 2) {
                binding.tilUsername.setError(getString(R.string.field_cannot_be_blank));
            } else if (TextUtils.isEmpty(password) || password.length() != 6) {
                binding.tilPassword.setError(getString(R.string.field_cannot_be_blank));
            } else {
                verifySession();
            }
        }
    }

}
