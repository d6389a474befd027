package cz.elvitro.camelot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program the way the host does: Robolectric builds MainActivity through its whole start,
 * then what the screen shows is saved as a PNG (path from -Dcamelot.screenshot, printed), and again at
 * the program's next start.
 * Run: mvn test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        // setup() creates, starts, resumes and shows the activity, so its window is laid out at
        // 360x640 dp before anything is drawn.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        settle();
        File file = new File(System.getProperty("camelot.screenshot", "target/camelot-start.png"));
        save(activity, file);
        System.out.println("Screen saved to " + file.getAbsolutePath());
        // The first start shows the tutorial; the next start of the program shows the root list.
        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The second shot sits beside the first: target/camelot-start.png gives
        // target/next-camelot-start.png.
        File next = new File(file.getAbsoluteFile().getParentFile(), "next-" + file.getName());
        save(activity, next);
        System.out.println("Next start saved to " + next.getAbsolutePath());
    }

    /** Lets background work and the bindings posted on the main looper finish. */
    static void settle() throws InterruptedException {
        // Twenty rounds with 50 ms sleeps give background threads about a second to post their
        // results; the last idle runs what they posted during the final sleep.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // FileOutputStream fails when the folder does not exist, so the folder is made first.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
