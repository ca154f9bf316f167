/*
 * Binds the item_language layout: a LinearLayout root holding a divider, an image and two text
 * views, each found by id and kept in a public final field. Inflating goes through bind, which
 * runs the four lookups in order and throws with the resource name of the first missing id. The
 * parent field is not looked up, because it is the root itself.
 */
package com.fenritia.quicktranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritia.quicktranslator.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with the id divider passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  /**
   * The same object as rootView and getRoot(), so it needs no lookup and can never be the missing
   * view.
   */
  @NonNull
  public final LinearLayout parent;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imageView, @NonNull TextView label, @NonNull TextView label2,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.label = label;
    this.label2 = label2;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach and only uses parent for layout params; with attachToParent
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only if divider was found; a missing divider is reported even when later views are
      // also absent.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for both the root and parent arguments; a root of another
      // type fails with ClassCastException only after all four lookups have succeeded.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemLanguageBinding((LinearLayout) rootView, divider, imageView, label, label2,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
