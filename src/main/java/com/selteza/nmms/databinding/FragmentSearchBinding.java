/*
 * Declares the search screen's typed views, a results RecyclerView and an androidx SearchView,
 * plus static inflate and bind helpers. DataBindingUtil creates the generated subclass, which
 * finds both views by id and passes them to the constructor.
 */
package com.selteza.nmms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {

  /**
   * The helpers use R.layout.fragment_search directly, not this constant.
   */
  public static final int layoutId = 0;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final SearchView searchView;

  public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull RecyclerView resultsList, @NonNull SearchView searchView) {
    // 0 local fields: nothing observable is bound in this layout.
    super(bindingComponent, root, 0);
    this.resultsList = resultsList;
    this.searchView = searchView;
  }

  @androidx.annotation.NonNull
  public static FragmentSearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates detached with no parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_search, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentSearchBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A given parent lends layout params; attachToRoot decides whether the view is added.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selteza.nmms.R.layout.fragment_search, root, attachToRoot);
  }

  public static FragmentSearchBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Binds a view inflated from fragment_search; the result is cast to this type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
