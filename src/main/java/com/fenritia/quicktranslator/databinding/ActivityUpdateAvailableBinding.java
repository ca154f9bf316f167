/*
 * Turns an inflated activity_update_available layout into typed references to its two buttons and
 * two text views. Both inflate methods end in bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it cannot find. Callers use
 * getRoot() as the content view and the public fields for the texts and buttons.
 */
package com.fenritia.quicktranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritia.quicktranslator.R;

/**
 * Binds R.layout.activity_update_available. The root must be a LinearLayout containing no_thanks,
 * update_msg, update_now and whats_new.
 */
public final class ActivityUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noThanks;

  @NonNull
  public final TextView updateMsg;

  @NonNull
  public final Button updateNow;

  @NonNull
  public final TextView whatsNew;

  private ActivityUpdateAvailableBinding(@NonNull LinearLayout rootView, @NonNull Button noThanks,
      @NonNull TextView updateMsg, @NonNull Button updateNow, @NonNull TextView whatsNew) {
    this.rootView = rootView;
    this.noThanks = noThanks;
    this.updateMsg = updateMsg;
    this.updateNow = updateNow;
    this.whatsNew = whatsNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the root element have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, not the parent, and bind
    // needs that root. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_update_available, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.no_thanks;
      Button noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        // The labeled break skips the constructor and leaves id holding the first id that was not
        // found.
        break missingId;
      }

      id = R.id.update_msg;
      TextView updateMsg = ViewBindings.findChildViewById(rootView, id);
      if (updateMsg == null) {
        break missingId;
      }

      id = R.id.update_now;
      Button updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.whats_new;
      TextView whatsNew = ViewBindings.findChildViewById(rootView, id);
      if (whatsNew == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityUpdateAvailableBinding((LinearLayout) rootView, noThanks, updateMsg,
          updateNow, whatsNew);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
