/*
 * ViewModel that owns a LoginRepository, created once with the model and kept across configuration
 * changes.
 */
package com.selteza.nmms.modules.login;

import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {
    public final LoginRepository repository;

    public LoginViewModel() {
        repository = new LoginRepository();
    }
}
