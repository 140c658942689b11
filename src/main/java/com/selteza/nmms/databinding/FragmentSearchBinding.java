package com.selteza.nmms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * holds the results list and the appcompat SearchView; with 0 local fields nothing is observed
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

  public static final int layoutId = 0;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final SearchView searchView;

  public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull RecyclerView resultsList, @NonNull SearchView searchView) {
    super(bindingComponent, root, 0);
    this.resultsList = resultsList;
    this.searchView = searchView;
  }
}
