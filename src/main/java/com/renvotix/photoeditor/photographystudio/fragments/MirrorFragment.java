package com.renvotix.photoeditor.photographystudio.fragments;

import androidx.fragment.app.Fragment;

/**
 * Placeholder destination until its issue writes the screen.
 */
public class MirrorFragment extends Fragment {
}
