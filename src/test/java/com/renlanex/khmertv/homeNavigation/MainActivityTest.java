/*
 * Drives MainActivity through Robolectric against JSON database files that the tests write into a
 * temporary folder. It checks the channel grid, logo loading, the ad areas, the drawer menu and
 * the activities that the app starts. Each test first writes a database with useChannels or
 * useDatabase, which points the firebase.database system property at the file, and then calls
 * start. Data and images arrive through tasks posted to the main looper, so idle must run after
 * start and after each dataRequest before anything is asserted.
 */
package com.renlanex.khmertv.homeNavigation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.renlanex.khmertv.About.AboutActivity;
import com.renlanex.khmertv.Pref.SharePreference;
import com.renlanex.khmertv.R;
import com.renlanex.khmertv.playVideo.PlayVideoActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs, started as the launcher starts MainActivity, on databases written here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Gives each test its own files, which are deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void clearDatabase() {
        // The property is process-wide, so a value left set would point later tests at a deleted
        // file.
        System.clearProperty("firebase.database");
    }

    private static String channel(int id, String img, String status) {
        return "\"" + id + "\": {\"id\": " + id + ", \"name\": \"n" + id + "\", \"country\": \"c\", \"img\": \"" + img
                + "\", \"path\": \"p\", \"type\": \"t\", \"url\": \"http://tv/" + id + "\", \"description\": \"d\", \"status\": \"" + status + "\"}";
    }

    private void useDatabase(String content) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Only the path is stored, and the file is read at each delivery, so a later useDatabase
        // call changes what the next dataRequest sees.
        System.setProperty("firebase.database", file.getPath());
    }

    private void useChannels(String... channels) throws Exception {
        // The channels go under KhmerTV/data, beside the Ads node with Banner banner-1 and Inter
        // inter-1; called with no channels, this gives an empty data object.
        useDatabase("{\"KhmerTV\": {\"Ads\": {\"Banner\": \"banner-1\", \"Inter\": \"inter-1\"}, \"data\": {"
                + String.join(", ", channels) + "}}}");
    }

    private void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by one second, running the tasks that are posted or come
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recycle_main_tv);
    }

    private tvAdapter adapter() {
        return (tvAdapter) grid().getAdapter();
    }

    private void tap(int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so only
        // on-screen positions can be tapped.
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent nextStarted(Class<? extends Activity> expected) {
        // Each call takes the oldest recorded start, so two calls check two separate starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.main_drawer);
    }

    /** A DrawerLayout's animation advances only as frames are drawn. */
    private void settle() {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of idling and drawing give the drawer frames to finish opening or closing.
        for (int i = 0; i < 20; i++) {
            idle();
            screen.draw(canvas);
        }
    }

    private void pick(int itemId) {
        drawer().openDrawer(Gravity.START);
        settle();
        assertTrue(drawer().isDrawerOpen(Gravity.START));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the menu item's action as a tap would; the assertion after it expects the drawer to
        // close.
        nav.getMenu().performIdentifierAction(itemId, 0);
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.START));
    }

    @Test
    public void startShowsMenuGridAndAdArea() throws Exception {
        useChannels(channel(1, "", "true"), channel(2, "", "true"));
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_menu).getVisibility());
        assertEquals(2, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        assertEquals(2, grid().getChildCount());
        Rect offsets = new Rect();
        // Calls the first decoration directly, with a fresh State, to check that all four sides
        // equal the item_offset dimension.
        grid().getItemDecorationAt(0).getItemOffsets(offsets, grid().getChildAt(0), grid(), new RecyclerView.State());
        int offset = activity.getResources().getDimensionPixelSize(R.dimen.item_offset);
        assertEquals(new Rect(offset, offset, offset, offset), offsets);
        assertTrue(activity.findViewById(R.id.layout_bottom_ads) instanceof RelativeLayout);
    }

    @Test
    public void channelListKeepsTrueStatusInKeyOrderAndNeverTwice() throws Exception {
        // Key 4 is a gap, and channel 10 lacks its description.
        useChannels(channel(3, "", "True"), channel(2, "", "false"), channel(1, "", "TRUE"), channel(5, "", "yes"),
                channel(10, "", "true").replace(", \"description\": \"d\"", ""));
        // The test expects only statuses equal to "true" in any letter case: ids 3, 1 and 10,
        // ordered by numeric key as 1, 3, 10, not 1, 10, 3. The "false" and "yes" entries are
        // dropped.
        start();
        assertEquals("banner-1", SharePreference.getBannerAds(activity));
        assertEquals("inter-1", SharePreference.getInterAds(activity));
        assertEquals(3, adapter().getItemCount());
        assertEquals("http://tv/1", adapter().dataList.get(0).getUrl());
        assertEquals("http://tv/3", adapter().dataList.get(1).getUrl());
        assertEquals("http://tv/10", adapter().dataList.get(2).getUrl());

        // A second request still gives three items, so new data replaces the list rather than
        // being added to it.
        activity.dataRequest();
        idle();
        assertEquals(3, adapter().getItemCount());
        assertEquals(3, grid().getChildCount());

        // This activity is destroyed before idle runs its queued delivery. The expected empty
        // adapter shows that the delivery must not reach an activity that has already been
        // destroyed.
        MainActivity destroyed = Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy().get();
        idle();
        assertEquals(0, ((RecyclerView) destroyed.findViewById(R.id.recycle_main_tv)).getAdapter().getItemCount());

        // An empty data object empties the grid.
        useChannels();
        activity.dataRequest();
        idle();
        assertEquals(0, grid().getChildCount());
    }

    @Test
    public void logosLoadThroughPicassoWithThumbnailOnError() throws Exception {
        File logo = folder.newFile("logo.png");
        try (OutputStream out = new FileOutputStream(logo)) {
            // The 7 px width is what shows later that this file, and not another image, reached
            // the cell.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        useChannels(channel(1, Uri.fromFile(logo).toString(), "true"),
                channel(2, Uri.fromFile(new File(folder.getRoot(), "missing.png")).toString(), "true"),
                channel(3, "", "true"));
        start();
        ImageView loaded = grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_icon);
        ImageView failed = grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_icon);
        // Picasso decodes on its own threads, so this waits up to 50 rounds of 100 ms for the
        // result to land on the main looper.
        for (int i = 0; i < 50 && ((BitmapDrawable) loaded.getDrawable()).getBitmap().getWidth() != 7; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(7, ((BitmapDrawable) loaded.getDrawable()).getBitmap().getWidth());
        // A logo that fails to load is expected to show the ic_tv_thumbail drawable, while an
        // empty img leaves the cell with no drawable at all.
        assertEquals(R.drawable.ic_tv_thumbail, shadowOf(failed.getDrawable()).getCreatedFromResId());
        Drawable none = ((ImageView) grid().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_icon)).getDrawable();
        assertNull(none);

        // The logo's cell, recycled for the channel with no logo while its logo loads again.
        tvAdapter.MyViewHolder cell = (tvAdapter.MyViewHolder) grid().findViewHolderForAdapterPosition(0);
        // Dropping the cached logo makes the rebind to position 0 reload it from disk. Position 2
        // is bound before that load ends, and the expected null drawable shows that the pending
        // logo must not land in the reused cell.
        Picasso.get().invalidate(logo);
        adapter().onBindViewHolder(cell, 0);
        adapter().onBindViewHolder(cell, 2);
        Thread.sleep(1000);
        idle();
        assertNull(loaded.getDrawable());
    }

    @Test
    public void databaseErrorIsLoggedAndGridKept() throws Exception {
        useChannels(channel(1, "", "true"));
        start();
        // Text that is not valid JSON makes the database call onCancelled. The test expects a log
        // under tag TAG and the one-channel list to stay in place.
        useDatabase("{ not json");
        activity.dataRequest();
        idle();
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.startsWith("=======Error"));
        assertEquals(1, adapter().getItemCount());
    }

    @Test
    public void tapWithNoAdReadyOpensPlayerThatPlaysUrl() throws Exception {
        useChannels(channel(1, "", "true"), channel(2, "", "true"));
        start();
        // No interstitial has loaded yet, so the tap is expected to start the player at once with
        // that channel's url.
        tap(1);
        Intent intent = nextStarted(PlayVideoActivity.class);
        assertEquals("http://tv/2", intent.getStringExtra("data"));

        // Robolectric's VideoView shadow records the URI it was given and the playing state.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals("http://tv/2", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void tapAfterInterstitialLoadedOpensPlayerOnDismiss() throws Exception {
        useChannels(channel(1, "", "true"), channel(2, "", "true"));
        start();
        // Pausing and resuming makes the app build its ads again from the IDs saved by the first
        // delivery, so here the interstitial loads with inter-1.
        controller.pause().resume();
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        assertTrue(interstitial.isAdLoaded());
        tap(1);
        // Showing clears the loaded flag and dismisses at once, so the player is started from the
        // dismissal. The null check at the end shows it was started only once.
        assertFalse(interstitial.isAdLoaded());
        assertEquals("http://tv/2", nextStarted(PlayVideoActivity.class).getStringExtra("data"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachResumeReplacesBannerWithSavedId() throws Exception {
        useChannels(channel(1, "", "true"));
        start();
        RelativeLayout ads = activity.findViewById(R.id.layout_bottom_ads);
        // At the first resume the data has not arrived yet, so the saved banner ID is still empty.
        assertEquals("", ((AdView) ads.getChildAt(0)).getPlacementId());
        controller.pause().resume();
        // A single child after the resume means the old banner was removed, not kept beside the
        // new one.
        assertEquals(1, ads.getChildCount());
        assertEquals("banner-1", ((AdView) ads.getChildAt(0)).getPlacementId());
    }

    @Test
    public void menuButtonOpensDrawer() throws Exception {
        useChannels(channel(1, "", "true"));
        start();
        activity.findViewById(R.id.img_menu).performClick();
        settle();
        assertTrue(drawer().isDrawerOpen(Gravity.START));
    }

    @Test
    public void aboutOpensAboutActivityWithItsText() throws Exception {
        useChannels(channel(1, "", "true"));
        start();
        pick(R.id.it_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(AboutActivity.class)).setup().get();
        // The about layout's first content child is expected to be the text view showing
        // about_text.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }

    @Test
    public void rateOpensStoreOrFallsBackToWebPage() throws Exception {
        useChannels(channel(1, "", "true"));
        start();
        // With activity checks off, which is Robolectric's default, the market intent is recorded
        // even though nothing handles it.
        pick(R.id.it_rate);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.renlanex.khmertv", market.getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.renlanex.khmertv";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market link now fails, and the app is expected to fall
        // back to the web address, which the added browser entry resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(R.id.it_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
