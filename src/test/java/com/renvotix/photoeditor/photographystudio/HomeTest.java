/*
 * Robolectric tests of MainActivity's Home screen, with the camera and storage permissions granted
 * before the activity starts. Each card should navigate to its destination with the expected
 * "extra_editor" argument, or with none, while the camera card starts CameraActivity through an
 * intent. The back key acts by destination: Home needs two presses within two seconds, the collage
 * gallery asks for confirmation in a dialog, and the gallery goes straight back.
 */
package com.renvotix.photoeditor.photographystudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.renvotix.photoeditor.photographystudio.activities.CameraActivity;
import com.renvotix.photoeditor.photographystudio.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start and the back key: Home's seven cards and MainActivity.onBackPressed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both fields are set anew before each test, through the activity built in start().
     */
    private MainActivity activity;
    private NavController navController;

    @Before
    public void start() {
        MediaFixture.register();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        navController = Navigation.findNavController(activity, R.id.fragmentPlaceholder);
    }

    private void tap(int cardId) {
        activity.findViewById(cardId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The arguments are read from the back-stack entry of the destination. A null editor means
     * that no "extra_editor" key may be present. Popping and running the looper afterwards brings
     * back Home, so the next card can be found and clicked.
     */
    private void assertOpens(int cardId, int destinationId, Integer editor) {
        tap(cardId);
        assertEquals(destinationId, navController.getCurrentDestination().getId());
        Bundle args = navController.getBackStackEntry(destinationId).getArguments();
        if (editor == null) {
            assertTrue(args == null || !args.containsKey("extra_editor"));
        } else {
            assertEquals(editor.intValue(), args.getInt("extra_editor"));
        }
        navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachCardOpensItsScreen() {
        assertEquals("Home", navController.getCurrentDestination().getLabel());
        // The gallery cards pass editor 0 to 3. The collage maker passes no editor, and the
        // scrapbook passes 3 to the collage gallery.
        assertOpens(R.id.singleEditor, R.id.galleryFragment, 0);
        assertOpens(R.id.mirror, R.id.galleryFragment, 1);
        assertOpens(R.id.shapes, R.id.galleryFragment, 2);
        assertOpens(R.id.filters, R.id.galleryFragment, 3);
        assertOpens(R.id.collageMaker, R.id.collageGalleryFragment, null);
        assertOpens(R.id.scrapbook, R.id.collageGalleryFragment, 3);
        tap(R.id.takePhoto);
        // The camera card starts CameraActivity through an intent rather than through navigation.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backOnHomeExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        activity.onBackPressed();
        // The first press only shows the toast.
        assertEquals("Press BACK again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Once 2100 ms have passed, the two-second window is over, so the next press only warns
        // again. The press right after it falls inside the new window and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnAnEditorAsksFirst() {
        tap(R.id.collageMaker);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Answering No closes the dialog and keeps the collage gallery. Answering Yes below goes
        // back to Home.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.id.collageGalleryFragment, navController.getCurrentDestination().getId());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, navController.getCurrentDestination().getId());
    }

    @Test
    public void backOnGalleryGoesStraightBack() {
        tap(R.id.singleEditor);
        // On the single-editor gallery, back returns to Home with no dialog.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, navController.getCurrentDestination().getId());
    }
}
