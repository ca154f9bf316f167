/*
 * Hosts the main translation screen inside a navigation drawer. onCreate sets up the toolbar and
 * drawer, starts syncs of update data and ad ids, requests translation model downloads for the
 * device language and for each language the database marks as selected, and adds a
 * TranslationFragment seeded with any "text" extra. Drawer items share a link or open other
 * screens. After the version sync reports back, checkVersionUpdate uses the stored update info to
 * decide whether to open the update screen.
 */
package com.fenritia.quicktranslator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenritia.quicktranslator.fragments.TranslationFragment;
import com.fenritia.quicktranslator.models.LanguageItem;
import com.fenritia.quicktranslator.models.UpdateInfo;
import com.fenritia.quicktranslator.room.AppDatabase;
import com.fenritia.quicktranslator.utils.AppUtils;
import com.fenritia.quicktranslator.utils.FirebaseHelper;
import com.fenritia.quicktranslator.utils.PreferenceManger;
import com.google.android.material.navigation.NavigationView;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.List;
import java.util.Locale;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private TranslationFragment translationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs BaseActivity's model-set reload and theme colour lookup before any view is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ImageView drawerIcon=findViewById(R.id.drawer_icon);
        // One icon both opens and closes the drawer, depending on whether the drawer is visible.
        drawerIcon.setOnClickListener(v->{
            if(drawer.isDrawerVisible(Gravity.START)){
                drawer.closeDrawer(Gravity.START);
            }else {
                drawer.openDrawer(Gravity.START);
            }
        });
        FirebaseHelper firebaseHelper=new FirebaseHelper();
        // The status is ignored, and the check runs after every sync callback, so it reads
        // whatever update info the sync has just stored.
        firebaseHelper.syncIfNewerVersionAvailable(this,status->{
            HomeActivity.this.checkVersionUpdate();
        });
        new FirebaseHelper().syncAdIds(this);
        // The device's language code, e.g. "fr" on a French device, so its model is requested
        // without the user having to pick it.
        String defaultLang=Locale.getDefault().getLanguage();
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        DownloadConditions downloadConditions = new DownloadConditions.Builder()
                .build();
        // No listener is attached here, so unlike BaseActivity.downloadModel, this download does
        // not trigger reloadSet.
        modelManager.download(new TranslateRemoteModel.Builder(defaultLang).build(),downloadConditions);
        // Each language marked as selected gets a download request with the same default
        // conditions.
        List<LanguageItem> languageItems= AppDatabase.getDatabase(HomeActivity.this).languageItemsDao().getSelected();
        for (LanguageItem languageItem:languageItems) {
            modelManager.download(new TranslateRemoteModel.Builder(languageItem.getCode()).build(),downloadConditions);
        }
        translationFragment=new TranslationFragment();
        // The text extra is handed to the fragment before the add transaction below.
        if(getIntent().hasExtra("text")){
            translationFragment.setInitialText(getIntent().getStringExtra("text"));
        }
        // Adds the fragment on the first onCreate only; on recreation the fragment manager restores it.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container,translationFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; AppUtils decides whether a dialog actually appears.
        AppUtils.openReviewDialog(this);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only falls through to the default behaviour when
        // the drawer is already shut.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Items are matched by id, and an unmatched id falls through to the drawer close below and
        // is still reported as handled.
        if (item.getItemId()==R.id.nav_share) {
            AppUtils.shareText(this,"Install "+getString(R.string.app_name)+" app to translate between languages quickly: https://play.google.com/store/apps/details?id=com.fenritia.quicktranslator");
        }else if(item.getItemId()==R.id.more_apps){
            AppUtils.openLink(HomeActivity.this,"https://play.google.com/store/apps/developer?id=Example+Developer");
        }
        else if(item.getItemId()==R.id.about){
            startActivity(new Intent(HomeActivity.this,AboutActivity.class));
        }
        else if(item.getItemId()==R.id.settings){
            startActivity(new Intent(HomeActivity.this,SettingsActivity.class));
        }
        else if(item.getItemId()==R.id.languages){
            startActivity(new Intent(HomeActivity.this,LanguagesActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    /**
     * Returns early when no info is stored, or when the installed code, currently 2, is at least
     * the stored code. With a stored code of 3 and updateDialogShownFor already at 3, it opens the
     * screen only when the update is forced, so a forced update shows it on every check.
     */
    public void checkVersionUpdate(){
        UpdateInfo updateInfo=new PreferenceManger(HomeActivity.this).getUpdateInfo();
        if(updateInfo==null)return;
        if(BuildConfig.VERSION_CODE>=updateInfo.getCode()) return;
        if(new PreferenceManger(HomeActivity.this).updateDialogShownFor()>=updateInfo.getCode()&&!updateInfo.isForceUpdate()) return;
        Intent i=new Intent(HomeActivity.this,UpdateAvailableActivity.class);
        startActivity(i);
    }
}
