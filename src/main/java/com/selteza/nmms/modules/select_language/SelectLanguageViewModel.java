/*
 * View model whose only state is a SelectLanguageRepository, built in a no-argument constructor.
 */
package com.selteza.nmms.modules.select_language;

import androidx.lifecycle.ViewModel;

public class SelectLanguageViewModel extends ViewModel {
    public final SelectLanguageRepository repository;

    public SelectLanguageViewModel() {
        super();
        repository = new SelectLanguageRepository();
    }
}
