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
    private AdView adView;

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
        // used. Each run replaces the banner in the bottom layout and the interstitial.
        loadBannerAds();
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the database listener and both ads, so none of them holds or calls this activity.
        mWebService.removeWebServiceResponse();
        // The ads exist only once the activity has resumed.
        if (adView != null) {
            adView.destroy();
            interstitialAd.destroy();
        }
        super.onDestroy();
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

        // Expects Ads/Banner and Ads/Inter under the node: a missing one gives a null value, and
        // toString then throws. The channels are under data.
        DataSnapshot adsSnapShot = dataSnapshot.child("Ads");
        DataSnapshot tvDataSnap = dataSnapshot.child("data");
        String bannerAds = adsSnapShot.child("Banner").getValue().toString();
        String interAds = adsSnapShot.child("Inter").getValue().toString();
        SharePreference.setBannerAds(this,bannerAds);
        SharePreference.setInterAds(this,interAds);
        // Cleared first because this runs again on every database change. Without it, channels
        // would be listed twice.
        tvArr.clear();
        // Every child is read, in key order, so a gap in the keys loses nothing.
        for (DataSnapshot item : tvDataSnap.getChildren()) {
            // id, when given, must be an integer string, or Integer.valueOf throws
            // NumberFormatException. A field that the entry lacks reads as "", and a lacking id as null.
            Integer id = text(item.child("id")).isEmpty() ? null : Integer.valueOf(text(item.child("id")));
            String name = text(item.child("name"));
            String country = text(item.child("country"));
            String img = text(item.child("img"));
            String path = text(item.child("path"));
            String type = text(item.child("type"));
            String url = text(item.child("url"));
            String description = text(item.child("description"));
            // true only for the text "true" in any case. Any other value hides the channel.
            Boolean status = Boolean.valueOf(text(item.child("status")));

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
        }
        // After the loop, so the grid also learns of a list that the clear above left empty.
        tvAdapter.notifyDataSetChanged();
    }

    /** A field's value as text, or "" when the entry lacks it. */
    private static String text(DataSnapshot field) {
        return field.getValue() == null ? "" : field.getValue().toString();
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
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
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
        RelativeLayout layout_bottom_ads = findViewById(R.id.layout_bottom_ads);
        // The previous resume's banner comes down before its replacement goes up.
        if (adView != null) {
            layout_bottom_ads.removeView(adView);
            adView.destroy();
        }
        // Instantiate an AdView view
        adView = new AdView(this, SharePreference.getBannerAds(this), AdSize.BANNER_HEIGHT_50);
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
        // the player, so the ad sits between the tap and playback. The previous one is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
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
