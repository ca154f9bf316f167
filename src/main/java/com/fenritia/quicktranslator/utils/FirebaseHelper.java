/*
 * Copies remote app settings from Firebase Realtime Database into local preferences, but only when
 * the remote "dataversion" number is higher than the one stored. syncIfNewerVersionAvailable makes
 * that check. It then starts syncAdIds, which saves three ad values independently and reports
 * nothing, and loadVersionInfo, which stores the "version" node as UpdateInfo. The new number is
 * saved only when loadVersionInfo calls back, so an incomplete sync runs again on the next check.
 */
package com.fenritia.quicktranslator.utils;

import android.content.Context;
import android.util.Log;

import com.fenritia.quicktranslator.models.UpdateInfo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FirebaseHelper {
    /**
     * These three names are child keys under "adIds" that syncAdIds reads.
     */
    public static final String DOWNLOAD_SCREEN_INTERSTITIAL_AD_ID = "download_screen_instertitial";
    public static final String SEARCH_SCREEN_BANNER_AD_ID = "search_screen_banner";
    public static final String APP_ID = "appId";

    public void syncIfNewerVersionAvailable(Context context , OnCompleteListener onCompleteListener){
        PreferenceManger preferenceManger = new PreferenceManger(context);
        // The stored version is read once and captured by the callback: stored 3 with remote 4
        // syncs, while remote 3 or 2 reports success without syncing.
        int version = preferenceManger.getFirebaseDataVersion();
        FirebaseDatabase firebaseDatabase= FirebaseDatabase.getInstance();
        DatabaseReference databaseReference=firebaseDatabase.getReference().child("dataversion");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // A missing value falls back to the stored version so that the check below
                    // returns early; a non-numeric value makes parseInt throw, and the catch
                    // reports false.
                    int currentVersion=dataSnapshot.getValue()==null ? version : Integer.parseInt(dataSnapshot.getValue().toString());
                    if (!dataSnapshot.exists() || dataSnapshot.getValue() == null || currentVersion<=version ) {
                        onCompleteListener.onComplete(true);
                        return;
                    }
                    // Ad IDs are fetched without waiting, so the completion below does not mean
                    // they are saved yet.
                    syncAdIds(context);
                    // loadVersionInfo calls back only with a non-null UpdateInfo; if the node is
                    // missing or fails to map, neither this listener nor the saved version is
                    // touched.
                    loadVersionInfo(context, new OnLoadCompleteListener() {
                        @Override
                        public void onComplete(Object object) {
                            PreferenceManger preferenceManger = new PreferenceManger(context);
                            preferenceManger.setFirebaseDataVersion(currentVersion);
                            onCompleteListener.onComplete(object != null);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    onCompleteListener.onComplete(false);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled or denied read reports false and leaves the stored version
                // unchanged.
                onCompleteListener.onComplete(false);
            }
        });
    }

    public void syncAdIds(Context context){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference=database.getReference().child("adIds").child(DOWNLOAD_SCREEN_INTERSTITIAL_AD_ID);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("fbtest", "onDataChange: "+String.valueOf(dataSnapshot.getValue()));
                // A null or empty remote value keeps whatever ID is already stored.
                if(dataSnapshot.getValue()!=null && !dataSnapshot.getValue().toString().isEmpty()){
                    PreferenceManger preferenceManger = new PreferenceManger(context);
                    preferenceManger.setDownloadImageScreenInterstitialAdId(dataSnapshot.getValue().toString());
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Each read is independent, so the three values may arrive in any order.
        databaseReference=database.getReference().child("adIds").child(SEARCH_SCREEN_BANNER_AD_ID);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.getValue()!=null && !dataSnapshot.getValue().toString().isEmpty()){
                    PreferenceManger preferenceManger = new PreferenceManger(context);
                    preferenceManger.setSearchImageScreenBannerAdId(dataSnapshot.getValue().toString());
                }
                Log.d("fbtest", "onDataChange: "+String.valueOf(dataSnapshot.getValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        databaseReference=database.getReference().child("adIds").child(APP_ID);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.getValue()!=null && !dataSnapshot.getValue().toString().isEmpty()){
                    PreferenceManger preferenceManger = new PreferenceManger(context);
                    preferenceManger.setAppId(dataSnapshot.getValue().toString());
                }
                Log.d("fbtest", "onDataChange: "+String.valueOf(dataSnapshot.getValue()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public void loadVersionInfo(Context context , OnLoadCompleteListener listener){
        FirebaseDatabase firebaseDatabase= FirebaseDatabase.getInstance();
        DatabaseReference databaseReference=firebaseDatabase.getReference().child("version");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    try {
                        UpdateInfo updateInfo = dataSnapshot.getValue(UpdateInfo.class);
                        PreferenceManger preferenceManger = new PreferenceManger(context);
                        // The mapped info is saved to preferences before the listener is told; a
                        // mapping exception is swallowed and nothing is called.
                        preferenceManger.saveUpdateInfo(updateInfo);
                        if (updateInfo != null) {
                            listener.onComplete(updateInfo);
                        }
                    }catch (Exception e){
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    /**
     * Receives true when settings were already current or were synced, false on a read error or a
     * bad version value.
     */
    public interface OnCompleteListener {
        void onComplete(boolean success);
    }
    public interface OnLoadCompleteListener {
        void onComplete(Object object);
    }

}
