/*
 * ViewModel holding a DashboardRepository that it builds itself rather than through injection.
 */
package com.selteza.nmms.modules.dashboard;

import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    public final DashboardRepository repository;

    public DashboardViewModel() {
        repository = new DashboardRepository();
    }
}
