/*
 * Maps Android layout resource ids and layout root tags to the data-binding classes that wrap
 * inflated views, and maps binding-variable ids to their names. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense internal number from 1 to 69.
 * getDataBinder then checks that the view carries a tag and routes that number, in blocks of 50,
 * to one of two switch methods; each compares the tag and constructs the matching binding.
 * getLayoutId runs the other way, from a tag string to a layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All three tables are static, filled once
 * by static initializers when their classes load, and only read after that.
 */
package cz.elvitro.camelot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.databinding.CellAccessLogBindingImpl;
import cz.elvitro.camelot.databinding.CellActionsheetItemBindingImpl;
import cz.elvitro.camelot.databinding.CellBottomToolbarItemBindingImpl;
import cz.elvitro.camelot.databinding.CellEnteredSealBindingImpl;
import cz.elvitro.camelot.databinding.CellFileGridBindingImpl;
import cz.elvitro.camelot.databinding.CellFileListBindingImpl;
import cz.elvitro.camelot.databinding.CellFileMinigridBindingImpl;
import cz.elvitro.camelot.databinding.CellLocalIconBindingImpl;
import cz.elvitro.camelot.databinding.CellMessageBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeDateBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeEdittextBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeHeaderBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeImageBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeLocationBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeLongtextBindingImpl;
import cz.elvitro.camelot.databinding.CellNodePasswordBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeSwitchBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeTextBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeVideoBindingImpl;
import cz.elvitro.camelot.databinding.CellNodeWifipasswordBindingImpl;
import cz.elvitro.camelot.databinding.CellPasscodeBindingImpl;
import cz.elvitro.camelot.databinding.CellPlaceBindingImpl;
import cz.elvitro.camelot.databinding.CellPurchasableProductBindingImpl;
import cz.elvitro.camelot.databinding.CellSealBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsButtonBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsEdittextBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsFooterBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsHeaderBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsImageBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsLongtextBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsPasswordBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsPickerBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsSwitchBindingImpl;
import cz.elvitro.camelot.databinding.CellSettingsTextBindingImpl;
import cz.elvitro.camelot.databinding.LayoutAdviewBindingImpl;
import cz.elvitro.camelot.databinding.LayoutBottomToolbarBindingImpl;
import cz.elvitro.camelot.databinding.LayoutCamelotButtonBindingImpl;
import cz.elvitro.camelot.databinding.LayoutCopypasteButtonBindingImpl;
import cz.elvitro.camelot.databinding.LayoutFileListHeaderBindingImpl;
import cz.elvitro.camelot.databinding.LayoutListSeparatorBindingImpl;
import cz.elvitro.camelot.databinding.LayoutNodeCaptionBindingImpl;
import cz.elvitro.camelot.databinding.LayoutNodeItemActionsBindingImpl;
import cz.elvitro.camelot.databinding.LayoutPdfFooterBindingImpl;
import cz.elvitro.camelot.databinding.LayoutPdfImageBindingImpl;
import cz.elvitro.camelot.databinding.LayoutPdfPageBindingImpl;
import cz.elvitro.camelot.databinding.LayoutPdfTextBindingImpl;
import cz.elvitro.camelot.databinding.LayoutPdfUrlBindingImpl;
import cz.elvitro.camelot.databinding.MvvmContentHostBindingImpl;
import cz.elvitro.camelot.databinding.MvvmTabbedHostBindingImpl;
import cz.elvitro.camelot.databinding.PageBackupBindingImpl;
import cz.elvitro.camelot.databinding.PageBaseListBindingImpl;
import cz.elvitro.camelot.databinding.PageConversationDetailBindingImpl;
import cz.elvitro.camelot.databinding.PageCustomActionsheetBindingImpl;
import cz.elvitro.camelot.databinding.PageFileListBindingImpl;
import cz.elvitro.camelot.databinding.PageFirstPasscodeBindingImpl;
import cz.elvitro.camelot.databinding.PageInitConversationBindingImpl;
import cz.elvitro.camelot.databinding.PageItemDetailBindingImpl;
import cz.elvitro.camelot.databinding.PageLocalIconsBindingImpl;
import cz.elvitro.camelot.databinding.PageMapPickerBindingImpl;
import cz.elvitro.camelot.databinding.PagePhotoGalleryBindingImpl;
import cz.elvitro.camelot.databinding.PagePinEntryBindingImpl;
import cz.elvitro.camelot.databinding.PagePurchasesBindingImpl;
import cz.elvitro.camelot.databinding.PageRestoreBindingImpl;
import cz.elvitro.camelot.databinding.PageSealsEntryBindingImpl;
import cz.elvitro.camelot.databinding.PageSettingsBaseBindingImpl;
import cz.elvitro.camelot.databinding.PageTutorialItemBindingImpl;
import cz.elvitro.camelot.databinding.PageTutorialPagerBindingImpl;
import cz.elvitro.camelot.databinding.PageVideoPlayerBindingImpl;
import cz.elvitro.camelot.databinding.PageWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Each of the five public methods overrides the data-binding library's DataBinderMapper. They
  * read only static tables and keep no per-instance state, so separate instances of this mapper
  * give identical answers. The two private switch methods are reached only through getDataBinder,
  * which has already turned the resource id into an internal number and rejected a missing tag.
  */
 @SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 69 with no gaps, one per layout, in the same order as
   * the lookup table and the switch cases below. Zero is never assigned, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   * The number also selects the switch method: (n - 1) / 50 is 0 for 1..50 and 1 for 51..69. A new
   * layout therefore needs the next free number and a case in the method that number falls in.
   */
  private final static int LAYOUT_CELLACCESSLOG = 1;

  private final static int LAYOUT_CELLACTIONSHEETITEM = 2;

  private final static int LAYOUT_CELLBOTTOMTOOLBARITEM = 3;

  private final static int LAYOUT_CELLENTEREDSEAL = 4;

  private final static int LAYOUT_CELLFILEGRID = 5;

  private final static int LAYOUT_CELLFILELIST = 6;

  private final static int LAYOUT_CELLFILEMINIGRID = 7;

  private final static int LAYOUT_CELLLOCALICON = 8;

  private final static int LAYOUT_CELLMESSAGE = 9;

  private final static int LAYOUT_CELLNODEDATE = 10;

  private final static int LAYOUT_CELLNODEEDITTEXT = 11;

  private final static int LAYOUT_CELLNODEHEADER = 12;

  private final static int LAYOUT_CELLNODEIMAGE = 13;

  private final static int LAYOUT_CELLNODELOCATION = 14;

  private final static int LAYOUT_CELLNODELONGTEXT = 15;

  private final static int LAYOUT_CELLNODEPASSWORD = 16;

  private final static int LAYOUT_CELLNODESWITCH = 17;

  private final static int LAYOUT_CELLNODETEXT = 18;

  private final static int LAYOUT_CELLNODEVIDEO = 19;

  private final static int LAYOUT_CELLNODEWIFIPASSWORD = 20;

  private final static int LAYOUT_CELLPASSCODE = 21;

  private final static int LAYOUT_CELLPLACE = 22;

  private final static int LAYOUT_CELLPURCHASABLEPRODUCT = 23;

  private final static int LAYOUT_CELLSEAL = 24;

  private final static int LAYOUT_CELLSETTINGSBUTTON = 25;

  private final static int LAYOUT_CELLSETTINGSEDITTEXT = 26;

  private final static int LAYOUT_CELLSETTINGSFOOTER = 27;

  private final static int LAYOUT_CELLSETTINGSHEADER = 28;

  private final static int LAYOUT_CELLSETTINGSIMAGE = 29;

  private final static int LAYOUT_CELLSETTINGSLONGTEXT = 30;

  private final static int LAYOUT_CELLSETTINGSPASSWORD = 31;

  private final static int LAYOUT_CELLSETTINGSPICKER = 32;

  private final static int LAYOUT_CELLSETTINGSSWITCH = 33;

  private final static int LAYOUT_CELLSETTINGSTEXT = 34;

  /**
   * Numbers 35 to 47 cover the layout_ resources. Like the cell_ numbers before them, they are all
   * below 51 and so are handled by the first switch method.
   */
  private final static int LAYOUT_LAYOUTADVIEW = 35;

  private final static int LAYOUT_LAYOUTBOTTOMTOOLBAR = 36;

  private final static int LAYOUT_LAYOUTCAMELOTBUTTON = 37;

  private final static int LAYOUT_LAYOUTCOPYPASTEBUTTON = 38;

  private final static int LAYOUT_LAYOUTFILELISTHEADER = 39;

  private final static int LAYOUT_LAYOUTLISTSEPARATOR = 40;

  private final static int LAYOUT_LAYOUTNODECAPTION = 41;

  private final static int LAYOUT_LAYOUTNODEITEMACTIONS = 42;

  private final static int LAYOUT_LAYOUTPDFFOOTER = 43;

  private final static int LAYOUT_LAYOUTPDFIMAGE = 44;

  private final static int LAYOUT_LAYOUTPDFPAGE = 45;

  private final static int LAYOUT_LAYOUTPDFTEXT = 46;

  private final static int LAYOUT_LAYOUTPDFURL = 47;

  /**
   * The two mvvm host layouts take 48 and 49, which still fall in the first block of 50.
   */
  private final static int LAYOUT_MVVMCONTENTHOST = 48;

  private final static int LAYOUT_MVVMTABBEDHOST = 49;

  /**
   * PAGEBACKUP, 50, is the last number the first switch method handles, since (50 - 1) / 50 = 0.
   * Its case therefore sits in internalGetViewDataBinding0, apart from the other page_ layouts.
   */
  private final static int LAYOUT_PAGEBACKUP = 50;

  /**
   * 51 starts the second block: (51 - 1) / 50 = 1 sends PAGEBASELIST and every later number to
   * internalGetViewDataBinding1.
   */
  private final static int LAYOUT_PAGEBASELIST = 51;

  private final static int LAYOUT_PAGECONVERSATIONDETAIL = 52;

  private final static int LAYOUT_PAGECUSTOMACTIONSHEET = 53;

  private final static int LAYOUT_PAGEFILELIST = 54;

  private final static int LAYOUT_PAGEFIRSTPASSCODE = 55;

  private final static int LAYOUT_PAGEINITCONVERSATION = 56;

  private final static int LAYOUT_PAGEITEMDETAIL = 57;

  private final static int LAYOUT_PAGELOCALICONS = 58;

  private final static int LAYOUT_PAGEMAPPICKER = 59;

  private final static int LAYOUT_PAGEPHOTOGALLERY = 60;

  private final static int LAYOUT_PAGEPINENTRY = 61;

  private final static int LAYOUT_PAGEPURCHASES = 62;

  private final static int LAYOUT_PAGERESTORE = 63;

  private final static int LAYOUT_PAGESEALSENTRY = 64;

  private final static int LAYOUT_PAGESETTINGSBASE = 65;

  private final static int LAYOUT_PAGETUTORIALITEM = 66;

  private final static int LAYOUT_PAGETUTORIALPAGER = 67;

  private final static int LAYOUT_PAGEVIDEOPLAYER = 68;

  /**
   * 69 is the highest number, and (69 - 1) / 50 = 1. The second block has room up to 100, because
   * (100 - 1) / 50 is still 1. Number 101 would give 2, which needs a third switch method and a
   * matching case in getDataBinder.
   */
  private final static int LAYOUT_PAGEWEBVIEW = 69;

  /**
   * Maps each R.layout resource id to its internal number. Resource ids are large and scattered,
   * and a SparseIntArray keyed by them stores only the pairs actually put. The initial capacity of
   * 69 equals the number of layouts added in the static block below. A layout id with no entry
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Runs once, when the class is initialized and before any of its methods can run. Each layout
    // appears exactly once. A second put with the same resource id would overwrite the earlier
    // number, and the first layout would then dispatch to the wrong case and throw on its tag.
    // Keys are the resource ids assigned in R.layout; values are the fixed constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_access_log, LAYOUT_CELLACCESSLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_actionsheet_item, LAYOUT_CELLACTIONSHEETITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_bottom_toolbar_item, LAYOUT_CELLBOTTOMTOOLBARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_entered_seal, LAYOUT_CELLENTEREDSEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_file_grid, LAYOUT_CELLFILEGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_file_list, LAYOUT_CELLFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_file_minigrid, LAYOUT_CELLFILEMINIGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_local_icon, LAYOUT_CELLLOCALICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_message, LAYOUT_CELLMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_date, LAYOUT_CELLNODEDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_edittext, LAYOUT_CELLNODEEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_header, LAYOUT_CELLNODEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_image, LAYOUT_CELLNODEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_location, LAYOUT_CELLNODELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_longtext, LAYOUT_CELLNODELONGTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_password, LAYOUT_CELLNODEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_switch, LAYOUT_CELLNODESWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_text, LAYOUT_CELLNODETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_video, LAYOUT_CELLNODEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_node_wifipassword, LAYOUT_CELLNODEWIFIPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_passcode, LAYOUT_CELLPASSCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_place, LAYOUT_CELLPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_purchasable_product, LAYOUT_CELLPURCHASABLEPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_seal, LAYOUT_CELLSEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_button, LAYOUT_CELLSETTINGSBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_edittext, LAYOUT_CELLSETTINGSEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_footer, LAYOUT_CELLSETTINGSFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_header, LAYOUT_CELLSETTINGSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_image, LAYOUT_CELLSETTINGSIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_longtext, LAYOUT_CELLSETTINGSLONGTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_password, LAYOUT_CELLSETTINGSPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_picker, LAYOUT_CELLSETTINGSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_switch, LAYOUT_CELLSETTINGSSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.cell_settings_text, LAYOUT_CELLSETTINGSTEXT);
        // Entries from layout_adview to layout_pdf_url receive 35 through 47, in the same order as
        // their constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_adview, LAYOUT_LAYOUTADVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_bottom_toolbar, LAYOUT_LAYOUTBOTTOMTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_camelot_button, LAYOUT_LAYOUTCAMELOTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_copypaste_button, LAYOUT_LAYOUTCOPYPASTEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_file_list_header, LAYOUT_LAYOUTFILELISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_list_separator, LAYOUT_LAYOUTLISTSEPARATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_node_caption, LAYOUT_LAYOUTNODECAPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_node_item_actions, LAYOUT_LAYOUTNODEITEMACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_pdf_footer, LAYOUT_LAYOUTPDFFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_pdf_image, LAYOUT_LAYOUTPDFIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_pdf_page, LAYOUT_LAYOUTPDFPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_pdf_text, LAYOUT_LAYOUTPDFTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.layout_pdf_url, LAYOUT_LAYOUTPDFURL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.mvvm_content_host, LAYOUT_MVVMCONTENTHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.mvvm_tabbed_host, LAYOUT_MVVMTABBEDHOST);
        // page_backup is the last entry mapped into the first block. Every put after it yields a
        // number the second switch method handles.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_backup, LAYOUT_PAGEBACKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_base_list, LAYOUT_PAGEBASELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_conversation_detail, LAYOUT_PAGECONVERSATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_custom_actionsheet, LAYOUT_PAGECUSTOMACTIONSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_file_list, LAYOUT_PAGEFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_first_passcode, LAYOUT_PAGEFIRSTPASSCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_init_conversation, LAYOUT_PAGEINITCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_item_detail, LAYOUT_PAGEITEMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_local_icons, LAYOUT_PAGELOCALICONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_map_picker, LAYOUT_PAGEMAPPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_photo_gallery, LAYOUT_PAGEPHOTOGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_pin_entry, LAYOUT_PAGEPINENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_purchases, LAYOUT_PAGEPURCHASES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_restore, LAYOUT_PAGERESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_seals_entry, LAYOUT_PAGESEALSENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_settings_base, LAYOUT_PAGESETTINGSBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_tutorial_item, LAYOUT_PAGETUTORIALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_tutorial_pager, LAYOUT_PAGETUTORIALPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_video_player, LAYOUT_PAGEVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cz.elvitro.camelot.R.layout.page_webview, LAYOUT_PAGEWEBVIEW);
      }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only the exact tag string
   * of its own layout and then constructs that layout's binding from the given component and root
   * view. Any other tag throws IllegalArgumentException naming the expected layout and the value
   * received. getDataBinder has already thrown on a null tag, so a call through it never reaches
   * these comparisons with null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only numbers 1 to 50 have cases here. A number without a case skips the switch and reaches
    // the null return at the end.
    switch(internalId) {
      case  LAYOUT_CELLACCESSLOG: {
        // The literal sits on the left of equals, so the comparison works for any tag object. A
        // tag that is not a String, or a String with a different prefix or suffix, is simply
        // unequal and leads to the throw below.
        if ("layout/cell_access_log_0".equals(tag)) {
          return new CellAccessLogBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, stops a view whose tag does not fit the
        // requested layout from being quietly left without a binding. The message includes the
        // received tag, so the mismatch shows in the exception text.
        throw new IllegalArgumentException("The tag for cell_access_log is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLACTIONSHEETITEM: {
        if ("layout/cell_actionsheet_item_0".equals(tag)) {
          return new CellActionsheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_actionsheet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOTTOMTOOLBARITEM: {
        if ("layout/cell_bottom_toolbar_item_0".equals(tag)) {
          return new CellBottomToolbarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_bottom_toolbar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLENTEREDSEAL: {
        if ("layout/cell_entered_seal_0".equals(tag)) {
          return new CellEnteredSealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_entered_seal is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFILEGRID: {
        // Each case has the same two outcomes: construct the binding on an exact tag match,
        // otherwise throw. Only the string, the binding class and the layout name in the message
        // differ between cases.
        if ("layout/cell_file_grid_0".equals(tag)) {
          return new CellFileGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_file_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFILELIST: {
        if ("layout/cell_file_list_0".equals(tag)) {
          return new CellFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLFILEMINIGRID: {
        if ("layout/cell_file_minigrid_0".equals(tag)) {
          return new CellFileMinigridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_file_minigrid is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLLOCALICON: {
        if ("layout/cell_local_icon_0".equals(tag)) {
          return new CellLocalIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_local_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLMESSAGE: {
        if ("layout/cell_message_0".equals(tag)) {
          return new CellMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_message is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODEDATE: {
        if ("layout/cell_node_date_0".equals(tag)) {
          return new CellNodeDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_date is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODEEDITTEXT: {
        if ("layout/cell_node_edittext_0".equals(tag)) {
          return new CellNodeEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODEHEADER: {
        if ("layout/cell_node_header_0".equals(tag)) {
          return new CellNodeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODEIMAGE: {
        if ("layout/cell_node_image_0".equals(tag)) {
          return new CellNodeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_image is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODELOCATION: {
        if ("layout/cell_node_location_0".equals(tag)) {
          return new CellNodeLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_location is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODELONGTEXT: {
        if ("layout/cell_node_longtext_0".equals(tag)) {
          return new CellNodeLongtextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_longtext is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODEPASSWORD: {
        if ("layout/cell_node_password_0".equals(tag)) {
          return new CellNodePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_password is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODESWITCH: {
        if ("layout/cell_node_switch_0".equals(tag)) {
          return new CellNodeSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODETEXT: {
        if ("layout/cell_node_text_0".equals(tag)) {
          return new CellNodeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODEVIDEO: {
        if ("layout/cell_node_video_0".equals(tag)) {
          return new CellNodeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_video is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNODEWIFIPASSWORD: {
        if ("layout/cell_node_wifipassword_0".equals(tag)) {
          return new CellNodeWifipasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_node_wifipassword is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPASSCODE: {
        if ("layout/cell_passcode_0".equals(tag)) {
          return new CellPasscodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_passcode is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPLACE: {
        if ("layout/cell_place_0".equals(tag)) {
          return new CellPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_place is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPURCHASABLEPRODUCT: {
        if ("layout/cell_purchasable_product_0".equals(tag)) {
          return new CellPurchasableProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_purchasable_product is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSEAL: {
        if ("layout/cell_seal_0".equals(tag)) {
          return new CellSealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_seal is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSBUTTON: {
        if ("layout/cell_settings_button_0".equals(tag)) {
          return new CellSettingsButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSEDITTEXT: {
        if ("layout/cell_settings_edittext_0".equals(tag)) {
          return new CellSettingsEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSFOOTER: {
        if ("layout/cell_settings_footer_0".equals(tag)) {
          return new CellSettingsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSHEADER: {
        if ("layout/cell_settings_header_0".equals(tag)) {
          return new CellSettingsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSIMAGE: {
        if ("layout/cell_settings_image_0".equals(tag)) {
          return new CellSettingsImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_image is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSLONGTEXT: {
        if ("layout/cell_settings_longtext_0".equals(tag)) {
          return new CellSettingsLongtextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_longtext is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSPASSWORD: {
        if ("layout/cell_settings_password_0".equals(tag)) {
          return new CellSettingsPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_password is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSPICKER: {
        if ("layout/cell_settings_picker_0".equals(tag)) {
          return new CellSettingsPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSSWITCH: {
        if ("layout/cell_settings_switch_0".equals(tag)) {
          return new CellSettingsSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSTEXT: {
        if ("layout/cell_settings_text_0".equals(tag)) {
          return new CellSettingsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_text is invalid. Received: " + tag);
      }
      // The layout_ cases follow the same rule. Only the constant's value decides which case runs;
      // where a case sits in the switch does not.
      case  LAYOUT_LAYOUTADVIEW: {
        if ("layout/layout_adview_0".equals(tag)) {
          return new LayoutAdviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMTOOLBAR: {
        if ("layout/layout_bottom_toolbar_0".equals(tag)) {
          return new LayoutBottomToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAMELOTBUTTON: {
        if ("layout/layout_camelot_button_0".equals(tag)) {
          return new LayoutCamelotButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_camelot_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOPYPASTEBUTTON: {
        if ("layout/layout_copypaste_button_0".equals(tag)) {
          return new LayoutCopypasteButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_copypaste_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILELISTHEADER: {
        if ("layout/layout_file_list_header_0".equals(tag)) {
          return new LayoutFileListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_file_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTSEPARATOR: {
        if ("layout/layout_list_separator_0".equals(tag)) {
          return new LayoutListSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNODECAPTION: {
        if ("layout/layout_node_caption_0".equals(tag)) {
          return new LayoutNodeCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_node_caption is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNODEITEMACTIONS: {
        if ("layout/layout_node_item_actions_0".equals(tag)) {
          return new LayoutNodeItemActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_node_item_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFFOOTER: {
        if ("layout/layout_pdf_footer_0".equals(tag)) {
          return new LayoutPdfFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFIMAGE: {
        if ("layout/layout_pdf_image_0".equals(tag)) {
          return new LayoutPdfImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFPAGE: {
        if ("layout/layout_pdf_page_0".equals(tag)) {
          return new LayoutPdfPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFTEXT: {
        if ("layout/layout_pdf_text_0".equals(tag)) {
          return new LayoutPdfTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFURL: {
        if ("layout/layout_pdf_url_0".equals(tag)) {
          return new LayoutPdfUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_url is invalid. Received: " + tag);
      }
      // The two mvvm host cases work like the rest: a matching tag gives the binding, and any
      // other tag throws.
      case  LAYOUT_MVVMCONTENTHOST: {
        if ("layout/mvvm_content_host_0".equals(tag)) {
          return new MvvmContentHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mvvm_content_host is invalid. Received: " + tag);
      }
      case  LAYOUT_MVVMTABBEDHOST: {
        if ("layout/mvvm_tabbed_host_0".equals(tag)) {
          return new MvvmTabbedHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mvvm_tabbed_host is invalid. Received: " + tag);
      }
      // This is the only page_ case in this method, because its number, 50, is the last one in the
      // first block.
      case  LAYOUT_PAGEBACKUP: {
        if ("layout/page_backup_0".equals(tag)) {
          return new PageBackupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_backup is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only numbers 1 to 50 here, and each of them has a case. This return is
    // therefore hit only if the constants and the cases fall out of step.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0 for numbers 51 to 69, which are the
   * page_ layouts after page_backup. Each case checks the tag exactly and either constructs the
   * binding or throws IllegalArgumentException with the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Numbers 1 to 50 have no case in this switch and fall through to the null return.
    switch(internalId) {
      case  LAYOUT_PAGEBASELIST: {
        if ("layout/page_base_list_0".equals(tag)) {
          return new PageBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGECONVERSATIONDETAIL: {
        if ("layout/page_conversation_detail_0".equals(tag)) {
          return new PageConversationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_conversation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGECUSTOMACTIONSHEET: {
        if ("layout/page_custom_actionsheet_0".equals(tag)) {
          return new PageCustomActionsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_custom_actionsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFILELIST: {
        if ("layout/page_file_list_0".equals(tag)) {
          return new PageFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEFIRSTPASSCODE: {
        if ("layout/page_first_passcode_0".equals(tag)) {
          return new PageFirstPasscodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_first_passcode is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEINITCONVERSATION: {
        if ("layout/page_init_conversation_0".equals(tag)) {
          return new PageInitConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_init_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEITEMDETAIL: {
        if ("layout/page_item_detail_0".equals(tag)) {
          return new PageItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGELOCALICONS: {
        if ("layout/page_local_icons_0".equals(tag)) {
          return new PageLocalIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_local_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEMAPPICKER: {
        if ("layout/page_map_picker_0".equals(tag)) {
          return new PageMapPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_map_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPHOTOGALLERY: {
        if ("layout/page_photo_gallery_0".equals(tag)) {
          return new PagePhotoGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_photo_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPINENTRY: {
        if ("layout/page_pin_entry_0".equals(tag)) {
          return new PagePinEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_pin_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEPURCHASES: {
        if ("layout/page_purchases_0".equals(tag)) {
          return new PagePurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_purchases is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERESTORE: {
        if ("layout/page_restore_0".equals(tag)) {
          return new PageRestoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_restore is invalid. Received: " + tag);
      }
      // Cases in this method keep the ascending order of their numbers. The order is for reading
      // only; the switch picks a case by value.
      case  LAYOUT_PAGESEALSENTRY: {
        if ("layout/page_seals_entry_0".equals(tag)) {
          return new PageSealsEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_seals_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGESETTINGSBASE: {
        if ("layout/page_settings_base_0".equals(tag)) {
          return new PageSettingsBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_base is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGETUTORIALITEM: {
        if ("layout/page_tutorial_item_0".equals(tag)) {
          return new PageTutorialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tutorial_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGETUTORIALPAGER: {
        if ("layout/page_tutorial_pager_0".equals(tag)) {
          return new PageTutorialPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tutorial_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEVIDEOPLAYER: {
        if ("layout/page_video_player_0".equals(tag)) {
          return new PageVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_video_player is invalid. Received: " + tag);
      }
      // PAGEWEBVIEW, 69, is the last case. A layout numbered 70 up to 100 would get its case here.
      case  LAYOUT_PAGEWEBVIEW: {
        if ("layout/page_webview_0".equals(tag)) {
          return new PageWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_webview is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only numbers 51 to 69 here, and each of them has a case, so this return
    // is hit only if the constants and cases disagree.
    return null;
  }

  /**
   * Returns the binding for a view inflated from layoutId that has a single root view, or null
   * when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Example: for R.layout.page_restore the
   * table gives 63. The tag check passes, (63 - 1) / 50 = 1 selects internalGetViewDataBinding1,
   * and the tag must then equal "layout/page_restore_0", or IllegalArgumentException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the table reads back as 0, which SparseIntArray returns for a
    // missing key.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are known layouts. A 0 skips straight to the null return, which tells
    // the caller this mapper has no binding for the id.
    if(internalId > 0) {
      // The tag is read before dispatch because every case decides by it.
      Object tag = view.getTag();
      // A view without a tag cannot be matched to a case. It fails here with a plain
      // RuntimeException, before any case could throw its IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into blocks of 50, one block per switch method: 1..50 give 0 and 51..69
      // give 1. A number of 101 or more would give 2, which has no case and falls through to the
      // null return.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout id, and also for a block index with no case.
    return null;
  }

  /**
   * Handles the array form of the call. It returns null for a null or empty array and for a layout
   * id not in the table. For a known layout it reads the tag of the first view only and throws
   * when that tag is null. Otherwise it still returns null, because no case here builds a binding
   * from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view getDataBinder.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // check for tag
      Object tag = views[0].getTag();
      // Only the first element is checked. Tags on the other views in the array are not read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag such as "layout/page_webview_0" back into its R.layout id through
   * InnerLayoutIdLookup. A null tag, or any string not in the table, gives 0, the same not-found
   * value INTERNAL_LAYOUT_ID_LOOKUP yields for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the table, giving the same result an unknown
    // tag gets.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here loads that nested class and runs its static block.
    // The map is therefore built on the first call to this method, not when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when the value is non-null, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup. Ids 0 to 39 have names, and any
   * other id returns null, as SparseArray.get does for a missing key. Example: 34 returns
   * "viewModel" and 40 returns null. The first call loads InnerBrLookup and builds its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mapper instances on every call, so no list or mapper is shared
   * between callers through this method. The entries keep the order in which they are added: the
   * base adapters mapper first, then the two binding collection adapter mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds id-to-name pairs for binding variables, keyed by consecutive ints starting at 0. As a
   * nested class, its table is built only when convertBrIdToString first reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 41 is only an initial size. The static block below puts 40 entries, ids 0
     * through 39.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Id 0 is named "_all", and ids 1 to 39 each name one variable. Keys must stay unique,
      // because a second put with the same id would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "hasAddIconAction");
      sKeys.put(2, "viewModelBase");
      sKeys.put(3, "sealsViewModel");
      sKeys.put(4, "textRenderItem");
      sKeys.put(5, "actionSheetItem");
      sKeys.put(6, "onActionSheetClickListener");
      sKeys.put(7, "bottomToolbarItem");
      sKeys.put(8, "seal");
      sKeys.put(9, "accessLogItem");
      sKeys.put(10, "itemDetail");
      sKeys.put(11, "isSearchedItem");
      sKeys.put(12, "disableBottomPadding");
      sKeys.put(13, "photoRenderItem");
      sKeys.put(14, "layoutStateIcon");
      sKeys.put(15, "model");
      sKeys.put(16, "theme");
      sKeys.put(17, "place");
      sKeys.put(18, "settingsItemModel");
      sKeys.put(19, "fileList");
      sKeys.put(20, "clickListener");
      sKeys.put(21, "fileItemModelActions");
      sKeys.put(22, "itemsBinding");
      sKeys.put(23, "fileListViewModel");
      sKeys.put(24, "rowItemModel");
      sKeys.put(25, "passcodesViewModel");
      sKeys.put(26, "onFileClickListener");
      sKeys.put(27, "urlRenderItem");
      sKeys.put(28, "confirmEnabled");
      sKeys.put(29, "iconModel");
      sKeys.put(30, "messageModel");
      sKeys.put(31, "itemModel");
      sKeys.put(32, "messageActionListener");
      sKeys.put(33, "loginManager");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "camelotButtonIcon");
      sKeys.put(36, "menuActions");
      sKeys.put(37, "onBottomToolbarItemClick");
      sKeys.put(38, "passcode");
      sKeys.put(39, "enteredSeal");
    }
  }

  /**
   * Reverse table for getLayoutId, from tag string to R.layout id: one entry per layout, 69 in
   * all, using the same tag strings the switch cases compare against. Each string here must match
   * its case. Otherwise getLayoutId would return a layout id whose getDataBinder call then throws
   * on that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 69 up to a table of 128 slots. With the default load factor
     * of 0.75, the resize threshold is 96, so the 69 entries never trigger a resize while the map
     * is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Keys are literal tag strings, so a lookup must match exactly, including the "layout/"
      // prefix and the "_0" suffix. A tag that differs in any character, or a duplicate key that
      // overwrites an earlier entry, makes getLayoutId return 0 or the wrong id.
      sKeys.put("layout/cell_access_log_0", cz.elvitro.camelot.R.layout.cell_access_log);
            sKeys.put("layout/cell_actionsheet_item_0", cz.elvitro.camelot.R.layout.cell_actionsheet_item);
            sKeys.put("layout/cell_bottom_toolbar_item_0", cz.elvitro.camelot.R.layout.cell_bottom_toolbar_item);
            sKeys.put("layout/cell_entered_seal_0", cz.elvitro.camelot.R.layout.cell_entered_seal);
            sKeys.put("layout/cell_file_grid_0", cz.elvitro.camelot.R.layout.cell_file_grid);
            sKeys.put("layout/cell_file_list_0", cz.elvitro.camelot.R.layout.cell_file_list);
            sKeys.put("layout/cell_file_minigrid_0", cz.elvitro.camelot.R.layout.cell_file_minigrid);
            sKeys.put("layout/cell_local_icon_0", cz.elvitro.camelot.R.layout.cell_local_icon);
            sKeys.put("layout/cell_message_0", cz.elvitro.camelot.R.layout.cell_message);
            sKeys.put("layout/cell_node_date_0", cz.elvitro.camelot.R.layout.cell_node_date);
            sKeys.put("layout/cell_node_edittext_0", cz.elvitro.camelot.R.layout.cell_node_edittext);
            sKeys.put("layout/cell_node_header_0", cz.elvitro.camelot.R.layout.cell_node_header);
            sKeys.put("layout/cell_node_image_0", cz.elvitro.camelot.R.layout.cell_node_image);
            sKeys.put("layout/cell_node_location_0", cz.elvitro.camelot.R.layout.cell_node_location);
            sKeys.put("layout/cell_node_longtext_0", cz.elvitro.camelot.R.layout.cell_node_longtext);
            sKeys.put("layout/cell_node_password_0", cz.elvitro.camelot.R.layout.cell_node_password);
            sKeys.put("layout/cell_node_switch_0", cz.elvitro.camelot.R.layout.cell_node_switch);
            sKeys.put("layout/cell_node_text_0", cz.elvitro.camelot.R.layout.cell_node_text);
            sKeys.put("layout/cell_node_video_0", cz.elvitro.camelot.R.layout.cell_node_video);
            sKeys.put("layout/cell_node_wifipassword_0", cz.elvitro.camelot.R.layout.cell_node_wifipassword);
            sKeys.put("layout/cell_passcode_0", cz.elvitro.camelot.R.layout.cell_passcode);
            sKeys.put("layout/cell_place_0", cz.elvitro.camelot.R.layout.cell_place);
            sKeys.put("layout/cell_purchasable_product_0", cz.elvitro.camelot.R.layout.cell_purchasable_product);
            sKeys.put("layout/cell_seal_0", cz.elvitro.camelot.R.layout.cell_seal);
            sKeys.put("layout/cell_settings_button_0", cz.elvitro.camelot.R.layout.cell_settings_button);
            sKeys.put("layout/cell_settings_edittext_0", cz.elvitro.camelot.R.layout.cell_settings_edittext);
            sKeys.put("layout/cell_settings_footer_0", cz.elvitro.camelot.R.layout.cell_settings_footer);
            sKeys.put("layout/cell_settings_header_0", cz.elvitro.camelot.R.layout.cell_settings_header);
            sKeys.put("layout/cell_settings_image_0", cz.elvitro.camelot.R.layout.cell_settings_image);
            sKeys.put("layout/cell_settings_longtext_0", cz.elvitro.camelot.R.layout.cell_settings_longtext);
            sKeys.put("layout/cell_settings_password_0", cz.elvitro.camelot.R.layout.cell_settings_password);
            sKeys.put("layout/cell_settings_picker_0", cz.elvitro.camelot.R.layout.cell_settings_picker);
            sKeys.put("layout/cell_settings_switch_0", cz.elvitro.camelot.R.layout.cell_settings_switch);
            sKeys.put("layout/cell_settings_text_0", cz.elvitro.camelot.R.layout.cell_settings_text);
            sKeys.put("layout/layout_adview_0", cz.elvitro.camelot.R.layout.layout_adview);
            sKeys.put("layout/layout_bottom_toolbar_0", cz.elvitro.camelot.R.layout.layout_bottom_toolbar);
            sKeys.put("layout/layout_camelot_button_0", cz.elvitro.camelot.R.layout.layout_camelot_button);
            sKeys.put("layout/layout_copypaste_button_0", cz.elvitro.camelot.R.layout.layout_copypaste_button);
            sKeys.put("layout/layout_file_list_header_0", cz.elvitro.camelot.R.layout.layout_file_list_header);
            sKeys.put("layout/layout_list_separator_0", cz.elvitro.camelot.R.layout.layout_list_separator);
            sKeys.put("layout/layout_node_caption_0", cz.elvitro.camelot.R.layout.layout_node_caption);
            sKeys.put("layout/layout_node_item_actions_0", cz.elvitro.camelot.R.layout.layout_node_item_actions);
            sKeys.put("layout/layout_pdf_footer_0", cz.elvitro.camelot.R.layout.layout_pdf_footer);
            sKeys.put("layout/layout_pdf_image_0", cz.elvitro.camelot.R.layout.layout_pdf_image);
            sKeys.put("layout/layout_pdf_page_0", cz.elvitro.camelot.R.layout.layout_pdf_page);
            sKeys.put("layout/layout_pdf_text_0", cz.elvitro.camelot.R.layout.layout_pdf_text);
            sKeys.put("layout/layout_pdf_url_0", cz.elvitro.camelot.R.layout.layout_pdf_url);
            sKeys.put("layout/mvvm_content_host_0", cz.elvitro.camelot.R.layout.mvvm_content_host);
            sKeys.put("layout/mvvm_tabbed_host_0", cz.elvitro.camelot.R.layout.mvvm_tabbed_host);
            sKeys.put("layout/page_backup_0", cz.elvitro.camelot.R.layout.page_backup);
            sKeys.put("layout/page_base_list_0", cz.elvitro.camelot.R.layout.page_base_list);
            sKeys.put("layout/page_conversation_detail_0", cz.elvitro.camelot.R.layout.page_conversation_detail);
            sKeys.put("layout/page_custom_actionsheet_0", cz.elvitro.camelot.R.layout.page_custom_actionsheet);
            sKeys.put("layout/page_file_list_0", cz.elvitro.camelot.R.layout.page_file_list);
            sKeys.put("layout/page_first_passcode_0", cz.elvitro.camelot.R.layout.page_first_passcode);
            sKeys.put("layout/page_init_conversation_0", cz.elvitro.camelot.R.layout.page_init_conversation);
            sKeys.put("layout/page_item_detail_0", cz.elvitro.camelot.R.layout.page_item_detail);
            sKeys.put("layout/page_local_icons_0", cz.elvitro.camelot.R.layout.page_local_icons);
            sKeys.put("layout/page_map_picker_0", cz.elvitro.camelot.R.layout.page_map_picker);
            sKeys.put("layout/page_photo_gallery_0", cz.elvitro.camelot.R.layout.page_photo_gallery);
            sKeys.put("layout/page_pin_entry_0", cz.elvitro.camelot.R.layout.page_pin_entry);
            sKeys.put("layout/page_purchases_0", cz.elvitro.camelot.R.layout.page_purchases);
            sKeys.put("layout/page_restore_0", cz.elvitro.camelot.R.layout.page_restore);
            sKeys.put("layout/page_seals_entry_0", cz.elvitro.camelot.R.layout.page_seals_entry);
            sKeys.put("layout/page_settings_base_0", cz.elvitro.camelot.R.layout.page_settings_base);
            sKeys.put("layout/page_tutorial_item_0", cz.elvitro.camelot.R.layout.page_tutorial_item);
            sKeys.put("layout/page_tutorial_pager_0", cz.elvitro.camelot.R.layout.page_tutorial_pager);
            sKeys.put("layout/page_video_player_0", cz.elvitro.camelot.R.layout.page_video_player);
            sKeys.put("layout/page_webview_0", cz.elvitro.camelot.R.layout.page_webview);
          }
  }
}
