package com.lanvevan.garsazo;

/**
 * Ids of the variables the data-binding layouts declare. The bindings and the Epoxy models set
 * their variables by these ids as literals, so an id, once used, keeps its value. An id is only
 * looked up within one binding: bindings of different layouts share ids (3 is the item of each
 * list row, whatever its name in the layout), and no binding declares two variables with one id.
 * A new name gets the next free id, here and in DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int basicComponent = 3;

  public static final int clickListener = 7;

  public static final int componentOptionsManager = 5;

  public static final int dependencyComponent = 3;

  public static final int editListener = 7;

  public static final int header = 9;

  public static final int image = 3;

  public static final int info = 3;

  public static final int item = 3;

  public static final int name = 6;

  public static final int onClick = 7;

  public static final int onSave = 8;

  /**
   * ProPlanItemBinding's variable: its field mPlan, set by setItem.
   */
  public static final int plan = 2;

  public static final int removeListener = 8;

  public static final int table = 3;

  public static final int text = 3;

  public static final int titleResId = 6;

  public static final int tutorialInfo = 10;

  public static final int viewModel = 4;
}
