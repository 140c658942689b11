/*
 * Creates one MasterDataRepository per ViewModel and keeps it for as long as the owning activity's
 * ViewModel store keeps the ViewModel.
 */
package com.selteza.nmms.modules.master_data;

import androidx.lifecycle.ViewModel;

public class MasterDataViewModel extends ViewModel {
    public final MasterDataRepository repository;

    public MasterDataViewModel() {
        repository = new MasterDataRepository();
    }
}
