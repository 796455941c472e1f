/*
 * Builds a screen of click handlers that send the user to outside pages through ACTION_VIEW
 * intents, or to FlowActivity inside the app. onCreate requests a banner and an interstitial that
 * shows itself once loaded, then checks the network and finishes with a toast if there is none.
 * Before an outside page opens, int1 or int2 reloads the banner and replaces the shared
 * interstitial with a new one from a different unit id. Its listener again calls
 * displayInterstitial. The options menu is the same item-id-to-activity mapping used on the app's
 * other screens.
 */
package com.garlelio.societe.btcnet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ChoixActivity extends AppCompatActivity {

    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Shared by onCreate, int1, int2 and displayInterstitial; each int call overwrites it, so
     * displayInterstitial always checks the most recently created ad.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix);

        // Unlike the WebView screens, the ads here are requested before the connectivity check
        // runs.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdRequest interstitialRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(interstitialRequest);
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        //tester la connexion

        ConnectivityManager cManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, which is why null is
        // tested first.
        NetworkInfo nInfo = cManager.getActiveNetworkInfo();
        // check si connexion réseau prête et connectée
        if (nInfo == null || !nInfo.isConnected()) {
            Toast.makeText(this,"Pas de connexion internet ", Toast.LENGTH_LONG).show();

            // Nothing follows finish() in onCreate, so no return is needed; the ad requests above
            // have already been sent by this point.
            finish();
        }

    }

    /**
     * Reloads the banner and builds a fresh interstitial on unit admob_interstitial_id2. Its
     * listener shows it once loaded. Called by retourstart and retourstart40 just before they
     * start their outside page.
     */
    public void int1(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        AdRequest interstitialRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id2));
        interstitial.loadAd(interstitialRequest);
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    /**
     * Same steps as int1, but on unit admob_interstitial_id3. Called by retourstart1,
     * retourstart8, retourstart35 and retourstart30.
     */
    public void int2(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        AdRequest interstitialRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id3));
        interstitial.loadAd(interstitialRequest);
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every branch starts the activity class tied to one menu id. The ids are distinct, so the
        // order of the id_eclaim and id_ethr tests makes no difference. Unknown ids start nothing.
        if (id == R.id.id_free) {
            Intent intentfree = new Intent(this, FreeActivity.class);
            startActivity(intentfree);
        } else if (id == R.id.id_farm) {
            Intent intentfarm = new Intent(this, FarmActivity.class);
            startActivity(intentfarm);
        } else if (id == R.id.id_claimer) {
            Intent intentclaimer = new Intent(this, ClaimerActivity.class);
            startActivity(intentclaimer);
        } else if (id == R.id.id_rush) {
            Intent intentrush = new Intent(this, RushActivity.class);
            startActivity(intentrush);
        } else if (id == R.id.id_gifty) {
            Intent intentgifty = new Intent(this, GiftyActivity.class);
            startActivity(intentgifty);
        } else if (id == R.id.id_flow) {
            Intent intentflow = new Intent(this, FlowActivity.class);
            startActivity(intentflow);
        } else if (id == R.id.id_doge) {
            Intent intentdoge = new Intent(this, DogeActivity.class);
            startActivity(intentdoge);
        } else if (id == R.id.id_lite) {
            Intent intentlite = new Intent(this, LitecoinActivity.class);
            startActivity(intentlite);
        }
        else if (id == R.id.id_choix) {
            Intent intentchoix = new Intent(this, ChoixActivity.class);
            startActivity(intentchoix);
        }
        else if (id == R.id.id_ethf) {
            Intent intentchoix = new Intent(this, EthfarmActivity.class);
            startActivity(intentchoix);
        }
        else if (id == R.id.id_ethm) {
            Intent intentchoix = new Intent(this, EthmakerActivity.class);
            startActivity(intentchoix);
        }
        else if (id == R.id.id_eclaim) {
            Intent intentchoix = new Intent(this, EclaimActivity.class);
            startActivity(intentchoix);
        }
        else if (id == R.id.id_ethr) {
            Intent intentchoix = new Intent(this, EthrealmActivity.class);
            startActivity(intentchoix);
        }

        // True marks the selection consumed even when no branch matched.
        return true;
    }
    //fin menu

    public void displayInterstitial() {
        // Reads the interstitial field at call time, so after int1 or int2 it checks the
        // replacement ad, not the one built in onCreate.
        if (interstitial.isLoaded()){
            interstitial.show();
        }
    }
    //fin interstitial

    public void retourstart(View view) {
        int1();
        /** Piece jointe pour aller à une autre application */
        Intent retourstartIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://freedoge.co.in/?r=123456"));

        /** Démarre l'activité */
        startActivity(retourstartIntent);
    }

    /**
     * Calls int2 rather than int1, so the interstitial comes from unit admob_interstitial_id3,
     * then opens its fixed address through ACTION_VIEW.
     */
    public void retourstart1(View view) {
        int2();
        /** Piece jointe pour aller à une autre application */
        Intent retourstartIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://freebitco.in/?r=123456"));

        /** Démarre l'activité */
        startActivity(retourstartIntent);
    }

    /**
     * Uses int2's unit admob_interstitial_id3 before opening its own fixed address with
     * ACTION_VIEW.
     */
    public void retourstart8(View view) {
        int2();
        /** Piece jointe pour aller à une autre application */
        Intent retourstartIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cryptonator.com/auth/signup/123456"));

        /** Démarre l'activité */
        startActivity(retourstartIntent);
    }
    /**
     * The only handler that stays inside the app. It requests no ad and starts FlowActivity with
     * an explicit intent, built from the application context instead of the activity.
     */
    public void retourstart2(View view) {

        Intent intentflow = new Intent(getApplicationContext(), FlowActivity.class);
        // start the activity
        startActivity(intentflow);
    }

    /**
     * int2 first, then an ACTION_VIEW intent for its fixed address.
     */
    public void retourstart35(View view) {
        int2();
        /** Piece jointe pour aller à une autre application */
        Intent retourstartIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bitsler.com/?ref=exampleuser"));

        /** Démarre l'activité */
        startActivity(retourstartIntent);
    }

    /**
     * Shares int1's unit admob_interstitial_id2 with retourstart, then opens its fixed address
     * through ACTION_VIEW.
     */
    public void retourstart40(View view) {
        int1();
        /** Piece jointe pour aller à une autre application */
        Intent retourstartIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://primedice.com/?c=exampleuser"));

        /** Démarre l'activité */
        startActivity(retourstartIntent);
    }

    /**
     * int2 first, then ACTION_VIEW on its fixed address; as with the other outside links, the user
     * leaves the app while the new interstitial may still be loading.
     */
    public void retourstart30(View view) {
        int2();
        /** Piece jointe pour aller à une autre application */
        Intent retourstartIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://btcheat.com/?i=123456"));

        /** Démarre l'activité */
        startActivity(retourstartIntent);
    }
}
