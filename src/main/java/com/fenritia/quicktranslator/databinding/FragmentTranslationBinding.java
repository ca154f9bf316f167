/*
 * Holds typed references to the views of the fragment_translation layout, either by inflating that
 * layout or by wrapping a view tree that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and builds the holder only when every
 * lookup succeeds. If a lookup fails, bind throws and names the first missing id. Callers reach
 * the root through getRoot as a RelativeLayout, and the public final fields keep the views found
 * at bind time, so the tree never has to be searched again.
 */
package com.fenritia.quicktranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritia.quicktranslator.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to get an instance, and the null checks
 * there ensure every field it sets is non-null.
 */
public final class FragmentTranslationBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so a root of any other type fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView copy;

  @NonNull
  public final MaterialCardView delete;

  @NonNull
  public final TextView fromCount;

  @NonNull
  public final TextView fromLanguage;

  @NonNull
  public final LinearLayout fromLanguageLayout;

  @NonNull
  public final TextView fromLanguageNotReady;

  @NonNull
  public final MaterialCardView fromMic;

  @NonNull
  public final ImageView fromMicImg;

  @NonNull
  public final MaterialCardView fromSpeaker;

  @NonNull
  public final EditText fromText;

  @NonNull
  public final MaterialCardView pastLayout;

  @NonNull
  public final MaterialCardView switchh;

  @NonNull
  public final TextView toCount;

  @NonNull
  public final TextView toLanguage;

  @NonNull
  public final LinearLayout toLanguageLayout;

  @NonNull
  public final TextView toLanguageNotReady;

  @NonNull
  public final MaterialCardView toSpeaker;

  @NonNull
  public final TextView toText;

  /**
   * Only stores the arguments; all null checks run in bind before this is called.
   */
  private FragmentTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView copy, @NonNull MaterialCardView delete,
      @NonNull TextView fromCount, @NonNull TextView fromLanguage,
      @NonNull LinearLayout fromLanguageLayout, @NonNull TextView fromLanguageNotReady,
      @NonNull MaterialCardView fromMic, @NonNull ImageView fromMicImg,
      @NonNull MaterialCardView fromSpeaker, @NonNull EditText fromText,
      @NonNull MaterialCardView pastLayout, @NonNull MaterialCardView switchh,
      @NonNull TextView toCount, @NonNull TextView toLanguage,
      @NonNull LinearLayout toLanguageLayout, @NonNull TextView toLanguageNotReady,
      @NonNull MaterialCardView toSpeaker, @NonNull TextView toText) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.fromCount = fromCount;
    this.fromLanguage = fromLanguage;
    this.fromLanguageLayout = fromLanguageLayout;
    this.fromLanguageNotReady = fromLanguageNotReady;
    this.fromMic = fromMic;
    this.fromMicImg = fromMicImg;
    this.fromSpeaker = fromSpeaker;
    this.fromText = fromText;
    this.pastLayout = pastLayout;
    this.switchh = switchh;
    this.toCount = toCount;
    this.toLanguage = toLanguage;
    this.toLanguageLayout = toLanguageLayout;
    this.toLanguageNotReady = toLanguageNotReady;
    this.toSpeaker = toSpeaker;
    this.toText = toText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so parent only supplies layout params, and
   * attaching happens through a separate addView. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a RelativeLayout and every id
   * below is found under it.
   */
  @NonNull
  public static FragmentTranslationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.copy;
      // Lookups stop at the first null, so if from_mic and to_text were both absent, id would be
      // R.id.from_mic at the break and only from_mic would be reported.
      MaterialCardView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialCardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.from_count;
      TextView fromCount = ViewBindings.findChildViewById(rootView, id);
      if (fromCount == null) {
        break missingId;
      }

      id = R.id.from_language;
      TextView fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
        break missingId;
      }

      id = R.id.from_language_layout;
      LinearLayout fromLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageLayout == null) {
        break missingId;
      }

      id = R.id.from_language_not_ready;
      TextView fromLanguageNotReady = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageNotReady == null) {
        break missingId;
      }

      id = R.id.from_mic;
      MaterialCardView fromMic = ViewBindings.findChildViewById(rootView, id);
      if (fromMic == null) {
        break missingId;
      }

      id = R.id.from_mic_img;
      ImageView fromMicImg = ViewBindings.findChildViewById(rootView, id);
      if (fromMicImg == null) {
        break missingId;
      }

      id = R.id.from_speaker;
      MaterialCardView fromSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (fromSpeaker == null) {
        break missingId;
      }

      id = R.id.from_text;
      EditText fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.past_layout;
      MaterialCardView pastLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastLayout == null) {
        break missingId;
      }

      id = R.id.switchh;
      MaterialCardView switchh = ViewBindings.findChildViewById(rootView, id);
      if (switchh == null) {
        break missingId;
      }

      id = R.id.to_count;
      TextView toCount = ViewBindings.findChildViewById(rootView, id);
      if (toCount == null) {
        break missingId;
      }

      id = R.id.to_language;
      TextView toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }

      id = R.id.to_language_layout;
      LinearLayout toLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageLayout == null) {
        break missingId;
      }

      id = R.id.to_language_not_ready;
      TextView toLanguageNotReady = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageNotReady == null) {
        break missingId;
      }

      id = R.id.to_speaker;
      MaterialCardView toSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (toSpeaker == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root's type is not checked
      // until this cast.
      return new FragmentTranslationBinding((RelativeLayout) rootView, copy, delete, fromCount,
          fromLanguage, fromLanguageLayout, fromLanguageNotReady, fromMic, fromMicImg, fromSpeaker,
          fromText, pastLayout, switchh, toCount, toLanguage, toLanguageLayout, toLanguageNotReady,
          toSpeaker, toText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/from_mic, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to whoever called bind or inflate, so a layout without one of these
    // ids fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
