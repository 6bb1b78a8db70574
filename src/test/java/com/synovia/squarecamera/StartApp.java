/*
 * Follows the app's launch path by hand. It builds MainActivity and starts whatever activity that
 * asks for, with the same intent. It then plays Dexter's permission screen by granting the
 * permissions and feeding GRANTED results, and finally captures the outcome.
 */
package com.synovia.squarecamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The README's start command: launches the app in its host, Robolectric, as a fresh install would,
 * allows the permission request as a user tapping Allow would, and shows the camera screen that
 * opens: its class, the green screen's name on the portrait screen, and a PNG in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The class is loaded from the intent's component name, so the test follows whichever
        // screen MainActivity picks.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Runs posted work, so the permission request has been started by the time it is read
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Granting in the shadow app makes later permission checks pass, matching the GRANTED
        // results handed to Dexter.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] allowed = new int[asked.requestedPermissions.length];
        Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + screen.getClass().getName());
        TextView name = (TextView) screen.findViewById(R.id.textView_filtername);
        // Null on a layout that has no view with this id.
        if (name != null) {
            System.out.println("Green screen: " + name.getText());
        }
        View decor = screen.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException unless the decor has a non-zero laid-out
        // size; the NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so opening fails if target/ doesn't
        // exist; try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }
}
