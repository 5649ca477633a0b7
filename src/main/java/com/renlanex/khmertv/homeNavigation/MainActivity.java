package com.renlanex.khmertv.homeNavigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.renlanex.khmertv.About.AboutActivity;
import com.renlanex.khmertv.Model.response.TvResponse;
import com.renlanex.khmertv.Pref.SharePreference;
import com.renlanex.khmertv.R;
import com.renlanex.khmertv.Util.CustomIntent;
import com.renlanex.khmertv.Util.ItemOffsetDecoration;
import com.renlanex.khmertv.WebService;
import com.renlanex.khmertv.WebServiceInterface;
import com.renlanex.khmertv.playVideo.PlayVideoActivity;

import java.util.ArrayList;

/**
 * Shows the channels from the "KhmerTV" node in a grid. Tapping a channel shows an interstitial
 * ad, if one is ready, before the player opens.
 */
public class MainActivity extends AppCompatActivity implements tvAdapter.onItemClickListener, WebServiceInterface.webseviceInterface, NavigationView.OnNavigationItemSelectedListener {
    private RecyclerView recyclerViewTv;
    private ArrayList<TvResponse> tvArr = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private tvAdapter tvAdapter;
    private WebServiceInterface.webseviceInterface webseviceInterface;
    private WebService mWebService;
    private DrawerLayout drawerLayout;
    private ImageView menuImg;
    private NavigationView navigationView;
    private TvResponse tvResponse;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so ad IDs saved by the latest onDataSuccess are
        // used. Each run adds one more AdView to the bottom layout.
        loadBannerAds();
        loadInterstitialAd();
    }

    private void initView() {
        recyclerViewTv = findViewById(R.id.recycle_main_tv);
        menuImg = findViewById(R.id.img_menu);
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.main_drawer);
        // Two columns.
        layoutManager = new GridLayoutManager(this, 2);
        tvAdapter = new tvAdapter(this, tvArr, this);

        setUpAdapter();
        dataRequest();
        navigationView.setNavigationItemSelectedListener(this);


        menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    private void setUpAdapter() {
        recyclerViewTv.setAdapter(tvAdapter);
        recyclerViewTv.setLayoutManager(layoutManager);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerViewTv.addItemDecoration(itemOffsetDecoration);
        tvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(Context context, TvResponse item) {
        // Kept so the interstitial's dismiss callback knows which channel to open.
        tvResponse = item;
        showInterstitialAd();
    }

    public void dataRequest() {
        // onDataSuccess receives this node once now and again on each later change.
        mWebService = new WebService(this, "KhmerTV", "");
        mWebService.getWebServiceResponse();
    }

    @Override
    public void onDataSuccess(DataSnapshot dataSnapshot) {

        // Expects Ads/Banner, Ads/Inter and data/1..n under the node. A missing child gives a null
        // value, and toString then throws.
        DataSnapshot adsSnapShot = dataSnapshot.child("Ads");
        DataSnapshot tvDataSnap = dataSnapshot.child("data");
        String bannerAds = adsSnapShot.child("Banner").getValue().toString();
        String interAds = adsSnapShot.child("Inter").getValue().toString();
        SharePreference.setBannerAds(this,bannerAds);
        SharePreference.setInterAds(this,interAds);
        // Cleared first because this runs again on every database change. Without it, channels
        // would be listed twice.
        tvArr.clear();
        long tvCount = tvDataSnap.getChildrenCount();
        // Children are read by the keys "1" up to the child count, so keys must run from 1 with no
        // gap. With 5 children, keys 1 to 5 are read; if key 3 is absent, the read fails.
        for (int i = 1; i <= tvCount; i++) {
            // id must be an integer string, or Integer.valueOf throws NumberFormatException.
            Integer id = Integer.valueOf(tvDataSnap.child("" + i).child("id").getValue().toString());
            String name = tvDataSnap.child("" + i).child("name").getValue().toString();
            String country = tvDataSnap.child("" + i).child("country").getValue().toString();
            String img = tvDataSnap.child("" + i).child("img").getValue().toString();
            String path = tvDataSnap.child("" + i).child("path").getValue().toString();
            String type = tvDataSnap.child("" + i).child("type").getValue().toString();
            String url = tvDataSnap.child("" + i).child("url").getValue().toString();
            String description = tvDataSnap.child("" + i).child("description").getValue().toString();
            // true only for the text "true" in any case. Any other value hides the channel.
            Boolean status = Boolean.valueOf(tvDataSnap.child("" + i).child("status").getValue().toString());

            TvResponse response = new TvResponse();
            response.setId(id);
            response.setName(name);
            response.setCountry(country);
            response.setImage(img);
            response.setPath(path);
            response.setType(type);
            response.setUrl(url);
            response.setDescription(description);
            response.setStatus(status);

            // Inactive channels are built but not listed.
            if(status){
                tvArr.add(response);
            }

            tvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataError(Object object) {
        // Errors are only logged; the grid keeps its current contents.
        Log.d("TAG", "=======Error" + object);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.it_about:
                CustomIntent customIntent = new CustomIntent(this);
                customIntent.startIntent(AboutActivity.class);
                break;
            case R.id.it_rate:
                // Tries the Play Store app first and falls back to the web page when nothing
                // handles market: links.
                String applinkurl = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + applinkurl)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + applinkurl)));
                }
                break;
        }
        // Closes the drawer whatever item was picked.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Uses the banner ID saved in preferences and places the ad in layout_bottom_ads.
     */
    private void loadBannerAds() {
        RelativeLayout layout_bottom_ads = (RelativeLayout) findViewById(R.id.layout_bottom_ads);
        // Instantiate an AdView view
        AdView adView = new AdView(this, SharePreference.getBannerAds(this), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

        });

        // Add the ad view to your activity layout
        layout_bottom_ads.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    public void loadInterstitialAd() {
        // A new interstitial is built on each resume with the saved ID. Its dismiss callback opens
        // the player, so the ad sits between the tap and playback.
        interstitialAd = new InterstitialAd(this, SharePreference.getInterAds(this));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                CustomIntent customIntent = new CustomIntent(MainActivity.this);
                // tvResponse is set in onClick before show is called, so it holds the tapped
                // channel.
                customIntent.startIntent(PlayVideoActivity.class,tvResponse.getUrl());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });

        // load the ad
        interstitialAd.loadAd();
    }

    /**
     * If no ad is loaded yet, the player opens at once, so a tap never waits on the ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }else {
            CustomIntent customIntent = new CustomIntent(MainActivity.this);
            customIntent.startIntent(PlayVideoActivity.class, tvResponse.getUrl());
        }
    }
}
