/*
 * Shows a swipeable tutorial of twelve slides and then opens the schematic editor. onCreate builds
 * each slide from a title string, a description string, an image and a background colour, and adds
 * them in display order. Both the done button and the skip button lead to completeOnboarding,
 * which saves the tutorial flag and then starts the editor, closing this screen. Finishing the
 * tutorial and skipping it therefore leave the same state behind.
 */
package com.lanvevan.garsazo.nux.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.nux.FlagsManager;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;

public final class OnboardingActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must set up its slide container before any slide is added.
        super.onCreate(savedInstanceState);

        // Opening and closing slides use the primary colour, the integrated-circuit slide uses the
        // variant colour, and the rest use the editor background colour.
        Fragment appIntroFragment1 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_welcome),
                this.getString(R.string.tutorial_lets_learn),
                R.drawable.onboarding_app_icon,
                ContextCompat.getColor(this, R.color.colorPrimary));

        Fragment appIntroFragment2 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_about),
                this.getString(R.string.tutorial_about_description),
                R.drawable.onboarding_sample_circuit,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment3 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_schematic_editor),
                this.getString(R.string.tutorial_schematic_editor_description),
                R.drawable.onboarding_sample_circuit_wire,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment4 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_view_mode),
                this.getString(R.string.tutorial_view_mode_description),
                R.drawable.onboarding_view_mode_ic,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment5 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_edit_mode),
                this.getString(R.string.tutorial_edit_mode_description_1),
                R.drawable.onboarding_edit_mode_ic,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        // Slides 5 and 6 share the edit-mode title and only differ in description and image;
        // slides 8 and 9 follow the same pattern for connect mode.
        Fragment appIntroFragment6 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_edit_mode),
                this.getString(R.string.tutorial_edit_mode_description_2),
                R.drawable.onboarding_fab_add,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment7 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_remove_mode),
                this.getString(R.string.tutorial_remove_mode_description),
                R.drawable.onboarding_remove_mode_ic,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment8 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_connect_mode),
                this.getString(R.string.tutorial_connect_mode_description_1),
                R.drawable.onboarding_connect_mode_ic,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment9 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_connect_mode),
                this.getString(R.string.tutorial_connect_mode_description_2),
                R.drawable.onboarding_connecting_components,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment10 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_integrated_circuits),
                this.getString(R.string.tutorial_integrated_circuits_description),
                R.drawable.onboarding_integrated_circuit_ic,
                ContextCompat.getColor(this, R.color.colorPrimaryVariant));

        Fragment appIntroFragment11 = AppIntroFragment.newInstance(
                this.getString(R.string.edit_component_label),
                this.getString(R.string.tutorial_change_label_description),
                R.drawable.onboarding_change_label_ic,
                ContextCompat.getColor(this, R.color.colorSchematicEditorBackground));

        Fragment appIntroFragment12 = AppIntroFragment.newInstance(
                this.getString(R.string.tutorial_end),
                this.getString(R.string.tutorial_end_description),
                R.drawable.onboarding_app_icon,
                ContextCompat.getColor(this, R.color.colorPrimary));

        // Slides appear in the order they are added here, so reordering these calls reorders the
        // tutorial.
        addSlide(appIntroFragment1);
        addSlide(appIntroFragment2);
        addSlide(appIntroFragment3);
        addSlide(appIntroFragment4);
        addSlide(appIntroFragment5);
        addSlide(appIntroFragment6);
        addSlide(appIntroFragment7);
        addSlide(appIntroFragment8);
        addSlide(appIntroFragment9);
        addSlide(appIntroFragment10);
        addSlide(appIntroFragment11);
        addSlide(appIntroFragment12);


        // With skip shown, the user can end the tutorial from any slide, which also runs
        // completeOnboarding.
        showSkipButton(true);
        // Keeps the next and done buttons available so the last slide can be confirmed.
        setProgressButtonEnabled(true);
        // AppIntro 4.1.0 has no showSeparator: its separator view is hidden directly.
        findViewById(R.id.bottom_separator).setVisibility(View.GONE);
        // Turns on vibration feedback for slide interactions, using the intensity value set on the
        // next line.
        setVibrate(true);
        setVibrateIntensity(10);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // The base handling runs first, then the flag is saved and the editor opened.
        super.onDonePressed(currentFragment);
        completeOnboarding();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Skipping saves the same flag as finishing, so the tutorial is treated as seen either
        // way.
        super.onSkipPressed(currentFragment);
        completeOnboarding();
    }

    /**
     * The flag is written before the editor starts, so it is already saved when the next screen
     * opens.
     */
    private final void completeOnboarding() {
        FlagsManager flagsManager = new FlagsManager(this);
        flagsManager.createTutorialFlag();
        launchEditor();
    }

    private final void launchEditor() {
        Intent launchEditorIntent = new Intent(OnboardingActivity.this, SchematicEditorActivity.class);
        // The editor receives circuit id 1 as a Long extra under the key CIRCUIT_ID.
        launchEditorIntent.putExtra("CIRCUIT_ID", 1L);
        startActivity(launchEditorIntent);
        // Finishing removes the tutorial from the back stack, so pressing back in the editor does
        // not return to it.
        finish();
    }

}
