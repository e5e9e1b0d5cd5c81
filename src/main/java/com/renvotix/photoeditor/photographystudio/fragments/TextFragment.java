/*
 * Screen for composing a text sticker. The user types into an edit field that is mirrored live
 * into a preview, picks a font and a color, then saves. Font and color choices go both to the
 * preview and to a TextData, whose paint holds the color. On save, the non-empty message is put
 * into the TextData, which is posted to the activity-scoped MainActivityViewModel before the
 * fragment goes back.
 */
package com.renvotix.photoeditor.photographystudio.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.photoeditor.photographystudio.R;
import com.renvotix.photoeditor.photographystudio.adapters.FontsAdapter;
import com.renvotix.photoeditor.photographystudio.databinding.FragmentTextBinding;
import com.renvotix.photoeditor.photographystudio.models.TextData;
import com.renvotix.photoeditor.photographystudio.utils.Constants;
import com.renvotix.photoeditor.photographystudio.utils.FontCache;
import com.renvotix.photoeditor.photographystudio.viewmodel.MainActivityViewModel;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class TextFragment extends BaseBindingFragment<FragmentTextBinding> {
    /**
     * Built fresh in each onReady. It holds the message, font and paint that are handed to the
     * view model on save.
     */
    TextData textData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text;
    }

    @Override
    protected void onReady() {
        // Font size comes from the myFontSize dimension, which getDimension returns already
        // converted to pixels.
        textData = new TextData(requireContext().getResources().getDimension(R.dimen.myFontSize));
        textData.textPaint.setColor(requireContext().getResources().getColor(R.color.colorPrimaryDark));
        // Scoped to the activity, so the value set here stays reachable after this fragment is
        // popped.
        MainActivityViewModel activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        binding.btnColorPicker.setOnClickListener(v -> showColorPickerDialog());
        binding.btnSave.setOnClickListener(v -> {
            String textMessage = binding.previewTxt.getText().toString();
            // Checks the preview, not the edit field. The two match because onTextChanged copies
            // each change across.
            if (textMessage.isEmpty()) {
                Toast toast = Toast.makeText(requireActivity(), getString(R.string.canvas_text_enter_text), Toast.LENGTH_SHORT);
                // Centers the toast, with the default offsets halved.
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
            } else {
                textData.message = textMessage;
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
                // setValue runs before onBackPressed, so the text data is already in the view
                // model when the previous screen returns.
                activityViewModel.textDataLive.setValue(textData);
                requireActivity().onBackPressed();
            }
        });
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        initializeRecyclerView();
        binding.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the preview in step with every edit, which the save check relies on.
                binding.previewTxt.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initializeRecyclerView() {
        binding.recyclerViewFonts.setAdapter(new FontsAdapter(requireContext(), Constants.fontList, position -> {
            // A null typeface leaves the preview's font unchanged, while textData still receives
            // the font name.
            Typeface face = FontCache.get(requireActivity(), Constants.fontList[position]);
            if (face != null) {
                binding.previewTxt.setTypeface(face);
            }
            textData.setTextFont(Constants.fontList[position], requireActivity());
        }));
    }


    private void showColorPickerDialog() {
        ColorPickerDialogBuilder
                .with(requireActivity())
                .setTitle("Color Picker")
                .initialColor(binding.previewTxt.getCurrentTextColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton("ok", (dialog, selectedColor, allColors) -> {
                    binding.previewTxt.setTextColor(selectedColor);
                    // Preview and paint are set together so the saved text matches what was shown.
                    // Cancel changes neither.
                    textData.textPaint.setColor(selectedColor);
                })
                .setNegativeButton("cancel", (dialog, which) -> {
                })
                .build()
                .show();
    }


}
