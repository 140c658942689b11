/*
 * Shows a list of muster roll strings in a RecyclerView, inflating one data-bound row per item and
 * setting its text through the binding. The adapter keeps a reference to the caller's list, not a
 * copy. After changing that list, the caller must notify the adapter, as MasterDataClickListener
 * does.
 */
package com.selteza.nmms.modules.master_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.R;
import com.selteza.nmms.databinding.LayoutMusterRollBinding;

import java.util.ArrayList;

public class MusterRollAdapter extends RecyclerView.Adapter<MusterRollAdapter.MusterRollHolder> {
    public final ArrayList<String> items;
    public final Context context;

    public MusterRollAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public class MusterRollHolder extends RecyclerView.ViewHolder {
        public final LayoutMusterRollBinding binding;

        public MusterRollHolder(@NonNull LayoutMusterRollBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public final MusterRollHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        LayoutMusterRollBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_muster_roll, parent, false, null);
        return new MusterRollHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull MusterRollHolder holder, int position) {
        String muster = items.get(position);
        holder.binding.setMusterRoll(muster);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
