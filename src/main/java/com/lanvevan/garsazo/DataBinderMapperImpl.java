/*
 * Maps the app's layout ids to their data-binding classes. Calls to layout fill three static
 * tables once, linking each layout id to its name, its binding constructor and its root tag.
 * getDataBinder looks up the constructor and checks the root view's tag before building,
 * getLayoutId goes from a tag back to an id, and convertBrIdToString turns a BR id into one name.
 * collectDependencies adds the data-binding library's base adapters mapper as a dependency.
 */
package com.lanvevan.garsazo;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.garsazo.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the binding class of each data-binding layout of the app. DataBindingUtil reaches it
 * through androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constructor of a layout's *BindingImpl, (DataBindingComponent, View).
   */
  private interface BindingConstructor {
    /**
     * getDataBinder calls this only after both the id lookup and the tag check pass, so an
     * implementation always receives a root tagged for its own layout.
     */
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * Layout id to file name; getDataBinder rebuilds the expected root tag from it.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<String>();

  /**
   * Layout id to binding constructor. A layout with no entry here makes getDataBinder return null.
   */
  private static final SparseArray<BindingConstructor> BINDINGS = new SparseArray<BindingConstructor>();

  /**
   * Root tag, in the form "layout/<name>_0", mapped back to its layout id for getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>();

  /*
   * The app's data-binding layouts, one line each. A screen adds a line for each layout it binds,
   * with the layout's file name and its binding's constructor:
   *
   *   layout(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
   *
   * The layout is written in processed form: its root has android:tag="layout/fragment_home_0" and
   * each view bound by an expression android:tag="binding_<slot>". The binding sets its variables
   * by the ids in BR.
   */
  static {
    layout(R.layout.fragment_tutorials_list, "fragment_tutorials_list", FragmentTutorialsListBindingImpl::new);
    layout(R.layout.fragment_tutorial, "fragment_tutorial", FragmentTutorialBindingImpl::new);
    layout(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
    layout(R.layout.fragment_circuits_list, "fragment_circuits_list", FragmentCircuitsListBindingImpl::new);
    layout(R.layout.fragment_user_circuits, "fragment_user_circuits", FragmentUserCircuitsBindingImpl::new);
    layout(R.layout.fragment_pro, "fragment_pro", FragmentProBindingImpl::new);
    layout(R.layout.pro_plan_item, "pro_plan_item", ProPlanItemBindingImpl::new);
    layout(R.layout.tutorials_list_item, "tutorials_list_item", TutorialsListItemBindingImpl::new);
    layout(R.layout.tutorial_header_item, "tutorial_header_item", TutorialHeaderItemBindingImpl::new);
    layout(R.layout.tutorial_paragraph_text, "tutorial_paragraph_text", TutorialParagraphTextBindingImpl::new);
    layout(R.layout.tutorial_paragraph_header, "tutorial_paragraph_header", TutorialParagraphHeaderBindingImpl::new);
    layout(R.layout.tutorial_paragraph_table, "tutorial_paragraph_table", TutorialParagraphTableBindingImpl::new);
    layout(R.layout.tutorial_paragraph_image, "tutorial_paragraph_image", TutorialParagraphImageBindingImpl::new);
    layout(R.layout.tutorial_paragraph_ad, "tutorial_paragraph_ad", TutorialParagraphAdBindingImpl::new);
    layout(R.layout.fragment_satisfaction_survey_feeling, "fragment_satisfaction_survey_feeling", FragmentSatisfactionSurveyFeelingBindingImpl::new);
    layout(R.layout.fragment_satisfaction_survey_rate, "fragment_satisfaction_survey_rate", FragmentSatisfactionSurveyRateBindingImpl::new);
    layout(R.layout.fragment_satisfaction_survey_feedback, "fragment_satisfaction_survey_feedback", FragmentSatisfactionSurveyFeedbackBindingImpl::new);
    layout(R.layout.activity_schematic_editor, "activity_schematic_editor", ActivitySchematicEditorBindingImpl::new);
    layout(R.layout.fragment_components, "fragment_components", FragmentComponentsBindingImpl::new);
    layout(R.layout.viewholder_basic_component, "viewholder_basic_component", ViewholderBasicComponentBindingImpl::new);
    layout(R.layout.viewholder_component_section_header, "viewholder_component_section_header", ViewholderComponentSectionHeaderBindingImpl::new);
    layout(R.layout.viewholder_integrated_circuit_component, "viewholder_integrated_circuit_component", ViewholderIntegratedCircuitComponentBindingImpl::new);
    layout(R.layout.viewholder_dependency_component, "viewholder_dependency_component", ViewholderDependencyComponentBindingImpl::new);
    layout(R.layout.edit_note_dialog, "edit_note_dialog", EditNoteDialogBindingImpl::new);
    layout(R.layout.activity_migration, "activity_migration", ActivityMigrationBindingImpl::new);
  }

  /**
   * Registers one layout in all three tables together, so any id with a constructor also has a
   * name and a tag. For example, fragment_home gets the tag "layout/fragment_home_0". A second
   * call for the same id replaces its name and constructor, but a tag built from an earlier name
   * stays in LAYOUT_IDS.
   */
  private static void layout(int layoutId, String name, BindingConstructor constructor) {
    LAYOUT_NAMES.put(layoutId, name);
    BINDINGS.put(layoutId, constructor);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id with no constructor here returns null, telling the caller this mapper has no binding
    // for it.
    BindingConstructor constructor = BINDINGS.get(layoutId);
    if (constructor == null) {
      return null;
    }
    final Object tag = view.getTag();
    // The tag is checked only after the id is known, so a layout that is not registered here
    // returns null even when its root has no tag.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name = LAYOUT_NAMES.get(layoutId);
    // The tag must equal "layout/<name>_0" exactly; for fragment_pro that is
    // "layout/fragment_pro_0". Another layout's tag, a different suffix, or a tag that is not a
    // String fails equals and throws IllegalArgumentException.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Nothing is cached: each call builds a new binding for the given root.
    return constructor.create(component, view);
  }

  /**
   * Only a layout with a merge root is bound from several views, and the app has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, registered or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown one, gives 0. No Android resource has id 0, so callers can read
    // 0 as not found.
    if (tag == null) {
      return 0;
    }
    // Only root tags are in the map; the "binding_<slot>" tags of inner views give 0.
    Integer layoutId = LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 10 gives null. An id shared by several BR names gives only the single
    // name stored below; for example, 3 gives "item".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds only the base adapters mapper, created anew on each call, which is why the
    // capacity is 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * One name for each id of BR; where names share an id, the one the Epoxy models use.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 11 fits ids 0 through 10, one entry each.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "plan");
      // In BR, 3 is also image, info, table, text, basicComponent and dependencyComponent; only
      // "item" is kept here.
      sKeys.put(3, "item");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "componentOptionsManager");
      // In BR, 6 is also titleResId.
      sKeys.put(6, "name");
      // In BR, 7 is also clickListener and editListener.
      sKeys.put(7, "onClick");
      // In BR, 8 is also removeListener.
      sKeys.put(8, "onSave");
      sKeys.put(9, "header");
      sKeys.put(10, "tutorialInfo");
    }
  }
}
