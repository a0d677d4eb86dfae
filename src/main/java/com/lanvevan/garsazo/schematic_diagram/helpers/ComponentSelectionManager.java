/*
 * Keeps the one component selected on the schematic and drives the bottom sheet that shows its
 * info. showComponentInfo selects a component, fills the sheet header and its remove and deselect
 * actions, hides every option view, then lets showButtons reveal the ones the component's option
 * codes ask for. The detail content (description page, warning text, log) is loaded once per
 * selection by loadDetails: the first time the sheet moves above collapsed, or at once when the
 * sheet is already expanded. contentLoaded records that load, and setSelectedComponent resets it.
 * Hiding the sheet ends the selection, and the add button follows the sheet as it moves.
 */
package com.lanvevan.garsazo.schematic_diagram.helpers;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevan.garsazo.MainActivity;
import com.lanvevan.garsazo.R;
import com.lanvevan.garsazo.circuit.Circuit;
import com.lanvevan.garsazo.circuit.CoreCircuit;
import com.lanvevan.garsazo.components.Component;
import com.lanvevan.garsazo.components.integrated_circuit.Chip;
import com.lanvevan.garsazo.dialogs.EditTextDialog;

public class ComponentSelectionManager {

    /**
     * Null when nothing is selected; assigned only in setSelectedComponent, so the components' own
     * selected flags stay in step with it.
     */
    private Component selectedComponent = null;
    private CoreCircuit coreCircuit;
    /**
     * True once loadDetails has run for the current selection; reset whenever the selection
     * changes, so the detail views are filled again for the new component.
     */
    private boolean contentLoaded = false;

    /**
     * The last removal notice, kept so its undo offer can be dismissed when another component is
     * selected.
     */
    private Snackbar snackbar;
    private final View schematicDiagramFragmentView;
    private final ImageView componentIconView;
    private final TextSwitcher componentNameLabel;
    private final ImageButton componentRemoveBtn;
    private final ImageButton componentDeselectBtn;
    private final ImageButton optionChangeLabelBtn;
    private final ImageButton optionEditIcBtn;
    private final ImageButton optionWarningBtn;
    private final TextView nothingToShowText;
    private final ImageButton optionDescriptionBtn;
    private final CardView featureNotAvailableWarningCard;
    private final CardView warningCard;
    private final WebView descriptionWebView;
    private final ContentLoadingProgressBar contentLoaderBar;
    private final CardView loggerCard;
    private final BottomSheetBehavior bottomSheetBehavior;

    /**
     * Looks up every view once from the bottom sheet inside the fragment view, so these ids have
     * to exist in that layout.
     */
    public ComponentSelectionManager(CoreCircuit coreCircuit, View schematicDiagramFragmentView) {
        this.coreCircuit = coreCircuit;
        this.schematicDiagramFragmentView = schematicDiagramFragmentView;

        View componentInfoBottomSheet = schematicDiagramFragmentView.findViewById(R.id.component_info_bottom_sheet);
        componentIconView = componentInfoBottomSheet.findViewById(R.id.componentIcon);
        componentNameLabel = componentInfoBottomSheet.findViewById(R.id.component_name_label);
        componentRemoveBtn = componentInfoBottomSheet.findViewById(R.id.component_remove_btn);
        componentDeselectBtn = componentInfoBottomSheet.findViewById(R.id.component_deselect_btn);
        optionChangeLabelBtn = componentInfoBottomSheet.findViewById(R.id.option_change_label_btn);
        optionEditIcBtn = componentInfoBottomSheet.findViewById(R.id.option_edit_ic);
        optionWarningBtn = componentInfoBottomSheet.findViewById(R.id.option_warning_btn);
        nothingToShowText = componentInfoBottomSheet.findViewById(R.id.nothing_to_show_text);
        optionDescriptionBtn = componentInfoBottomSheet.findViewById(R.id.option_description_btn);
        featureNotAvailableWarningCard = componentInfoBottomSheet.findViewById(R.id.warning_no_feature);
        warningCard = componentInfoBottomSheet.findViewById(R.id.warning);
        descriptionWebView = componentInfoBottomSheet.findViewById(R.id.description);
        contentLoaderBar = componentInfoBottomSheet.findViewById(R.id.content_loader_bar);
        loggerCard = componentInfoBottomSheet.findViewById(R.id.logger);

        // The sheet starts hidden with a 48 dp peek height, so a new selection first shows only a
        // short strip; hideable lets deselection push it fully off screen.
        bottomSheetBehavior = BottomSheetBehavior.from(componentInfoBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setPeekHeight((int) Circuit.calculateDP(48));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The add button is moved by the slide callback so it stays above the sheet.
        final FloatingActionButton floatingActionButton = schematicDiagramFragmentView.findViewById(R.id.fab_add_component);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Any way the sheet becomes hidden, including a user swipe, ends the selection.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        deselectComponent();
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Between hidden (-1) and collapsed (0) the button is lifted by the visible part
                // of the peek: with a peek of P pixels, offset -0.5 gives a lift of 0.5P and
                // offset 0 the full P.
                if (slideOffset <= 0 && slideOffset >= -1) {
                    //0 >= slideOffset >= -1 - the bottom sheet is hidden partially
                    floatingActionButton.animate().translationY(-(bottomSheetBehavior.getPeekHeight() * slideOffset + bottomSheetBehavior.getPeekHeight())).setDuration(0).start();
                } else if (slideOffset > 0) {
                    // The first upward slide past collapsed loads the details; the flag keeps
                    // later slide events from loading them again.
                    if (!contentLoaded) {
                        contentLoaded = true;
                        loadDetails();
                    }
                    // Below half-way the button rides on the sheet: with sheet height 600, peek
                    // 100 and offset 0.25 the lift is 500 × 0.25 + 100 = 225 pixels. If the button
                    // was hidden, this event only shows it and a later one moves it.
                    if (slideOffset < 0.5) {
                        if (floatingActionButton.getVisibility() != View.VISIBLE) {
                            floatingActionButton.show();
                        } else {
                            floatingActionButton.animate().translationY(-(((bottomSheet.getHeight() - bottomSheetBehavior.getPeekHeight()) * slideOffset) + bottomSheetBehavior.getPeekHeight())).setDuration(0).start();
                        }
                    } else {
                        // Past half-way the button is hidden instead of moved.
                        if (floatingActionButton.getVisibility() == View.VISIBLE) {
                            floatingActionButton.hide();
                        }
                    }
                }
            }
        });
    }

    /**
     * Passing the component that is already selected does nothing, so repeated taps keep the
     * details already loaded. Otherwise it clears the old component's flag, sets the new one's and
     * asks the circuit to redraw; null ends the selection.
     */
    private void setSelectedComponent(Component selectedComponent) {

        //if the selected component changes, set the contentLoaded on false
        if (this.selectedComponent != selectedComponent) {
            contentLoaded = false;

            if (this.selectedComponent != null)
                this.selectedComponent.setSelected(false);

            if (selectedComponent != null)
                selectedComponent.setSelected(true);

            this.selectedComponent = selectedComponent;
            coreCircuit.updateView();
        }
    }

    /**
     * The work runs on the UI thread. Setting STATE_HIDDEN brings the callback
     * back here once more. That second pass finds no selection, so setSelectedComponent changes
     * nothing.
     */
    public synchronized void deselectComponent() {
        //This method is executed in the UI thread

        ((Activity) coreCircuit.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSelectedComponent(null);
                coreCircuit.updateView();
                hideComponentInfo();
            }
        });
    }

    public Component getSelectedComponent() {
        return selectedComponent;
    }

    /**
     * Sets the component that you want to show in the bottom sheet layout and collapses the layout if it is hidden
     */
    public synchronized void showComponentInfo(final Component component) {
        //If the tapped component's already selected - do nothing
        if (selectedComponent != component) {
            //Update UI in the main Thread
            ((Activity) coreCircuit.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The check above reads the selection before this task runs, and the selection
                    // itself changes here on the UI thread. A removal notice still showing is
                    // dismissed, so its undo is no longer offered once another component is
                    // picked.
                    if (snackbar != null && snackbar.isShown()) {
                        snackbar.dismiss();
                    }

                    // Selecting first resets contentLoaded, and showButtons and loadDetails read
                    // selectedComponent, so this call has to come before them.
                    setSelectedComponent(component);

                    // An icon resource that cannot be found is ignored, and the previous icon
                    // stays in place.
                    try {
                        componentIconView.setImageDrawable(ContextCompat.getDrawable(coreCircuit.getContext(), component.getIconResource()));
                    } catch (Resources.NotFoundException ignored) {

                    }

                    componentNameLabel.setText(component.getLabel());

                    componentRemoveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reference is copied before removal: deselectComponent, called
                            // here on the UI thread, clears selectedComponent right away, yet the
                            // undo action still needs the removed component.
                            if (selectedComponent != null) {
                                final Component selectedComponentCopy = selectedComponent;
                                selectedComponent.remove();
                                deselectComponent();

                                // The notice is anchored to the schematic view; its undo calls
                                // addBack on the removed component.
                                snackbar = Snackbar.make(schematicDiagramFragmentView, R.string.component_removed, Snackbar.LENGTH_LONG)
                                        .setAction(R.string.undo, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                selectedComponentCopy.addBack();
                                            }
                                        });
                                snackbar.show();
                            }
                        }
                    });

                    componentDeselectBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deselectComponent();
                        }
                    });

                    //hide all the buttons
                    optionChangeLabelBtn.setVisibility(View.GONE);
                    // Every option view is cleared first so that options of the previously
                    // selected component do not stay visible; showButtons then reveals only the
                    // current ones.
                    optionWarningBtn.setVisibility(View.GONE);
                    optionEditIcBtn.setVisibility(View.GONE);
                    featureNotAvailableWarningCard.setVisibility(View.GONE);
                    warningCard.setVisibility(View.GONE);
                    descriptionWebView.setVisibility(View.GONE);
                    optionDescriptionBtn.setVisibility(View.GONE);
                    loggerCard.setVisibility(View.GONE);

                    //Show buttons only that you want
                    showButtons();

                    //If the state of the bottom sheet is STATE_HIDDEN preset the STATE_COLLAPSED
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN)
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && !contentLoaded) {
                        // An already expanded sheet produces no further upward slide, so details
                        // load here directly. A collapsed sheet waits until it is pulled up, and a
                        // hidden one is first collapsed.
                        contentLoaded = true;
                        loadDetails();
                    }
                }
            });
        }
    }

    /**
     * Set button's visibility and onClickListener's and initialize them if you need to.
     */
    private void showButtons() {
        // Option codes map to header buttons: 0 change label, 1 feature not available, 2 warning,
        // 3 description, 4 edit integrated circuit, 5 log. Codes 3 and 5 share the description
        // button, and code 1 shows its card and button here but gets its click action when the
        // details load.
        if (selectedComponent != null) {
            for (int option : selectedComponent.getOptions()) {
                switch (option) {
                    case 3: // description
                        optionDescriptionBtn.setVisibility(View.VISIBLE);
                        optionDescriptionBtn.setOnClickListener(expandBottomSheetListener);
                        break;
                    case 1: // feature not available warning
                        optionWarningBtn.setVisibility(View.VISIBLE);
                        featureNotAvailableWarningCard.setVisibility(View.VISIBLE);
                        break;
                    case 2: // warning
                        optionWarningBtn.setVisibility(View.VISIBLE);
                        optionWarningBtn.setOnClickListener(expandBottomSheetListener);
                        break;
                    case 0: // change name
                        showChangeNameDialog();
                        break;
                    case 4: // edit integrated circuit
                        optionEditIcBtn.setVisibility(View.VISIBLE);
                        optionEditIcBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Code 4 expects the selected component to be a Chip; the cast
                                // runs when the button is tapped.
                                openIntegratedCircuit(((Chip) selectedComponent).getFilePath());
                            }
                        });
                        break;
                    case 5: // display log
                        optionDescriptionBtn.setVisibility(View.VISIBLE);
                        optionDescriptionBtn.setOnClickListener(expandBottomSheetListener);
                }
            }
        }
    }

    /**
     * Show all information about the selected component which are in this particular moment loaded.
     */
    private void loadDetails() {
        if (selectedComponent != null) {

            // A component with no options gets the nothing-to-show text. Codes 0 and 4 add no
            // detail content, so they have no case here.
            if (selectedComponent.getOptions().isEmpty()) {
                nothingToShowText.setVisibility(View.VISIBLE);
            } else {
                nothingToShowText.setVisibility(View.GONE);
                for (int option : selectedComponent.getOptions()) {
                    switch (option) {
                        case 3: // description
                            showDescription();
                            break;
                        case 1: // feature not available warning
                            showFeatureNotAvailableInfo();
                            break;
                        case 2: // warning
                            showWarning();
                            break;
                        case 5: // display log
                            showLogContent();
                            break;
                    }
                }
            }
        }
    }

    private void showLogContent() {

        refreshLog();

        // The copy action reads the circuit's current log at tap time, so it can hold newer text
        // than the view shows. Both handlers expect the selected component's circuit to be a
        // CoreCircuit.
        loggerCard.findViewById(R.id.copy_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard = (ClipboardManager)
                        selectedComponent.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText(selectedComponent.getContext().getString(R.string.circuit_log),
                        ((CoreCircuit) getSelectedComponent().getCircuit()).getCurrentLog());

                // Set the clipboard's primary clip.
                if (clipboard != null) {
                    // Without a clipboard service nothing is copied and no toast appears.
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(selectedComponent.getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
                }
            }
        });

        loggerCard.findViewById(R.id.refresh_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLog();
            }
        });

        loggerCard.setVisibility(View.VISIBLE);
    }

    private void refreshLog() {
        // The text view is looked up on each refresh; if the logger card has no such view, nothing
        // is written.
        TextView logView = loggerCard.findViewById(R.id.log_text);

        if (logView != null) {
            logView.setText(((CoreCircuit) getSelectedComponent().getCircuit()).getCurrentLog());
        }
    }

    /**
     * Event which allows you to expand bottom sheet by the View which has assigned this listener.
     */
    private View.OnClickListener expandBottomSheetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the description, warning and log buttons. This field is created before the
            // constructor assigns bottomSheetBehavior, so the behavior is read at click time, when
            // it is set.
            if (bottomSheetBehavior != null)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    };

    private void openIntegratedCircuit(String path) {
        // Opens another MainActivity for the chip's file, passing the path as CIRCUIT_FILE_PATH
        // with a slide-in-from-right animation.
        Log.d("SLS", "path: " + path);

        Intent intent = new Intent(coreCircuit.getContext(), MainActivity.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(coreCircuit.getContext(),
                R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        intent.putExtra("CIRCUIT_FILE_PATH", path);
        coreCircuit.getContext().startActivity(intent, options.toBundle());
    }

    /**
     * Hides the layout with component's properties.
     */
    private void hideComponentInfo() {

        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public boolean isSelected(){
        return selectedComponent != null;
    }

    /**
     * Makes the warning button expand the bottom sheet to show the feature-not-available info.
     */
    private void showFeatureNotAvailableInfo() {
        // This replaces the listener showButtons may have set on the same button for code 2; both
        // expand the sheet.
        optionWarningBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    private void showWarning() {
        // The text comes from the component when details load; the card is shown even if the text
        // view is not found.
        TextView warningText = warningCard.findViewById(R.id.warning_text);

        if (warningText != null) {
            warningText.setText(selectedComponent.getWarningContent());
        }

        warningCard.setVisibility(View.VISIBLE);
    }

    private void showDescription() {
        // The progress bar is hidden by the callback right after the page load is requested,
        // within the same posted task.
        descriptionWebView.setVisibility(View.VISIBLE);
        contentLoaderBar.show();
        loadHtmlDocument(new LoadContentCallback() {
            @Override
            public void onContentLoaded() {
                contentLoaderBar.hide();
            }
        });
    }

    private interface LoadContentCallback {
        void onContentLoaded();
    }

    private void loadHtmlDocument(final LoadContentCallback callback) {
        //Load HTML content in the main thread
        Handler handler = new Handler(selectedComponent.getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                descriptionWebView.loadUrl("file:///android_asset/html/" + selectedComponent.getTag().toLowerCase() + ".html");
                callback.onContentLoaded();
            }
        });
    }

    /**
     * Shows the dialog to change components custom label.
     */
    private void showChangeNameDialog() {
        // Code 0 only sets up the button, and the dialog opens on tap, filled with the current
        // label. Its result sets the custom label and the header text, and it is dropped if the
        // selection has been cleared by then.
        optionChangeLabelBtn.setVisibility(View.VISIBLE);
        optionChangeLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment view's context has to be an AppCompatActivity for this cast.
                FragmentManager fragmentManager = ((AppCompatActivity) schematicDiagramFragmentView.getContext()).getSupportFragmentManager();
                EditTextDialog editTextDialog = new EditTextDialog();
                editTextDialog.setCallback(new EditTextDialog.LabelCallback() {
                    @Override
                    public void onLabelChanged(String newText) {
                        if (selectedComponent != null) {
                            selectedComponent.setCustomLabel(newText);
                            componentNameLabel.setText(newText);
                        }
                    }
                });

                Bundle arguments = new Bundle();
                arguments.putString("TEXT", selectedComponent.getLabel());
                arguments.putString("TITLE", schematicDiagramFragmentView.getContext().getResources().getString(R.string.edit_label));

                editTextDialog.setArguments(arguments);
                editTextDialog.show(fragmentManager, "edit_label");
            }
        });
    }
}
