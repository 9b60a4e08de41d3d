/*
 * Holds a fixed table of int constants, one per layout name, which other code reads by static
 * field access. The class keeps no state and has no methods, so there is no call order to respect.
 * The values rise with the names in alphabetical order, with gaps between groups, and no two
 * fields share a value.
 */
package cn.miravo;

public final class R$layout {

  /**
   * Each field is a compile-time constant, so javac copies its value into every class that reads
   * it; changing a number here has no effect on already compiled callers until they are rebuilt.
   */
  public static final int abc_action_bar_title_item = 0x7f0b0011;

  public static final int abc_action_bar_up_container = 0x7f0b0012;

  public static final int abc_action_menu_item_layout = 0x7f0b0013;

  public static final int abc_action_menu_layout = 0x7f0b0014;

  public static final int abc_action_mode_bar = 0x7f0b0015;

  public static final int abc_action_mode_close_item_material = 0x7f0b0016;

  public static final int abc_activity_chooser_view = 0x7f0b0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;

  public static final int abc_alert_dialog_material = 0x7f0b001a;

  public static final int abc_alert_dialog_title_material = 0x7f0b001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0b001c;

  public static final int abc_dialog_title_material = 0x7f0b001d;

  public static final int abc_expanded_menu_layout = 0x7f0b001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0b001f;

  public static final int abc_list_menu_item_icon = 0x7f0b0020;

  public static final int abc_list_menu_item_layout = 0x7f0b0021;

  public static final int abc_list_menu_item_radio = 0x7f0b0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;

  public static final int abc_popup_menu_item_layout = 0x7f0b0024;

  public static final int abc_screen_content_include = 0x7f0b0025;

  public static final int abc_screen_simple = 0x7f0b0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;

  public static final int abc_screen_toolbar = 0x7f0b0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;

  public static final int abc_search_view = 0x7f0b002a;

  public static final int abc_select_dialog_material = 0x7f0b002b;

  public static final int abc_tooltip = 0x7f0b002c;

  /**
   * Numbering jumps here from the last abc_ entry to a much higher value, and no field in this
   * class fills the gap, so code must not assume the numbers are consecutive.
   */
  public static final int custom_dialog = 0x7f0b0099;

  public static final int notification_action = 0x7f0b02ca;

  public static final int notification_action_tombstone = 0x7f0b02cb;

  public static final int notification_template_custom_big = 0x7f0b02d2;

  public static final int notification_template_icon_group = 0x7f0b02d3;

  public static final int notification_template_part_chronometer = 0x7f0b02d7;

  public static final int notification_template_part_time = 0x7f0b02d8;

  public static final int select_dialog_item_material = 0x7f0b031b;

  public static final int select_dialog_multichoice_material = 0x7f0b031c;

  public static final int select_dialog_singlechoice_material = 0x7f0b031d;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b0333;

  /**
   * The private constructor stops instances from being created, since the class only holds static
   * values.
   */
  private R$layout() {
  }
}
