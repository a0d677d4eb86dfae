/*
 * Shows a twelve-slide onboarding tutorial built on the AppIntro library. Finishing or skipping it
 * runs the same background work. That work writes three demo circuit files into app storage when
 * they are absent, records one in the recent files list, and opens the demo project in the
 * schematic editor. Only then does it clear the first-start preference flag. The activity closes
 * itself at the end of that work, not when the button is pressed.
 */
package com.lanvevan.garsazo.tutorial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.adapters.helpers.RecentFilesManager;
import com.lanvevan.garsazo.ioManagers.CircuitFileManager;
import com.lanvevan.garsazo.ui.schematicEditor.SchematicEditorActivity;

import java.io.File;

/**
 * Tutorial screen whose slides come from the AppIntro base class; its only custom behaviour is
 * what happens when the user leaves the slides.
 */
public class TutorialActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must set up its pager and buttons before any slide is added.
        super.onCreate(savedInstanceState);

        // Slides appear in the order they are added. The first and last slides use the blue
        // background, and the rest use the editor or primary colours. Edit mode and connect mode
        // each get two consecutive slides that share a title but show different descriptions and
        // images.
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_welcome),
                getString(R.string.tutorial_lets_learn), R.drawable.app_icon_64,
                ContextCompat.getColor(this,R.color.tut_blue)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_about),
                getString(R.string.tutorial_about_description), R.drawable.tutorial_sample_circuit,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_schematic_editor),
                getString(R.string.tutorial_schematic_editor_description), R.drawable.tutorial_sample_circuit_wire,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_view_mode),
                getString(R.string.tutorial_view_mode_description), R.drawable.ic_view_mode_white_64dp,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_edit_mode),
                getString(R.string.tutorial_edit_mode_description_1), R.drawable.ic_edit_mode_white_64dp,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_edit_mode),
                getString(R.string.tutorial_edit_mode_description_2), R.drawable.tutorial_fab_add,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_remove_mode),
                getString(R.string.tutorial_remove_mode_description), R.drawable.ic_remove_mode_white_64dp,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_connect_mode),
                getString(R.string.tutorial_connect_mode_description_1), R.drawable.ic_connect_mode_white_64dp,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_connect_mode),
                getString(R.string.tutorial_connect_mode_description_2), R.drawable.tutorial_sample_circuit_connecting,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_integrated_circuits),
                getString(R.string.tutorial_integrated_circuits_description), R.drawable.tutorial_ic_icon,
                ContextCompat.getColor(this,R.color.colorPrimaryDark)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_change_label),
                getString(R.string.tutorial_change_label_description), R.drawable.tutorial_change_label_icon,
                ContextCompat.getColor(this,R.color.schematicEditorBackground)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.tutorial_end),
                getString(R.string.tutorial_end_description), R.drawable.app_icon_64,
                ContextCompat.getColor(this,R.color.tut_blue)));


        //Enables the skip button.
        showSkipButton(true);
        // Keeps the next/done button visible so the user can step through the slides, not only
        // swipe.
        setProgressButtonEnabled(true);
        // Hides the separator line drawn above the bottom button bar.
        showSeparator(false);

        // Button presses vibrate. The value 10 is handed to the library as its vibration intensity
        // setting.
        setVibrate(true);
        setVibrateIntensity(10);
    }


    @Override
    public void onDonePressed(Fragment currentFragment) {
        // The base class handles its own done logic first, and then the shared finishing path
        // runs.
        super.onDonePressed(currentFragment);
        finishTutorialInBackground();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment)
    {
        // Skipping takes the same path as finishing, so a user who skips still gets the demo files
        // and the flag update.
        super.onSkipPressed(currentFragment);
        finishTutorialInBackground();
    }

    // Writes the demo files and saves the preference off the UI thread.
    private void finishTutorialInBackground ()
    {
        // The thread is started and never joined, so this method returns at once. The file writes,
        // the editor launch and finish() all run on this thread instead of the UI thread.
        new Thread(()-> {
            markFirstStartDone();
        }).start();
    }

    private void markFirstStartDone()
    {
        // Reads the default shared preferences, the same store that other default-preference
        // lookups in the app use.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Runs before the flag is written. By the time the flag changes, the editor has already
        // been started and this activity finished.
        openDemoCircuit();
        // mark first time has runned.
        SharedPreferences.Editor editor = prefs.edit();
        // Stores false under the key firstStart-v2. apply() saves the value to disk asynchronously
        // and does not report failure.
        editor.putBoolean("firstStart-v2", false);
        editor.apply();

    }

    /**
     * Creates any missing demo files, then opens demo.slj in the editor. A file that already
     * exists in the files directory is never overwritten, so running the tutorial again keeps the
     * user's edits to the demos. The file variable only ends up pointing at demo.slj, because the
     * final if/else assigns it in both branches.
     */
    private void openDemoCircuit()
    {
        // File creation and writing are delegated to the circuit file manager. The recent-files
        // manager gets the application context rather than the activity.
        CircuitFileManager circuitFileManager = new CircuitFileManager(this);
        RecentFilesManager recentFilesManager = new RecentFilesManager(getApplicationContext());
        File file = null;
        // Checks existence by exact name in the app's files directory, while creation goes through
        // createUniqueFile. The check therefore only skips the write when the file carries exactly
        // this name.
        if (!new File(getFilesDir() ,"demo-ic.slij").exists()) {

            // The IC definition is written before the project that refers to it. demo.slj contains
            // an INTEGRATED_CIRCUIT component whose URI argument is demo-ic.slij.
            file = circuitFileManager.createUniqueFile("demo-ic", ".slij");
            circuitFileManager.writeText(file,
                    "{\"HEADER\":{\"TYPE\":\"IC\",\"COLOR\":\"#F6821F\",\"LABEL\":\"My component\"},\"COMPONENTS\":[{\"ID\":227717758,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":88904671,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":1,\"OTHER_COMPONENT\":69408812,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"AND_GATE\",\"X\":428.1611022949219,\"Y\":691.6041870117188},{\"ID\":39248629,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":88904671,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"LIGHT_BULB\",\"ARGUMENTS\":{\"LABEL\":\"1\"},\"X\":601.7145385742188,\"Y\":448.9966125488281},{\"ID\":111376522,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":69408812,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"LIGHT_BULB\",\"ARGUMENTS\":{\"LABEL\":\"2\"},\"X\":615.0447387695312,\"Y\":573.6486206054688},{\"ID\":118525691,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":227717758,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"LIGHT_BULB\",\"ARGUMENTS\":{\"LABEL\":\"1 and 2\"},\"X\":614.1897583007812,\"Y\":695.296630859375},{\"ID\":69408812,\"INPUTS\":[],\"TYPE\":\"TOGGLE_BUTTON\",\"ARGUMENTS\":{\"LABEL\":\"two\"},\"X\":251.8140411376953,\"Y\":628.6727905273438},{\"ID\":88904671,\"INPUTS\":[],\"TYPE\":\"PULSE_BUTTON\",\"ARGUMENTS\":{\"LABEL\":\"one\"},\"X\":260.58807373046875,\"Y\":478.0601806640625}]}");
            // Only this IC file is registered in the recent files list; the speaker demo and the
            // main demo are not.
            recentFilesManager.addRecentFile(file,true);
        }

        // The speaker demo is written once and never opened here. A separate variable keeps it
        // from replacing file.
        if (!new File(getFilesDir() ,"speaker_demo.slj").exists()) {
            File file2 = circuitFileManager.createUniqueFile("speaker_demo", ".slj");
            circuitFileManager.writeText(file2,
                    "{\"HEADER\":{\"TYPE\":\"PROJECT\"},\"COMPONENTS\":[{\"ID\":194733466,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":154885835,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":6,\"OTHER_COMPONENT\":19621544,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":7,\"OTHER_COMPONENT\":112334273,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":8,\"OTHER_COMPONENT\":12206438,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":9,\"OTHER_COMPONENT\":169811111,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":10,\"OTHER_COMPONENT\":170149204,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":11,\"OTHER_COMPONENT\":25775357,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":12,\"OTHER_COMPONENT\":93916658,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"SPEAKER\",\"X\":642.3178100585938,\"Y\":708.6666870117188},{\"ID\":112334273,\"INPUTS\":[],\"TYPE\":\"CLOCK_5000\",\"X\":237.8809814453125,\"Y\":694.0588989257813},{\"ID\":19621544,\"INPUTS\":[],\"TYPE\":\"CLOCK_2000\",\"X\":318.0408630371094,\"Y\":619.7821655273438},{\"ID\":169811111,\"INPUTS\":[],\"TYPE\":\"CLOCK_200\",\"X\":158.1064910888672,\"Y\":829.4192504882813},{\"ID\":12206438,\"INPUTS\":[],\"TYPE\":\"CLOCK_500\",\"X\":76.17060852050781,\"Y\":774.0006713867188},{\"ID\":170149204,\"INPUTS\":[],\"TYPE\":\"CLOCK_100\",\"X\":95.66545867919922,\"Y\":940.1128540039063},{\"ID\":25775357,\"INPUTS\":[],\"TYPE\":\"CLOCK_500\",\"X\":189.78489685058594,\"Y\":1018.9457397460938},{\"ID\":93916658,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":25775357,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"NOT_GATE\",\"X\":384.6172790527344,\"Y\":1082.8277587890625},{\"ID\":154885835,\"INPUTS\":[],\"TYPE\":\"TOGGLE_BUTTON\",\"ARGUMENTS\":{\"LABEL\":\"Click here to play!\"},\"X\":354,\"Y\":314.6666564941406}]}\n");
        }
        // On a first run, demo.slj is created and becomes the file to open. On later runs, the
        // else branch points file at the existing copy, so the editor still opens it.
        if (!new File(getFilesDir() ,"demo.slj").exists()) {

            file = circuitFileManager.createUniqueFile("demo", ".slj");
            circuitFileManager.writeText(file,"{\"HEADER\":{\"TYPE\":\"PROJECT\"},\"COMPONENTS\":[{\"ID\":34258537,\"INPUTS\":[],\"TYPE\":\"CLOCK_200\",\"X\":189.42799377441406,\"Y\":468.2041015625},{\"ID\":74207354,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":34258537,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"PROXIMITY_SENSOR\",\"X\":365.2081604003906,\"Y\":430.7264709472656},{\"ID\":47005934,\"INPUTS\":[],\"TYPE\":\"CLOCK_500\",\"X\":332.4538879394531,\"Y\":286.8030700683594},{\"ID\":21059983,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":47005934,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":1,\"OTHER_COMPONENT\":74207354,\"OTHER_CONNECTOR_ID\":1}],\"TYPE\":\"AND_GATE\",\"X\":557.3714599609375,\"Y\":414.6665954589844},{\"ID\":95872028,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":21059983,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"VIBRATION\",\"X\":730.994384765625,\"Y\":370.6692810058594},{\"ID\":34068517,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":21059983,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"LIGHT_BULB\",\"ARGUMENTS\":{\"LABEL\":\"Hi, I am a custom label\"},\"X\":738.1494140625,\"Y\":493.0859375},{\"ID\":47218170,\"INPUTS\":[],\"TYPE\":\"TOGGLE_BUTTON\",\"X\":189.8836669921875,\"Y\":813.765380859375},{\"ID\":42205099,\"INPUTS\":[],\"TYPE\":\"TOGGLE_BUTTON\",\"X\":194.7281494140625,\"Y\":638.2918090820312},{\"ID\":56370696,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":42205099,\"OTHER_CONNECTOR_ID\":0},{\"CONNECTOR_ID\":1,\"OTHER_COMPONENT\":47218170,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"INTEGRATED_CIRCUIT\",\"ARGUMENTS\":{\"URI\":\"demo-ic.slij\"},\"X\":355.7723388671875,\"Y\":721.7932739257812},{\"ID\":67293601,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":56370696,\"OTHER_CONNECTOR_ID\":0}],\"TYPE\":\"LIGHT_BULB\",\"X\":568.2717895507812,\"Y\":626.7731323242188},{\"ID\":77103046,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":56370696,\"OTHER_CONNECTOR_ID\":1}],\"TYPE\":\"LIGHT_BULB\",\"X\":564.0453491210938,\"Y\":726.0463256835938},{\"ID\":83946375,\"INPUTS\":[{\"CONNECTOR_ID\":0,\"OTHER_COMPONENT\":56370696,\"OTHER_CONNECTOR_ID\":2}],\"TYPE\":\"LIGHT_BULB\",\"X\":564.0453491210938,\"Y\":825.2839965820312}]}");

        } else {
            // This replaces any value left in file by the IC branch above, so the IC file itself
            // is never the one opened.
            file = new File(getFilesDir() ,"demo.slj");
        }

        // The editor is launched only when a file was obtained and actually exists on disk.
        // Otherwise the tutorial just closes.
        if (file != null && file.exists()) {
            Intent intent = new Intent(this, SchematicEditorActivity.class);
            // The editor receives the file's path string under the CIRCUIT_ID extra, not a URI.
            intent.putExtra("CIRCUIT_ID", file.getPath());
            startActivity(intent);
        }
        // Runs whether or not the editor was started, so the tutorial never stays open after the
        // background work ends.
        finish();
    }

}
