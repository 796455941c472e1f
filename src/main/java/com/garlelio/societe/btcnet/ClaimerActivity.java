/*
 * Shows one remote page in a WebView with a banner and an interstitial from the Google Mobile Ads
 * SDK. onCreate loads the page, then checks the active network. With no connected network it shows
 * a toast, finishes and returns before any ad work. Otherwise it requests the banner and an
 * interstitial on unit admob_interstitial_id2, and that ad shows itself through
 * displayInterstitial as soon as it loads. The options menu opens another screen for each known
 * item id.
 */
package com.garlelio.societe.btcnet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ClaimerActivity extends AppCompatActivity {
    WebView wv;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Page shown at startup; only this value and the interstitial unit id set this screen apart
     * from DogeActivity.
     */
    String url = "http://faucet-site.example/bitcoinclaimer/";

    /**
     * Stays null if the activity finishes on the no-network path, because it is assigned only
     * after that check.
     */
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimer);

        wv = findViewById(R.id.webView); // Just point to the id
        // With a WebViewClient set, links clicked in the page open inside this WebView rather than
        // in a separate browser app.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(url);
        ConnectivityManager cManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means there is no default network; the null test guards the isConnected() call.
        NetworkInfo nInfo = cManager.getActiveNetworkInfo();
        // check si connexion réseau prête et connectée
        if (nInfo == null || !nInfo.isConnected()) {
            Toast.makeText(this,"Pas de connexion internet ", Toast.LENGTH_LONG).show();

            finish();
            // Required because finish() only schedules the close; without the return, the banner
            // and interstitial would still be requested.
            return;
        }

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //interstisiel
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        // Uses the second interstitial unit id, where BtcawardActivity and EclaimActivity use the
        // first.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id2));
        interstitial.loadAd(interstitialRequest);
        // Shows the interstitial the moment its load completes, with no user trigger.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        //fin interstitiel
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Maps each menu id to an activity class; picking this screen's own item stacks a new
        // ClaimerActivity on top.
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
        else if (id == R.id.id_ethr) {
            Intent intentchoix = new Intent(this, EthrealmActivity.class);
            startActivity(intentchoix);
        }
        else if (id == R.id.id_eclaim) {
            Intent intentchoix = new Intent(this, EclaimActivity.class);
            startActivity(intentchoix);
        }
        // Always true, so the framework treats every item, even an unmatched one, as handled.
        return true;
    }
    //fin menu

    public void displayInterstitial() {
        // Shows the ad only when it is ready; reached from onAdLoaded, so it is normally loaded by
        // then.
        if (interstitial.isLoaded()){
            interstitial.show();
        }
    }
    //fin interstitial
}
