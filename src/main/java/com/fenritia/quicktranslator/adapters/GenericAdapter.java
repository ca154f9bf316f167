/*
 * Binds each LanguageItem to an item_language row: the English name, the native name and an icon
 * that shows whether BaseActivity reports that language's model as downloaded. The click listener
 * is set on every bind and reads selectionInterface only when tapped, so a callback assigned after
 * the rows appear still takes effect.
 */
package com.fenritia.quicktranslator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritia.quicktranslator.BaseActivity;
import com.fenritia.quicktranslator.R;
import com.fenritia.quicktranslator.databinding.ItemLanguageBinding;
import com.fenritia.quicktranslator.models.LanguageItem;

import java.util.List;

/**
 * Lists languages. A tap hands the language to selectionInterface when one is set, else it
 * downloads that language's model.
 */
public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.ViewHolder> {
    private final Context context;
    /**
     * onBindViewHolder casts every entry to LanguageItem, so an entry of any other type throws
     * ClassCastException when its row binds.
     */
    private final List<Object> data;
    public SelectionInterface selectionInterface;

    public GenericAdapter(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches each row itself.
        return new ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageItem languageItem = (LanguageItem) data.get(position);
        holder.binding.label.setText(languageItem.getName());
        holder.binding.label2.setText(languageItem.getNativeName());
        // Nothing in this adapter rebinds a row after a tap, so the icon keeps this state until
        // the row is bound again.
        holder.binding.imageView.setImageResource(BaseActivity.isModelDownloaded(languageItem.getCode())
                ? R.drawable.ic_baseline_download_done_24 : R.drawable.ic_baseline_download_24);
        holder.binding.getRoot().setOnClickListener(view -> {
            if (selectionInterface != null) {
                selectionInterface.onSelected(languageItem);
            } else {
                BaseActivity.downloadModel(languageItem.getCode());
                Toast.makeText(context, R.string.downloading, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is used as given, not copied, so outside changes show up only after the adapter
        // is notified.
        return data.size();
    }

    public interface SelectionInterface {
        void onSelected(Object object);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        ViewHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
