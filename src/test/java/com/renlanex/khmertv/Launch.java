/*
 * Starts MainActivity under Robolectric with native graphics and lets the main looper run its
 * posted work, such as the database delivery. It then draws the whole window into a bitmap and
 * writes it out as a PNG. The data comes from the JSON file that the firebase.database system
 * property names.
 */
package com.renlanex.khmertv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renlanex.khmertv.homeNavigation.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: does the device's part, starts the launcher activity, and saves its screen as
 * target/screen.png. Run it with mvn -q test -Dtest=Launch -Dfirebase.database=stubs/database.json
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Registering PicassoProvider gives Picasso.get() the context it needs, as the manifest's
        // provider would on a device.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued main-thread tasks, including the database delivery, so the grid is
        // filled before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen is saved in target/screen.png");
    }
}
