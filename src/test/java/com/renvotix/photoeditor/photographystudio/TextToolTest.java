/*
 * Robolectric tests of the single editor's text tool. openTextTool builds the shared state that
 * every test needs: it adds one blue Camera photo, grants permissions, launches MainActivity,
 * picks the photo from Home's single-editor gallery, waits for the collage, opens the text tab and
 * types the text. The first test chooses a font and red from the colour dialog, commits the text,
 * saves, and measures the red text in the saved JPEG. The second test checks that an empty text is
 * refused, that Cancel drops a text while Done keeps it, and that leaving the editor leaves no
 * observer on the view model's text data. Screens are told apart by the navigation destination's
 * label.
 */
package com.renvotix.photoeditor.photographystudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.widget.GridView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.photoeditor.photographystudio.activities.MainActivity;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.FontCache;
import com.renvotix.photoeditor.photographystudio.viewmodel.MainActivityViewModel;
import com.renvotix.photoeditor.photographystudio.views.CollageView;
import com.renvotix.photoeditor.photographystudio.views.CustomRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The text tool of the single editor: TextFragment, the overlay, and the text in the saved JPEG. */
@RunWith(RobolectricTestRunner.class)
public class TextToolTest {
    /**
     * Set by openTextTool, which each test calls first; container is the collage container, whose
     * child 0 is the CollageView and whose child 1, while a text is being placed, is the overlay.
     */
    MainActivity activity;
    FrameLayout container;

    /**
     * Polls up to 300 times. Each round advances the main looper's clock 20 ms and sleeps 10 ms of
     * real time so that background threads can progress: at most 6 s of looper time and about 3 s
     * of sleep. The final assertion makes a timeout fail the test.
     */
    void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    void tap(int id) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a button that does nothing; the idle then runs the navigation it posts.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From Home opens the single editor on a blue photo, then its text tab, and types the text. */
    void openTextTool(String text) throws Exception {
        MediaFixture.register();
        MediaFixture.addJpeg("Camera", Color.BLUE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(R.id.singleEditor);
        GridView grid = activity.findViewById(R.id.gridView);
        // The gallery holds only the one photo added above, so position 0 is that photo.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        // The container appears and gets its first child only after the photo has loaded, so the
        // test polls for both.
        waitFor(() -> activity.findViewById(R.id.collageContainer) != null
                && ((ViewGroup) activity.findViewById(R.id.collageContainer)).getChildCount() > 0);
        container = activity.findViewById(R.id.collageContainer);
        tap(R.id.button_collage_text);
        assertEquals("TextFragment", label());
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
    }

    CharSequence label() {
        // The label of the current destination in the NavController of fragmentPlaceholder, such
        // as "TextFragment", "Editor" or "Gallery".
        return Navigation.findNavController(activity, R.id.fragmentPlaceholder).getCurrentDestination().getLabel();
    }

    @Test
    public void typedTextWithFontAndColourIsSavedInTheJpeg() throws Exception {
        openTextTool("iiii");
        assertEquals("iiii", ((TextView) activity.findViewById(R.id.previewTxt)).getText().toString());
        ((RecyclerView) activity.findViewById(R.id.recyclerViewFonts)).getChildAt(2).performClick();
        tap(R.id.btnColorPicker);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The wheel's rim at angle 0 is full red.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.95f, wheel.getHeight() / 2f, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first Save closes TextFragment back to the Editor and puts the overlay in as child 1
        // of the container.
        tap(R.id.btnSave);
        assertEquals("Editor", label());
        assertTrue(container.getChildAt(1) instanceof CustomRelativeLayout);
        // Done commits the text and removes the overlay, leaving only the collage in the
        // container.
        tap(R.id.btnDone);
        assertEquals(1, container.getChildCount());
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(R.id.btnSave);
        // saved() gives null until a row exists and decodes, so the test polls for it.
        waitFor(() -> saved() != null);

        // The red pixels of the JPEG outline the text in the chosen face: "iiii" in the mono face is
        // about 3 times as wide as high, in the sans face 1.2, in the serif one 1.9.
        Bitmap out = saved();
        // Starts with left and top at the far edges and right and bottom at 0, so union() pulls
        // each edge to the red pixels found.
        Rect red = new Rect(out.getWidth(), out.getHeight(), 0, 0);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int c = out.getPixel(x, y);
                // The margins on each channel allow for JPEG colour loss. The photo is blue, so
                // its pixels fail the red test and only the text is counted.
                if (Color.red(c) > 200 && Color.blue(c) < 60 && Color.green(c) < 60) red.union(x, y);
            }
        }
        // Guards the ratio below against finding no red pixels or only a few; the message shows
        // the rectangle found.
        assertTrue(red.toShortString(), red.width() > 20);
        Paint paint = new Paint();
        // The size is arbitrary because only the width-to-height ratio is compared, using the same
        // face that was chosen from tile 2.
        paint.setTextSize(100);
        paint.setTypeface(FontCache.get(activity, Constants.fontList[2]));
        Rect expected = new Rect();
        paint.getTextBounds("iiii", 0, 4, expected);
        float ratio = (float) red.width() / red.height(), expectedRatio = (float) expected.width() / expected.height();
        // The tolerance is 10 % of the expected ratio. With the mono face at about 3, anything
        // from 2.7 to 3.3 passes, while the sans face's 1.2 or the serif face's 1.9 fail.
        assertEquals(expectedRatio, ratio, expectedRatio * 0.1f);
    }

    @Test
    public void emptyTextIsRefusedAndCancelledTextsAreDropped() throws Exception {
        openTextTool("");
        tap(R.id.btnSave);
        // Saving an empty text shows the "enter text" toast and stays on TextFragment.
        assertEquals(activity.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast());
        assertEquals("TextFragment", label());

        ((EditText) activity.findViewById(R.id.editText)).setText("Hello");
        tap(R.id.btnSave);
        CollageView collage = (CollageView) container.getChildAt(0);
        // Inside the overlay, child 1 is the TextView showing the message.
        assertEquals("Hello", ((TextView) ((ViewGroup) container.getChildAt(1)).getChildAt(1)).getText().toString());
        // Cancel removes the overlay without adding to textDataList, and showText stays true.
        tap(R.id.btnCancel);
        assertEquals(1, container.getChildCount());
        assertEquals(0, collage.textDataList.size());
        assertTrue(collage.showText);

        // The cancelled text does not come back with the next one, and a text cancelled after a
        // Done is not kept either.
        for (String text : new String[]{"Bye", "Zed"}) {
            tap(R.id.button_collage_text);
            ((EditText) activity.findViewById(R.id.editText)).setText(text);
            tap(R.id.btnSave);
            // "Bye" is kept with Done, and "Zed" is dropped with Cancel after its Save, so the
            // list must end up holding only "Bye".
            tap(text.equals("Bye") ? R.id.btnDone : R.id.btnCancel);
        }
        assertEquals(1, collage.textDataList.size());
        assertEquals("Bye", collage.textDataList.get(0).message);

        // The editor left, nothing of it waits for text any more.
        activity.onBackPressed();
        // Back asks for confirmation; btnYes leaves the editor for the gallery.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gallery", label());
        // A LiveData with no observers left shows that no part of the editor still listens for
        // text.
        assertFalse(new ViewModelProvider(activity).get(MainActivityViewModel.class).getTextData().hasObservers());
    }

    /**
     * Looks up a row whose RELATIVE_PATH is Pictures/PhotoEditor/, opens the first one and decodes
     * it. With no row, the result is null, and any exception also gives null, so waitFor keeps
     * polling.
     */
    Bitmap saved() {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.RELATIVE_PATH + " = ?", new String[]{"Pictures/PhotoEditor/"}, null);
             InputStream in = c.moveToFirst() ? resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))) : null) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
