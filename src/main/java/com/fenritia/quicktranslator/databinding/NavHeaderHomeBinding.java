/*
 * Binds the nav_header_home layout, a LinearLayout root with a divider view, an image and a text
 * view, each found by id. inflate creates the tree and passes it to bind, which stops at the first
 * of divider2, imageView3 and textView7 that is absent and throws with its resource name. When all
 * three exist, bind returns a holder that exposes them as public final fields and the root through
 * getRoot.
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

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView7;

  private NavHeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull ImageView imageView3, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.imageView3 = imageView3;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since only addView attaches; the inflater
   * is told false and just uses parent for layout params.
   */
  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // If divider2 is missing, imageView3 and textView7 are never searched, so the message names
      // divider2 even when the others are absent too.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast happens only after all three lookups pass; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new NavHeaderHomeBinding((LinearLayout) rootView, divider2, imageView3, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
