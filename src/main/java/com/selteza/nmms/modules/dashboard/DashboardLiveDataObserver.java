/*
 * Observer shared by the dashboard and the language screen, with moduleType deciding what the
 * delivered value is and which screen it fills. INITIAL_STATE treats the activity as
 * DashboardActivity, dismisses its progress dialog and lists four fixed modules. Any other type
 * treats the activity as SelectLanguageActivity and the value as the language list. If moduleType
 * does not match the activity's real class, a ClassCastException follows.
 */
package com.selteza.nmms.modules.dashboard;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.base.BaseActivity;
import com.selteza.nmms.modules.dashboard.adapter.ModuleAdapter;
import com.selteza.nmms.modules.dashboard.pojo.Module;
import com.selteza.nmms.modules.select_language.SelectLanguageActivity;
import com.selteza.nmms.modules.select_language.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DashboardLiveDataObserver implements Observer {

    public final  int moduleType;

    public final BaseActivity activity;

    public DashboardLiveDataObserver(BaseActivity activity,int moduleType) {
        this.moduleType = moduleType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {

        switch (moduleType){
            case DashboardActivity.INITIAL_STATE:

                Boolean flag = (Boolean)value;
                ((DashboardActivity)this.activity).dismissProgressDialog();

               // Each module pairs a label with an icon resource id; the fourth has a literal
               // label instead of a string resource and reuses the third's icon id.
               var arrayList = new ArrayList<Module>();

                arrayList.add(new Module(((DashboardActivity)this.activity).getString(2131951706), 2131165364));
                arrayList.add(new Module(((DashboardActivity)this.activity).getString(2131951924), 2131165387));
                arrayList.add(new Module(((DashboardActivity)this.activity).getString(2131951929), 2131165390));
                arrayList.add(new Module("EKyc of Workers", 2131165390));

                RecyclerView recyclerView = ((DashboardActivity)this.activity).binding.recyclerView;
                // A new layout manager and adapter are set on every delivery, so a later value
                // replaces the list rather than adding to it.
                recyclerView.setLayoutManager(new LinearLayoutManager((DashboardActivity)this.activity,RecyclerView.VERTICAL,false));
                recyclerView.setAdapter(new ModuleAdapter((DashboardActivity)this.activity,arrayList));

                break;

            default:


              // The raw List cast does not check element types, so LanguageAdapter gets whatever
              // the LiveData held.
              var  list = (List)value;

                var binding = ((SelectLanguageActivity)this.activity).binding;
                binding.recyclerView.setLayoutManager(new LinearLayoutManager((SelectLanguageActivity)this.activity,
                        RecyclerView.VERTICAL,false));
                binding.recyclerView.setAdapter(new LanguageAdapter((SelectLanguageActivity)this.activity,list));
                break;

        }

    }

}
