/*
 * Shows an update notice built from update info kept in preferences. It closes at once if there is
 * no newer version. Otherwise it shows the what's-new text, a button that opens the update link,
 * and a dismiss button. For a forced update it hides the dismiss button, shows the update message
 * and ignores back presses. It records the version code it displayed.
 */
package com.fenritia.quicktranslator;

import android.os.Bundle;
import android.view.View;

import com.fenritia.quicktranslator.databinding.ActivityUpdateAvailableBinding;
import com.fenritia.quicktranslator.models.UpdateInfo;
import com.fenritia.quicktranslator.utils.AppUtils;
import com.fenritia.quicktranslator.utils.PreferenceManger;

public class UpdateAvailableActivity extends BaseActivity {
    ActivityUpdateAvailableBinding layout;
    UpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = ActivityUpdateAvailableBinding.inflate(getLayoutInflater());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(layout.getRoot());
        updateInfo = new PreferenceManger(this).getUpdateInfo();
        // Closes at once unless update info is stored and its code is greater than this build's.
        if (updateInfo == null || BuildConfig.VERSION_CODE >= updateInfo.getCode()) {
            finish();
            return;
        }
        layout.whatsNew.setText("What's new?\n" + updateInfo.getWhatsNew());
        layout.updateNow.setOnClickListener(view -> AppUtils.openLink(UpdateAvailableActivity.this, updateInfo.getUpdateLink()));
        layout.noThanks.setOnClickListener(view -> finish());
        // A forced update removes the only dismiss control and shows the explanatory message
        // instead.
        if (updateInfo.isForceUpdate()) {
            layout.noThanks.setVisibility(View.GONE);
            layout.updateMsg.setVisibility(View.VISIBLE);
        }
        // Reached only when the notice stays open, so the stored code always belongs to a version
        // newer than this build.
        new PreferenceManger(this).setUpdateDialogShownFor(updateInfo.getCode());
    }

    @Override
    public void onBackPressed() {
        // The back press is passed on only for optional updates, so a forced notice cannot be left
        // with back.
        if (!updateInfo.isForceUpdate()) {
            super.onBackPressed();
        }
    }
}
