/*
 * Shows a full-screen list of language items from the Room database, filtered by the text typed in
 * the search box. Each text change rebuilds query and calls refresh, which drops the previous
 * LiveData subscription and observes a new searchLive result. Results are copied into the shared
 * data list that the adapter displays. If forSelection was called before the view is created,
 * tapping an item passes it to the caller and dismisses the dialog.
 */
package com.fenritia.quicktranslator.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenritia.quicktranslator.BaseActivity;
import com.fenritia.quicktranslator.adapters.GenericAdapter;
import com.fenritia.quicktranslator.databinding.FragmentLanguagesBinding;
import com.fenritia.quicktranslator.models.LanguageItem;
import com.fenritia.quicktranslator.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class LanguagesFragment extends DialogFragment {
    AppDatabase appDatabase;
    /**
     * The adapter holds this same list, so refresh clears and refills it in place rather than
     * replacing it.
     */
    List<Object> data = new ArrayList<>();
    FragmentLanguagesBinding binding;
    GenericAdapter adapter;
    /**
     * Search pattern for searchLive: "%" alone when the box is empty, otherwise the text wrapped
     * in % signs, e.g. typing "en" gives "%en%".
     */
    String query = "%";
    /**
     * The current subscription; kept so refresh can detach it before observing the next query, or
     * results of an older query could overwrite the list.
     */
    private LiveData<List<LanguageItem>> observer;
    private GenericAdapter.SelectionInterface selectionInterface;

    /**
     * Must be called before the view is created, because the dismissing wrapper is only installed
     * in onCreateView; returns this so it can be chained with show.
     */
    public LanguagesFragment forSelection(GenericAdapter.SelectionInterface selectionInterface) {
        this.selectionInterface = selectionInterface;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLanguagesBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        appDatabase = AppDatabase.getDatabase(getContext());

        adapter = new GenericAdapter(getContext(), data);
        binding.recyclerView.setAdapter(adapter);
        if (selectionInterface != null) {
            adapter.selectionInterface = new GenericAdapter.SelectionInterface() {
                @Override
                public void onSelected(Object object) {
                    selectionInterface.onSelected(object);
                    // dismiss is skipped when the fragment is not shown as a dialog.
                    if (getDialog() != null)
                        dismiss();
                }
            };
        }
        // Loads the unfiltered list with "%" before any text is typed.
        refresh();
        binding.editTextTextPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    query = "%";
                } else {
                    query = "%" + s + "%";
                }
                refresh();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        BaseActivity.reloadSet();
        return binding.getRoot();
    }

    private void refresh() {
        if (getActivity() == null)
            return;
        if (observer != null) {
            observer.removeObservers(getViewLifecycleOwner());
        }
        observer = appDatabase.languageItemsDao().searchLive(query);
        observer.observe(getViewLifecycleOwner(), languageItems -> {
            data.clear();
            data.addAll(languageItems);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Stretches the dialog window to fill the screen in both directions; without a dialog nothing
     * is resized.
     */
    @Override
    public void onStart() {
        super.onStart();
        //noinspection ConstantConditions
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
