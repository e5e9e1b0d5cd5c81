package com.renvotix.photoeditor.photographystudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.navigation.Navigation;

import com.renvotix.photoeditor.photographystudio.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void startsOnHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Home", Navigation.findNavController(activity, R.id.fragmentPlaceholder).getCurrentDestination().getLabel());
        assertNotNull(activity.findViewById(R.id.singleEditor));
    }
}
