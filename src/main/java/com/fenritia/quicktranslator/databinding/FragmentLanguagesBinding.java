/*
 * Gives the languages fragment typed access to the search EditText and the RecyclerView of
 * fragment_languages. inflate creates the view unattached, adds it to the parent if asked, and
 * passes it to bind. bind finds both children by id and throws an exception naming the first one
 * it cannot find.
 */
package com.fenritia.quicktranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritia.quicktranslator.R;

/**
 * Binds R.layout.fragment_languages. The root must be a LinearLayout containing
 * editTextTextPersonName and recycler_view.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind, once every view has been found.
   */
  private FragmentLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_languages, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflating keeps bind working on the layout's root and not on
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      // When the search box is missing, the recycler is never looked up and the error names
      // editTextTextPersonName.
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the root is any other ViewGroup, this throws ClassCastException instead of the
      // missing-view error.
      return new FragmentLanguagesBinding((LinearLayout) rootView, editTextTextPersonName,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
