/*
 * Abstract holder for a search result row with one String variable, shown in searchValue inside
 * searchContainer. inflate and bind go through DataBindingUtil, which returns the generated
 * subclass. Callers then pass the text to setSearchText and can read it back through
 * getSearchText.
 */
package com.selteza.nmms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchBinding extends ViewDataBinding {

    public String mSearchText;
    public final ConstraintLayout searchContainer;
    public final TextView searchValue;

    public ItemSearchBinding(DataBindingComponent bindingComponent, View root
        , ConstraintLayout searchContainer
        , TextView searchValue
    ) {
        // No observable fields are tracked, so changes reach the view only through setSearchText
        // or invalidateAll.
        super(bindingComponent, root, 0);
         this.searchContainer = searchContainer;
         this.searchValue = searchValue;
    }

    public static final int ROOT_INDEX = 0;

        public abstract void setSearchText(java.lang.String value);

    @androidx.annotation.NonNull
    public static ItemSearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_search, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.item_search, root, attachToRoot);
    }

    public static ItemSearchBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }

    @androidx.annotation.Nullable
    public java.lang.String getSearchText() {
        // Returns the last value given to setSearchText, or null before the first call.
        return mSearchText;
    }
}
