/*
 * Shows one row per Language and tracks which row is checked. Each LanguageHolder listens for taps
 * on its row and moves the single check mark to the tapped row. It then passes the row's code to
 * the context, which must implement OnLanguageSelectedListener. The adapter's languages list is
 * the one passed in and is read on each bind and tap.
 */
package com.selteza.nmms.modules.select_language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.nmms.R;
import com.selteza.nmms.databinding.LayoutLanguageBinding;
import com.selteza.nmms.modules.select_language.pojo.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    public final Context context;
    public final List<Language> languages;
    /**
     * Check-mark view of the most recently tapped row, null until the first tap; all holders share
     * it through the outer adapter.
     */
    public CheckedTextView selectedView;

    /**
     * context must implement OnLanguageSelectedListener, or a row tap fails with a
     * ClassCastException.
     */
    public LanguageAdapter(Context context, List<Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        Language language = languages.get(position);
        holder.binding.setLanguage(language);
    }

    @NonNull
    @Override
    public final LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view itself.
        LayoutLanguageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_language, parent, false, null);
        return new LanguageHolder(binding);
    }

    public class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LayoutLanguageBinding binding;

        public LanguageHolder(@NonNull LayoutLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.languageLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            if (v.getId() == R.id.languageLayout) {
                // Only one language row shows the check mark at a time
                if (selectedView != null) {
                    // The previous row's check mark is removed and unchecked before the new row is
                    // marked.
                    selectedView.setCheckMarkDrawable(null);
                    selectedView.setChecked(false);
                }
                selectedView = binding.languageCheckedText;
                selectedView.setCheckMarkDrawable(R.drawable.ic_tick);
                selectedView.setChecked(true);

                // getAdapterPosition gives the row's current position in the list, which indexes
                // languages.
                Language language = languages.get(getAdapterPosition());
                ((OnLanguageSelectedListener) context).onLanguageSelected(language.getCode());
            }
        }
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String code);
    }
}
