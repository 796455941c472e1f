/*
 * Shows a web page in a WebView, adds AdMob ads, and provides the shared options menu for jumping
 * to other screens. onCreate sets the layout, starts loading url and then checks the network.
 * Offline it toasts and finishes; online it loads a banner, then an interstitial whose listener
 * calls displayInterstitial as soon as the ad loads. onOptionsItemSelected maps each menu item id
 * to an activity class and starts it above this screen.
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

public class FlowActivity extends AppCompatActivity {
    /**
     * Starting page for the WebView, loaded once in onCreate; pages opened from links do not
     * update it.
     */
    String url ="http://mediahost.example/btcflow/";

    WebView wv;
    InterstitialAd mInterstitialAd;

    /**
     * Banner from the layout, assigned only on the online path, so it remains null after an
     * offline exit.
     */
    private AdView mAdView;
    /**
     * Created in onCreate before the listener that calls displayInterstitial is attached, so that
     * method sees a set field.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow);

        // setContentView must come first; otherwise findViewById has no layout and returns null.
        wv = findViewById(R.id.webView);
        //ouvrir les liens dans la WebView
        wv.setWebViewClient(new WebViewClient());
        //Charger le contenu
        wv.loadUrl(url);

        //tester la connection
        ConnectivityManager cManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network. The page load has already been started
        // above, so it may still be pending when the screen finishes.
        if(nInfo == null || !nInfo.isConnected() ){
            Toast.makeText(this, "Pas de connexion internet ", Toast.LENGTH_LONG).show();
            finish();
            // Only this screen finishes, not the whole process; return so that no later step in
            // onCreate runs when offline.
            return;
        }

        mAdView = findViewById(R.id.adView);

        //Build an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        //load the banner
        mAdView.loadAd(adRequest);


        // The interstitial gets a newly built request of its own, not the banner's.
        adRequest = new AdRequest.Builder().build();

        //create the interstitial
        interstitial = new InterstitialAd(this);


        // The unit id comes from the admob_interstitial_id2 resource and is set before loadAd,
        // which needs it.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id2));

        //load the ad
        interstitial.loadAd(adRequest);

        // When the ad loads, onAdLoaded calls displayInterstitial, so it is shown right away over
        // the page.
        interstitial.setAdListener( new AdListener(){
            public void onAdLoaded(){
                displayInterstitial();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflates the main menu shared with the other screens, so the same item ids arrive below;
        // returning true lets the menu show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Ids are tested in an if/else chain; only the first matching branch starts its activity.
        if (id == R.id.id_free){
            Intent intentfree = new Intent(this, FreeActivity.class);
            startActivity(intentfree);
        }

        else if (id == R.id.id_farm){
            Intent intentfarm = new Intent(this, FarmActivity.class);
            startActivity(intentfarm);
        }

        else if (id == R.id.id_claimer){
            Intent intentclaimer = new Intent(this, ClaimerActivity.class);
            startActivity(intentclaimer);
        }

        else if (id == R.id.id_rush){
            Intent intentrush = new Intent(this, RushActivity.class);
            startActivity(intentrush);
        }

        else if (id == R.id.id_gifty){
            Intent intentgifty = new Intent(this, GiftyActivity.class);
            startActivity(intentgifty);
        }

        else if(id == R.id.id_flow){
            // Picking this screen's own entry starts a new FlowActivity on top, reloading the page
            // and both ads.
            Intent intentflow = new Intent(this, FlowActivity.class);
            startActivity(intentflow);
        }

        else if (id == R.id.id_doge){
            Intent intentdoge = new Intent(this, DogeActivity.class);
            startActivity(intentdoge);
        }

        //Litecoin
        else if (id == R.id.id_lite){
            Intent intentlite = new Intent(this, LitecoinActivity.class);
            startActivity(intentlite);
        }

        else if (id == R.id.id_choix){
            Intent intentchoix = new Intent(this, ChoixActivity.class);
            startActivity(intentchoix);
        }

        //Ethfarm
        else if (id == R.id.id_ethf){
            Intent intentchoix = new Intent(this, EthfarmActivity.class);
            startActivity(intentchoix);
        }

        //Ethmaker
        else if (id == R.id.id_ethm){
            Intent intentchoix = new Intent(this, EthmakerActivity.class);
            startActivity(intentchoix);
        }

        //Eclaim
        else if (id == R.id.id_eclaim){
            Intent intentchoix = new Intent(this, EclaimActivity.class);
            startActivity(intentchoix);
        }

        else if (id == R.id.id_ethr){
            Intent intentchoix = new Intent(this, EthrealmActivity.class);
            startActivity(intentchoix);
        }

        // true is returned for every item, including ids no branch handled, so each selection
        // counts as handled.
        return true;
    }

    /**
     * Reached from onAdLoaded; isLoaded ensures show is only called on a ready ad, and a false
     * result is not retried.
     */
    public void displayInterstitial(){
        if(interstitial.isLoaded()){
            interstitial.show();
        }
    }
}
