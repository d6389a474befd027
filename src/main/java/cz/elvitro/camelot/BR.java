/*
 * Integer ids for the data binding variables and observable properties that layouts and models
 * refer to. Every value from 0 to 39 is used exactly once, and _all takes 0. A binding finds a
 * variable by this number alone, so two names must never share a value.
 */
package cz.elvitro.camelot;

public class BR {
  /**
   * Zero is reserved by data binding: notifying a change with it, as notifyChange does, tells
   * listeners that every property may have changed.
   */
  public static final int _all = 0;

  /**
   * The ids are listed by name, not by number, so the values run out of order; a new id has to
   * take a number that no other name uses.
   */
  public static final int accessLogItem = 9;

  public static final int actionSheetItem = 5;

  public static final int bottomToolbarItem = 7;

  public static final int camelotButtonIcon = 35;

  public static final int clickListener = 20;

  public static final int confirmEnabled = 28;

  public static final int disableBottomPadding = 12;

  public static final int enteredSeal = 39;

  public static final int fileItemModelActions = 21;

  public static final int fileList = 19;

  public static final int fileListViewModel = 23;

  public static final int hasAddIconAction = 1;

  public static final int iconModel = 29;

  public static final int isSearchedItem = 11;

  public static final int itemDetail = 10;

  public static final int itemModel = 31;

  public static final int itemsBinding = 22;

  public static final int layoutStateIcon = 14;

  public static final int loginManager = 33;

  public static final int menuActions = 36;

  public static final int messageActionListener = 32;

  public static final int messageModel = 30;

  public static final int model = 15;

  public static final int onActionSheetClickListener = 6;

  public static final int onBottomToolbarItemClick = 37;

  public static final int onFileClickListener = 26;

  public static final int passcode = 38;

  public static final int passcodesViewModel = 25;

  public static final int photoRenderItem = 13;

  public static final int place = 17;

  public static final int rowItemModel = 24;

  public static final int seal = 8;

  public static final int sealsViewModel = 3;

  public static final int settingsItemModel = 18;

  public static final int textRenderItem = 4;

  public static final int theme = 16;

  public static final int urlRenderItem = 27;

  public static final int viewModel = 34;

  public static final int viewModelBase = 2;
}
