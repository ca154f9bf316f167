/*
 * Drives the main translation screen: a source text box, a target text box, two language pickers,
 * speakers, copy, paste, delete, swap and a microphone. Each source edit calls translate, which
 * uses the picked source language or asks the activity to detect one, then translateIt passes the
 * text, both language codes, the target view and the lifecycle to the activity. The pickers open
 * LanguagesFragment dialogs whose picks go through selectFromLanguage and selectToLanguage, which
 * update labels, not-ready markers and TTS engines and retranslate. fromLanguage, toLanguage,
 * isFromLanguagePicked and isListening are shared by all handlers. Speech recognition and beeps
 * are set up one second after view creation and released in onDestroyView.
 */
package com.fenritia.quicktranslator.fragments;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenritia.quicktranslator.BaseActivity;
import com.fenritia.quicktranslator.R;
import com.fenritia.quicktranslator.adapters.GenericAdapter;
import com.fenritia.quicktranslator.databinding.FragmentTranslationBinding;
import com.fenritia.quicktranslator.models.LanguageItem;
import com.fenritia.quicktranslator.room.AppDatabase;
import com.fenritia.quicktranslator.utils.AppUtils;
import com.fenritia.quicktranslator.utils.PreferenceManger;
import com.fenritia.quicktranslator.utils.TTS;
import com.fenritia.quicktranslator.utils.TranslationUtils;

import java.util.ArrayList;
import java.util.Locale;

public class TranslationFragment extends Fragment {

    FragmentTranslationBinding binding;
    AppDatabase appDatabase;
    BaseActivity activity;
    LanguageItem fromLanguage;
    LanguageItem toLanguage;
    /**
     * Holds the theme's primaryText color, used to restore the target text color after an error
     * has turned it red.
     */
    TypedValue value = new TypedValue();
    PreferenceManger preferenceManger;
    String initialText;
    SpeechRecognizer speechRecognizer;
    Intent speechRecognizerIntent;
    boolean isListening;
    /**
     * True only when the user picked the source language from the list; while false, every edit
     * runs detection, and emptying the text clears it.
     */
    boolean isFromLanguagePicked;
    TTS fromTts;
    TTS toTts;
    private MediaPlayer beep1;
    private MediaPlayer beep2;

    /**
     * Null or empty text is ignored so an earlier value stays; it only shows up if set before the
     * delayed post in onCreateView fires.
     */
    public void setInitialText(String initialText) {
        if (initialText != null && !initialText.isEmpty())
            this.initialText = initialText;
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored text also replaces initialText, so the delayed post in onCreateView sets this
        // same text as well.
        if (savedInstanceState != null && savedInstanceState.getString("text") != null) {
            initialText = savedInstanceState.getString("text");
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                binding.fromText.setText(initialText);
            }, 1000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTranslationBinding.inflate(inflater, container, false);
        appDatabase = AppDatabase.getDatabase(getContext());
        preferenceManger = new PreferenceManger(getContext());
        getContext().getTheme().resolveAttribute(R.attr.primaryText, value, true);
        // Target language falls back in three steps when a lookup returns null: the last saved
        // code, then the device locale's language, then "en". Example: a saved "xx" missing from
        // the table with a device language of "de" tries "de" next.
        if (preferenceManger.getLastSelectedLanguage() != null) {
            toLanguage = appDatabase.languageItemsDao().getByCode(preferenceManger.getLastSelectedLanguage());
        }
        if (toLanguage == null) {
            toLanguage = appDatabase.languageItemsDao().getByCode(Locale.getDefault().getLanguage());
        }
        if (toLanguage == null) {
            toLanguage = appDatabase.languageItemsDao().getByCode("en");
        }
        // translateIt does nothing at this point because fromLanguage is still null; if even "en"
        // was not found, selectToLanguage returns without changes.
        selectToLanguage(toLanguage);
        setupSpinners();
        activity = ((BaseActivity) getActivity());
        binding.switchh.setOnClickListener(v -> {
            // The swap runs as the callback handed to showInterstitialAd.
            activity.showInterstitialAd(this::switchLanguages);
        });

        binding.fromText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit restarts detection unless the user picked the source language, and
                // translation follows once the language is known.
                translate();
                binding.fromCount.setText(s.length() + " characters");
                refreshPasteLayout();

                // Emptying the box puts the source back into detection mode with the "Detect
                // language" label.
                if (s.toString().isEmpty()) {
                    isFromLanguagePicked = false;
                    selectFromLanguage(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.toText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.toCount.setText(s.length() + " characters");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.copy.setOnClickListener(view -> {
            // Copies the translated text with the app name as the clip label.
            activity.showInterstitialAd(() -> {
                AppUtils.copyOnClipboard(getContext(), getString(R.string.app_name), binding.toText.getText().toString());
            });
        });
        binding.pastLayout.setOnClickListener(view -> {
            // Uses the first item of the primary clip; the layout is only visible when
            // refreshPasteLayout found a clip with at least one item. The cursor is then moved to
            // the end.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            binding.fromText.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
            binding.fromText.setSelection(binding.fromText.getText().length());
        });
        binding.delete.setOnClickListener(view -> {
            activity.showInterstitialAd(() -> {
                // Clearing the box fires the watcher, which blanks the translation and resets the
                // source language.
                binding.fromText.setText("");
            });
        });
        // Speaking needs a TTS engine, which exists only after a language was selected, and that
        // engine must report ready.
        binding.fromSpeaker.setOnClickListener(view -> {
            if (fromTts == null) {
                Toast.makeText(activity, "Select language first", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!fromTts.isReady()) {
                Toast.makeText(activity, "Text to speach not ready yet", Toast.LENGTH_SHORT).show();
                return;
            }
            fromTts.speak(binding.fromText.getText().toString());
        });
        binding.toSpeaker.setOnClickListener(view -> {
            if (toTts == null) {
                Toast.makeText(activity, "Select language first", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!toTts.isReady()) {
                Toast.makeText(activity, "Text to speech not ready yet", Toast.LENGTH_SHORT).show();
                return;
            }
            toTts.speak(binding.toText.getText().toString());
        });
        // After one second, sets up the paste button, the recognizer and the initial text; setting
        // the text fires the watcher and starts translation.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            refreshPasteLayout();
            setupSpeechRecognizer();
            if (initialText != null) {
                binding.fromText.setText(initialText);
            }
        }, 1000);
        return binding.getRoot();
    }

    /**
     * Builds a free-form recognizer that listens in the device's default locale, not the source
     * language, and reports partial results. Its listener and the mic button keep isListening, the
     * hint, the mic color and the beeps in step. Returns early if the fragment is detached.
     */
    private void setupSpeechRecognizer() {
        //noinspection ConstantConditions
        if (getContext() == null) {
            return;
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
                // Resets listening state, plays the stop beep and restores the mic color from the
                // theme; onError also reuses it.
                isListening = false;
                binding.fromText.setHint("Enter text...");
                TypedValue value = new TypedValue();
                beep2.start();
                //noinspection ConstantConditions
                if (getContext() == null)
                    return;
                getContext().getTheme().resolveAttribute(R.attr.secondaryBackground, value, true);
                binding.fromMic.setCardBackgroundColor(value.data);
            }

            @Override
            public void onError(int i) {
                // A failed recognition never reports the end of speech, so it ends listening here.
                if (isListening)
                    onEndOfSpeech();

            }

            @Override
            public void onResults(Bundle bundle) {
                ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (data == null || data.isEmpty())
                    return;
                // The first hypothesis replaces the source text, which fires the watcher and
                // translates it.
                binding.fromText.setText(data.get(0));
                binding.fromText.setSelection(binding.fromText.getText().length());
            }

            @Override
            public void onPartialResults(Bundle bundle) {
                ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (data == null || data.isEmpty())
                    return;
                // Each partial result also fires the watcher, so translation runs on the
                // unfinished text, "..." suffix included.
                binding.fromText.setText(data.get(0) + "...");
                binding.fromText.setSelection(binding.fromText.getText().length());
            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });
        binding.fromMic.setOnClickListener(view -> {
            // Without RECORD_AUDIO the tap requests it with code 111 on API 23 and later and
            // stops; the user has to tap again once it is granted.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 111);
                }
                return;
            }
            if (isListening) {
                // Stopping by hand repeats the onEndOfSpeech steps and also tells the recognizer
                // to stop.
                isListening = false;
                speechRecognizer.stopListening();
                binding.fromText.setHint("Enter text...");
                TypedValue value = new TypedValue();
                beep2.start();
                getContext().getTheme().resolveAttribute(R.attr.secondaryBackground, value, true);
                binding.fromMic.setCardBackgroundColor(value.data);
            } else {
                isListening = true;
                beep1.start();
                // Clearing the text first also resets the source language to detection through the
                // watcher.
                binding.fromText.setText("");
                binding.fromText.setHint("Listening...");
                binding.fromMic.setCardBackgroundColor(getResources().getColor(R.color.accent_color));
                speechRecognizer.startListening(speechRecognizerIntent);
            }
        });
        beep1 = MediaPlayer.create(getContext(), R.raw.click);
        beep2 = MediaPlayer.create(getContext(), R.raw.stop);
    }

    /**
     * Releases the recognizer, both players and both TTS engines created for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (speechRecognizer != null)
            speechRecognizer.destroy();
        if (beep1 != null)
            beep1.release();
        if (beep2 != null)
            beep2.release();
        if (fromTts != null)
            fromTts.shutdown();
        if (toTts != null)
            toTts.shutdown();
    }

    /**
     * With empty source text the delete button is hidden (keeping its space) and paste shows only
     * if the clipboard holds a clip with items; with text, delete shows and paste is removed.
     */
    private void refreshPasteLayout() {
        if (getActivity() == null) {
            return;
        }
        if (binding.fromText.getText().toString().isEmpty()) {
            binding.delete.setVisibility(View.INVISIBLE);
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null || clipboard.getPrimaryClip() == null || clipboard.getPrimaryClip().getItemCount() == 0) {
                binding.pastLayout.setVisibility(View.GONE);
            } else {
                binding.pastLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.pastLayout.setVisibility(View.GONE);
            binding.delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Three cases: empty text clears the translation and restores its normal color, a picked
     * source language translates right away, otherwise the activity detects the language first.
     */
    private void translate() {
        if (binding.fromText.getText().toString().isEmpty()) {
            binding.toText.setText("");
            binding.toText.setTextColor(value.data);
        } else if (isFromLanguagePicked) {
            translateIt();
        } else {
            // The activity field is fetched again when it is still null.
            if (activity == null && getActivity() != null) {
                activity = ((BaseActivity) getActivity());
            }
            if (activity == null) {
                announceError("Something went wrong, restart application");
                return;
            }
            activity.detectLanguage(getContext(), binding.fromText.getText().toString(), new TranslationUtils.LanguageDetectionInterface() {
                @Override
                public void onDetected(String detectedLanguage) {
                    // A detected code missing from the table gives a null language, and
                    // translateIt then does nothing.
                    selectFromLanguage(appDatabase.languageItemsDao().getByCode(detectedLanguage));
                    translateIt();
                }

                @Override
                public void onFailure(String error) {
                    // Shows the message in red in the target box and goes back to detection mode.
                    announceError("Could not detect language. Select a language from list");
                    selectFromLanguage(null);
                }
            });
        }
    }

    /**
     * Requires a source language; toLanguage is used without a null check. The activity receives
     * the target view and lifecycle and writes the result into that view itself.
     */
    public void translateIt() {
        if (activity == null && getActivity() != null) {
            activity = ((BaseActivity) getActivity());
        }
        if (activity == null) {
            announceError("Something went wrong, restart application");
            return;
        }
        if (fromLanguage == null)
            return;

        activity.translate(getContext(), binding.fromText.getText().toString(), fromLanguage.getCode(), toLanguage.getCode(), binding.toText, getLifecycle());
    }

    /**
     * Errors replace the translation in red; translate restores the color from value when the text
     * is emptied.
     */
    private void announceError(String error) {
        if (getContext() == null) {
            return;
        }
        binding.toText.setText(error);
        binding.toText.setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * Both pickers open a LanguagesFragment as a child dialog with tag "fr".
     */
    private void setupSpinners() {
        binding.fromLanguageLayout.setOnClickListener(view -> {
            new LanguagesFragment().forSelection(new GenericAdapter.SelectionInterface() {
                @Override
                public void onSelected(Object object) {
                    // Setting the flag before selecting makes later edits skip detection.
                    isFromLanguagePicked = true;
                    selectFromLanguage((LanguageItem) object);
                }
            }).show(getChildFragmentManager(), "fr");
        });
        binding.toLanguageLayout.setOnClickListener(view -> {
            new LanguagesFragment().forSelection(new GenericAdapter.SelectionInterface() {
                @Override
                public void onSelected(Object object) {
                    selectToLanguage((LanguageItem) object);
                }
            }).show(getChildFragmentManager(), "fr");
        });
    }

    /**
     * Order matters: clearing the source first sets fromLanguage to null through the watcher,
     * which is why the old source was saved beforehand. The old translation then becomes the new
     * source text. Example: en "hello" to fr "bonjour" becomes source fr with text "bonjour" and
     * target en; as the clear reset isFromLanguagePicked, that text goes through detection again.
     */
    private void switchLanguages() {
        if (fromLanguage == null) {
            // Swapping needs a known source language.
            Toast.makeText(getContext(), "Select source language first", Toast.LENGTH_SHORT).show();
            return;
        }
        String fromText = binding.toText.getText().toString();
        LanguageItem fromLanguageNew = fromLanguage;
        binding.fromText.setText("");
        selectFromLanguage(toLanguage);
        selectToLanguage(fromLanguageNew);
        binding.fromText.setText(fromText);
    }

    /**
     * Null or detached calls are ignored. The not-ready marker shows only when BaseActivity.set is
     * non-null and the model for the code is not downloaded. The old TTS engine is shut down
     * before a new one is built for the code, and the code is saved for the next launch.
     */
    private void selectToLanguage(LanguageItem toLanguage) {
        if (toLanguage == null || getContext() == null)
            return;
        this.toLanguage = toLanguage;
        binding.toLanguage.setText(toLanguage.getFullName());
        binding.toLanguageNotReady.setVisibility(BaseActivity.isModelDownloaded(this.toLanguage.getCode()) || BaseActivity.set == null ? View.INVISIBLE : View.VISIBLE);
        translateIt();
        if (toTts != null)
            toTts.shutdown();
        toTts = new TTS(getContext(), new Locale(toLanguage.getCode()));
        preferenceManger.saveLastSelectedLanguage(toLanguage.getCode());
    }

    @Override
    public void onSaveInstanceState(@NonNull @org.jetbrains.annotations.NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the source text so onActivityCreated can restore it.
        outState.putString("text", binding.fromText.getText().toString());
    }

    /**
     * Null means detection mode: the label reads "Detect language" and the not-ready marker stays
     * hidden. The TTS engine is replaced only for a non-null language, so the previous engine is
     * kept after a reset.
     */
    private void selectFromLanguage(LanguageItem fromLanguage) {
        this.fromLanguage = fromLanguage;
        if (fromLanguage != null)
            binding.fromLanguage.setText(fromLanguage.getFullName());
        else
            binding.fromLanguage.setText("Detect language");
        binding.fromLanguageNotReady.setVisibility(this.fromLanguage == null || BaseActivity.isModelDownloaded(this.fromLanguage.getCode()) || BaseActivity.set == null ? View.INVISIBLE : View.VISIBLE);
        translateIt();
        if (fromLanguage != null) {
            if (fromTts != null)
                fromTts.shutdown();
            fromTts = new TTS(getContext(), new Locale(fromLanguage.getCode()));
        }
    }
}
