/*
 * Robolectric run that starts the app from its launcher intent against the fake phone in Phone. It
 * resets Phone, adds two call-log rows and matching recording files named from the number and the
 * row id, and builds the launcher activity up to visible. It then waits through Phone.waitForList
 * until two rows show, prints the visible view tree and renders the decor view to a PNG. main runs
 * the test through JUnitCore, so it can start outside a test runner.
 */
package com.prilavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavio.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the phone's home screen would, on a phone with two recorded calls, prints the
 * main screen's views and saves a screenshot of it (target/main-screen.png).
 * Run: mvn -q test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        // Failures are printed to stderr with their stack traces, and exit code 1 marks any
        // failure.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Must come before addCall, because it registers the providers that the inserts reach.
        Phone.setUp();
        long now = System.currentTimeMillis();
        // The calls are placed 3 and 26 hours before now and last 125 and 48 seconds; 3600_000L is
        // one hour in milliseconds.
        long incoming = Phone.addCall(context, "5551234", CallLog.Calls.INCOMING_TYPE, now - 3 * 3600_000L, 125);
        long outgoing = Phone.addCall(context, "5559876", CallLog.Calls.OUTGOING_TYPE, now - 26 * 3600_000L, 48);
        // File names join the number and the call-log id, for example 5551234_1.amr when that row
        // gets id 1.
        Phone.addRecording("5551234_" + incoming + ".amr");
        Phone.addRecording("5559876_" + outgoing + ".amr");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the package manager instead of being named here, so the
        // test follows whatever the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and visible attaches the window so that views are
        // measured and laid out.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Two rows are expected, one for each recording.
        Phone.waitForList((MainActivity) activity, 2);

        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without a positive id print no resource name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Each level of children is indented by two more spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
