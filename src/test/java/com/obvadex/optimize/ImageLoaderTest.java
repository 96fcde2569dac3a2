/*
 * Loads a red 40x40 PNG from the cache directory into a 40x40 ImageView through ImageUtils with a
 * RoundedCornersTransform, then reads single pixels of the bitmap that is shown. Native graphics
 * mode makes Bitmap pixels really drawn, so they can be read back. Glide loads asynchronously, so
 * awaitBitmap polls while idling the main looper. tearDown resets Glide so its state does not
 * carry over into later tests.
 */
package com.obvadex.optimize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void roundedImageHasTransparentCorners() throws Exception {
        ImageView imageView = imageView();
        // All four radii are 10, so the corner pixel falls outside the rounding and the centre
        // pixel falls inside it.
        ImageUtils.loadRoundedImage(context, redSquare().getPath(), imageView,
                new RoundedCornersTransform(10f, 10f, 10f, 10f));

        Bitmap shown = awaitBitmap(imageView);
        // Pixel (0,0) is cut away by the rounding, so its alpha is 0.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        // Pixel (20,20) is the centre of the 40x40 image and keeps the opaque source red.
        assertEquals(Color.RED, shown.getPixel(20, 20));
    }

    private ImageView imageView() {
        ImageView imageView = new ImageView(context);
        // A fixed 40x40 layout size lets Glide size the load without the view ever being laid out.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        return imageView;
    }

    private File redSquare() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the red survives exactly; the quality value of 100 has no effect
            // for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap awaitBitmap(ImageView imageView) throws InterruptedException {
        // 2000 rounds of about 10 ms each give roughly 20 seconds before the load counts as
        // failed.
        for (int i = 0; i < 2000; i++) { // the first native-graphics test pays for loading its runtime
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("image not loaded");
    }
}
