/*
 * Maps each named drawable resource to the integer id that resource lookups take in place of a
 * name, with one public static int field per resource. Each id packs a package byte (0x7f), a type
 * byte (0x08, the same in every field here) and a 16-bit entry index: 0x7f080030, for example,
 * splits into 0x7f, 0x08 and entry 0x0030, which is 48. The fields are not final, so Java does not
 * fold their values into calling code as compile-time constants. Every read of a field goes to
 * this class at run time and returns whatever the field holds at that moment. Nothing here loads,
 * decodes or validates a resource; the class only pairs names with numbers.
 */
package org.kp.mdk.kpapplinks;

/**
 * Declared final and, by its private constructor, never instantiated, so it serves only as a
 * namespace for its static fields; callers write R$drawable.name and never hold an instance.
 */
public final class R$drawable {
  /**
   * Entry 0x0030 is the lowest id in the class. From here down, the fields are sorted by name in
   * character-code order, and their ids rise strictly in that same order, so a larger id always
   * belongs to a name further down the list.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080030;
  
  public static int abc_action_bar_item_background_material = 0x7f080031;
  
  public static int abc_btn_borderless_material = 0x7f080032;
  
  public static int abc_btn_check_material = 0x7f080033;
  
  /**
   * Any code can assign a new value to this field, or to any other here, because none is final;
   * the new value then reaches every later reader in the process, since no caller keeps a copy of
   * the constant.
   */
  public static int abc_btn_check_material_anim = 0x7f080034;
  
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080035;
  
  /**
   * Names ending _000 and _015 sit on adjacent ids, 0x35 and 0x36; the numbers in a name say
   * nothing about how far apart the ids are.
   */
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080036;
  
  public static int abc_btn_colored_material = 0x7f080037;
  
  public static int abc_btn_default_mtrl_shape = 0x7f080038;
  
  public static int abc_btn_radio_material = 0x7f080039;
  
  public static int abc_btn_radio_material_anim = 0x7f08003a;
  
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08003b;
  
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08003c;
  
  /**
   * A further case of name numbers not matching id steps: the suffixes 00001 and 00012 differ by
   * 11, yet the ids 0x3d and 0x3e differ by only 1.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003d;
  
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003e;
  
  public static int abc_cab_background_internal_bg = 0x7f08003f;
  
  public static int abc_cab_background_top_material = 0x7f080040;
  
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080041;
  
  public static int abc_control_background_material = 0x7f080042;
  
  public static int abc_dialog_material_background = 0x7f080043;
  
  public static int abc_edit_text_material = 0x7f080044;
  
  public static int abc_ic_ab_back_material = 0x7f080045;
  
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080046;
  
  public static int abc_ic_clear_material = 0x7f080047;
  
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080048;
  
  public static int abc_ic_go_search_api_material = 0x7f080049;
  
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004a;
  
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08004b;
  
  public static int abc_ic_menu_overflow_material = 0x7f08004c;
  
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004d;
  
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004e;
  
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004f;
  
  public static int abc_ic_search_api_material = 0x7f080050;
  
  public static int abc_ic_voice_search_api_material = 0x7f080051;
  
  public static int abc_item_background_holo_dark = 0x7f080052;
  
  public static int abc_item_background_holo_light = 0x7f080053;
  
  public static int abc_list_divider_material = 0x7f080054;
  
  public static int abc_list_divider_mtrl_alpha = 0x7f080055;
  
  public static int abc_list_focused_holo = 0x7f080056;
  
  public static int abc_list_longpressed_holo = 0x7f080057;
  
  public static int abc_list_pressed_holo_dark = 0x7f080058;
  
  public static int abc_list_pressed_holo_light = 0x7f080059;
  
  public static int abc_list_selector_background_transition_holo_dark = 0x7f08005a;
  
  public static int abc_list_selector_background_transition_holo_light = 0x7f08005b;
  
  public static int abc_list_selector_disabled_holo_dark = 0x7f08005c;
  
  public static int abc_list_selector_disabled_holo_light = 0x7f08005d;
  
  public static int abc_list_selector_holo_dark = 0x7f08005e;
  
  public static int abc_list_selector_holo_light = 0x7f08005f;
  
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080060;
  
  public static int abc_popup_background_mtrl_mult = 0x7f080061;
  
  public static int abc_ratingbar_indicator_material = 0x7f080062;
  
  public static int abc_ratingbar_material = 0x7f080063;
  
  public static int abc_ratingbar_small_material = 0x7f080064;
  
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080065;
  
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080066;
  
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080067;
  
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080068;
  
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080069;
  
  public static int abc_seekbar_thumb_material = 0x7f08006a;
  
  public static int abc_seekbar_tick_mark_material = 0x7f08006b;
  
  public static int abc_seekbar_track_material = 0x7f08006c;
  
  public static int abc_spinner_mtrl_am_alpha = 0x7f08006d;
  
  public static int abc_spinner_textfield_background_material = 0x7f08006e;
  
  /**
   * The numbering jumps from 0x6e to 0x71 here, leaving entries 0x6f and 0x70 with no field in
   * this class. No id here may be derived from a neighbour by adding an offset.
   */
  public static int abc_switch_thumb_material = 0x7f080071;
  
  public static int abc_switch_track_mtrl_alpha = 0x7f080072;
  
  public static int abc_tab_indicator_material = 0x7f080073;
  
  public static int abc_tab_indicator_mtrl_alpha = 0x7f080074;
  
  public static int abc_text_cursor_material = 0x7f080075;
  
  /**
   * Another jump, from 0x75 to 0x79, so entries 0x76 to 0x78 have no field here; ids are sparse,
   * and code must refer to each resource by its field and not by arithmetic.
   */
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080079;
  
  public static int abc_textfield_default_mtrl_alpha = 0x7f08007a;
  
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08007b;
  
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f08007c;
  
  public static int abc_textfield_search_material = 0x7f08007d;
  
  public static int abc_vector_test = 0x7f08007e;
  
  /**
   * The largest gap in the abc_ run is here: the ids leap from 0x7e to 0x97, so 24 entry values
   * fall between two adjacent fields.
   */
  public static int balance_tracker = 0x7f080097;
  
  public static int btn_checkbox_checked_mtrl = 0x7f08009f;
  
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a0;
  
  public static int btn_checkbox_unchecked_mtrl = 0x7f0800a1;
  
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a2;
  
  public static int btn_radio_off_mtrl = 0x7f0800a3;
  
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800a4;
  
  public static int btn_radio_on_mtrl = 0x7f0800a5;
  
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800a6;
  
  public static int calm = 0x7f0800b7;
  
  public static int cell_border_grey = 0x7f0800c2;
  
  public static int ginger = 0x7f0800fc;
  
  public static int headspace = 0x7f080104;
  
  public static int ic_audiotrack_dark = 0x7f080117;
  
  public static int ic_audiotrack_light = 0x7f080118;
  
  public static int ic_checked_checkbox = 0x7f080120;
  
  public static int ic_dialog_close_dark = 0x7f080124;
  
  public static int ic_dialog_close_light = 0x7f080125;
  
  public static int ic_download = 0x7f080128;
  
  /**
   * The sixteen ic_group_collapse_ fields, 00 to 15, take consecutive ids 0x130 to 0x13f in this
   * listing, so suffix n lands on 0x7f080130 + n; for example _10 gives 0x130 + 10 = 0x13a. That
   * run comes from the sorted numbering, not from any declared rule, so a loop over frames is
   * safer when it indexes an array of these fields than when it adds n to the first id.
   */
  public static int ic_group_collapse_00 = 0x7f080130;
  
  public static int ic_group_collapse_01 = 0x7f080131;
  
  public static int ic_group_collapse_02 = 0x7f080132;
  
  public static int ic_group_collapse_03 = 0x7f080133;
  
  public static int ic_group_collapse_04 = 0x7f080134;
  
  public static int ic_group_collapse_05 = 0x7f080135;
  
  public static int ic_group_collapse_06 = 0x7f080136;
  
  public static int ic_group_collapse_07 = 0x7f080137;
  
  public static int ic_group_collapse_08 = 0x7f080138;
  
  public static int ic_group_collapse_09 = 0x7f080139;
  
  public static int ic_group_collapse_10 = 0x7f08013a;
  
  public static int ic_group_collapse_11 = 0x7f08013b;
  
  public static int ic_group_collapse_12 = 0x7f08013c;
  
  public static int ic_group_collapse_13 = 0x7f08013d;
  
  public static int ic_group_collapse_14 = 0x7f08013e;
  
  public static int ic_group_collapse_15 = 0x7f08013f;
  
  /**
   * The expand frames carry on directly after collapse_15, at 0x140. Frame 15 therefore ends on
   * 0x14f, and the two runs together fill 32 consecutive ids.
   */
  public static int ic_group_expand_00 = 0x7f080140;
  
  public static int ic_group_expand_01 = 0x7f080141;
  
  public static int ic_group_expand_02 = 0x7f080142;
  
  public static int ic_group_expand_03 = 0x7f080143;
  
  public static int ic_group_expand_04 = 0x7f080144;
  
  public static int ic_group_expand_05 = 0x7f080145;
  
  public static int ic_group_expand_06 = 0x7f080146;
  
  public static int ic_group_expand_07 = 0x7f080147;
  
  public static int ic_group_expand_08 = 0x7f080148;
  
  public static int ic_group_expand_09 = 0x7f080149;
  
  public static int ic_group_expand_10 = 0x7f08014a;
  
  public static int ic_group_expand_11 = 0x7f08014b;
  
  public static int ic_group_expand_12 = 0x7f08014c;
  
  public static int ic_group_expand_13 = 0x7f08014d;
  
  public static int ic_group_expand_14 = 0x7f08014e;
  
  public static int ic_group_expand_15 = 0x7f08014f;
  
  /**
   * The ids jump from 0x14f to 0x164 between the expand frames and the media icons, so even fields
   * with related names do not form one unbroken block.
   */
  public static int ic_media_pause_dark = 0x7f080164;
  
  public static int ic_media_pause_light = 0x7f080165;
  
  public static int ic_media_play_dark = 0x7f080166;
  
  public static int ic_media_play_light = 0x7f080167;
  
  public static int ic_media_stop_dark = 0x7f080168;
  
  public static int ic_media_stop_light = 0x7f080169;
  
  /**
   * The ic_mr_button_connected_ frames alternate a dark and a light field, frame by frame. Frame n
   * dark is 0x16b + 2n and its light partner is one more: frame 10 dark is 0x16b + 20 = 0x17f, and
   * frame 30 light is 0x16b + 61 = 0x1a8, which is the last id of this run.
   */
  public static int ic_mr_button_connected_00_dark = 0x7f08016b;
  
  public static int ic_mr_button_connected_00_light = 0x7f08016c;
  
  public static int ic_mr_button_connected_01_dark = 0x7f08016d;
  
  public static int ic_mr_button_connected_01_light = 0x7f08016e;
  
  public static int ic_mr_button_connected_02_dark = 0x7f08016f;
  
  public static int ic_mr_button_connected_02_light = 0x7f080170;
  
  public static int ic_mr_button_connected_03_dark = 0x7f080171;
  
  public static int ic_mr_button_connected_03_light = 0x7f080172;
  
  public static int ic_mr_button_connected_04_dark = 0x7f080173;
  
  public static int ic_mr_button_connected_04_light = 0x7f080174;
  
  public static int ic_mr_button_connected_05_dark = 0x7f080175;
  
  public static int ic_mr_button_connected_05_light = 0x7f080176;
  
  public static int ic_mr_button_connected_06_dark = 0x7f080177;
  
  public static int ic_mr_button_connected_06_light = 0x7f080178;
  
  public static int ic_mr_button_connected_07_dark = 0x7f080179;
  
  public static int ic_mr_button_connected_07_light = 0x7f08017a;
  
  public static int ic_mr_button_connected_08_dark = 0x7f08017b;
  
  public static int ic_mr_button_connected_08_light = 0x7f08017c;
  
  public static int ic_mr_button_connected_09_dark = 0x7f08017d;
  
  public static int ic_mr_button_connected_09_light = 0x7f08017e;
  
  public static int ic_mr_button_connected_10_dark = 0x7f08017f;
  
  public static int ic_mr_button_connected_10_light = 0x7f080180;
  
  public static int ic_mr_button_connected_11_dark = 0x7f080181;
  
  public static int ic_mr_button_connected_11_light = 0x7f080182;
  
  public static int ic_mr_button_connected_12_dark = 0x7f080183;
  
  public static int ic_mr_button_connected_12_light = 0x7f080184;
  
  public static int ic_mr_button_connected_13_dark = 0x7f080185;
  
  public static int ic_mr_button_connected_13_light = 0x7f080186;
  
  public static int ic_mr_button_connected_14_dark = 0x7f080187;
  
  public static int ic_mr_button_connected_14_light = 0x7f080188;
  
  public static int ic_mr_button_connected_15_dark = 0x7f080189;
  
  public static int ic_mr_button_connected_15_light = 0x7f08018a;
  
  public static int ic_mr_button_connected_16_dark = 0x7f08018b;
  
  public static int ic_mr_button_connected_16_light = 0x7f08018c;
  
  public static int ic_mr_button_connected_17_dark = 0x7f08018d;
  
  public static int ic_mr_button_connected_17_light = 0x7f08018e;
  
  public static int ic_mr_button_connected_18_dark = 0x7f08018f;
  
  public static int ic_mr_button_connected_18_light = 0x7f080190;
  
  public static int ic_mr_button_connected_19_dark = 0x7f080191;
  
  public static int ic_mr_button_connected_19_light = 0x7f080192;
  
  public static int ic_mr_button_connected_20_dark = 0x7f080193;
  
  public static int ic_mr_button_connected_20_light = 0x7f080194;
  
  public static int ic_mr_button_connected_21_dark = 0x7f080195;
  
  public static int ic_mr_button_connected_21_light = 0x7f080196;
  
  public static int ic_mr_button_connected_22_dark = 0x7f080197;
  
  public static int ic_mr_button_connected_22_light = 0x7f080198;
  
  public static int ic_mr_button_connected_23_dark = 0x7f080199;
  
  public static int ic_mr_button_connected_23_light = 0x7f08019a;
  
  public static int ic_mr_button_connected_24_dark = 0x7f08019b;
  
  public static int ic_mr_button_connected_24_light = 0x7f08019c;
  
  public static int ic_mr_button_connected_25_dark = 0x7f08019d;
  
  public static int ic_mr_button_connected_25_light = 0x7f08019e;
  
  public static int ic_mr_button_connected_26_dark = 0x7f08019f;
  
  public static int ic_mr_button_connected_26_light = 0x7f0801a0;
  
  public static int ic_mr_button_connected_27_dark = 0x7f0801a1;
  
  public static int ic_mr_button_connected_27_light = 0x7f0801a2;
  
  public static int ic_mr_button_connected_28_dark = 0x7f0801a3;
  
  public static int ic_mr_button_connected_28_light = 0x7f0801a4;
  
  public static int ic_mr_button_connected_29_dark = 0x7f0801a5;
  
  public static int ic_mr_button_connected_29_light = 0x7f0801a6;
  
  public static int ic_mr_button_connected_30_dark = 0x7f0801a7;
  
  public static int ic_mr_button_connected_30_light = 0x7f0801a8;
  
  /**
   * The connecting frames begin at 0x1a9, directly after connected_30_light, and use the same
   * dark/light pairing. Their 31 frames times 2 fields give 62 ids, running to 0x1a9 + 61 = 0x1e6;
   * frame 15 light, for example, works out to 0x1a9 + 31 = 0x1c8.
   */
  public static int ic_mr_button_connecting_00_dark = 0x7f0801a9;
  
  public static int ic_mr_button_connecting_00_light = 0x7f0801aa;
  
  public static int ic_mr_button_connecting_01_dark = 0x7f0801ab;
  
  public static int ic_mr_button_connecting_01_light = 0x7f0801ac;
  
  public static int ic_mr_button_connecting_02_dark = 0x7f0801ad;
  
  public static int ic_mr_button_connecting_02_light = 0x7f0801ae;
  
  public static int ic_mr_button_connecting_03_dark = 0x7f0801af;
  
  public static int ic_mr_button_connecting_03_light = 0x7f0801b0;
  
  public static int ic_mr_button_connecting_04_dark = 0x7f0801b1;
  
  public static int ic_mr_button_connecting_04_light = 0x7f0801b2;
  
  public static int ic_mr_button_connecting_05_dark = 0x7f0801b3;
  
  public static int ic_mr_button_connecting_05_light = 0x7f0801b4;
  
  public static int ic_mr_button_connecting_06_dark = 0x7f0801b5;
  
  public static int ic_mr_button_connecting_06_light = 0x7f0801b6;
  
  public static int ic_mr_button_connecting_07_dark = 0x7f0801b7;
  
  public static int ic_mr_button_connecting_07_light = 0x7f0801b8;
  
  public static int ic_mr_button_connecting_08_dark = 0x7f0801b9;
  
  public static int ic_mr_button_connecting_08_light = 0x7f0801ba;
  
  public static int ic_mr_button_connecting_09_dark = 0x7f0801bb;
  
  public static int ic_mr_button_connecting_09_light = 0x7f0801bc;
  
  public static int ic_mr_button_connecting_10_dark = 0x7f0801bd;
  
  public static int ic_mr_button_connecting_10_light = 0x7f0801be;
  
  public static int ic_mr_button_connecting_11_dark = 0x7f0801bf;
  
  public static int ic_mr_button_connecting_11_light = 0x7f0801c0;
  
  public static int ic_mr_button_connecting_12_dark = 0x7f0801c1;
  
  public static int ic_mr_button_connecting_12_light = 0x7f0801c2;
  
  public static int ic_mr_button_connecting_13_dark = 0x7f0801c3;
  
  public static int ic_mr_button_connecting_13_light = 0x7f0801c4;
  
  public static int ic_mr_button_connecting_14_dark = 0x7f0801c5;
  
  public static int ic_mr_button_connecting_14_light = 0x7f0801c6;
  
  public static int ic_mr_button_connecting_15_dark = 0x7f0801c7;
  
  public static int ic_mr_button_connecting_15_light = 0x7f0801c8;
  
  public static int ic_mr_button_connecting_16_dark = 0x7f0801c9;
  
  public static int ic_mr_button_connecting_16_light = 0x7f0801ca;
  
  public static int ic_mr_button_connecting_17_dark = 0x7f0801cb;
  
  public static int ic_mr_button_connecting_17_light = 0x7f0801cc;
  
  public static int ic_mr_button_connecting_18_dark = 0x7f0801cd;
  
  public static int ic_mr_button_connecting_18_light = 0x7f0801ce;
  
  public static int ic_mr_button_connecting_19_dark = 0x7f0801cf;
  
  public static int ic_mr_button_connecting_19_light = 0x7f0801d0;
  
  public static int ic_mr_button_connecting_20_dark = 0x7f0801d1;
  
  public static int ic_mr_button_connecting_20_light = 0x7f0801d2;
  
  public static int ic_mr_button_connecting_21_dark = 0x7f0801d3;
  
  public static int ic_mr_button_connecting_21_light = 0x7f0801d4;
  
  public static int ic_mr_button_connecting_22_dark = 0x7f0801d5;
  
  public static int ic_mr_button_connecting_22_light = 0x7f0801d6;
  
  public static int ic_mr_button_connecting_23_dark = 0x7f0801d7;
  
  public static int ic_mr_button_connecting_23_light = 0x7f0801d8;
  
  public static int ic_mr_button_connecting_24_dark = 0x7f0801d9;
  
  public static int ic_mr_button_connecting_24_light = 0x7f0801da;
  
  public static int ic_mr_button_connecting_25_dark = 0x7f0801db;
  
  public static int ic_mr_button_connecting_25_light = 0x7f0801dc;
  
  public static int ic_mr_button_connecting_26_dark = 0x7f0801dd;
  
  public static int ic_mr_button_connecting_26_light = 0x7f0801de;
  
  public static int ic_mr_button_connecting_27_dark = 0x7f0801df;
  
  public static int ic_mr_button_connecting_27_light = 0x7f0801e0;
  
  public static int ic_mr_button_connecting_28_dark = 0x7f0801e1;
  
  public static int ic_mr_button_connecting_28_light = 0x7f0801e2;
  
  public static int ic_mr_button_connecting_29_dark = 0x7f0801e3;
  
  public static int ic_mr_button_connecting_29_light = 0x7f0801e4;
  
  public static int ic_mr_button_connecting_30_dark = 0x7f0801e5;
  
  public static int ic_mr_button_connecting_30_light = 0x7f0801e6;
  
  /**
   * Four single dark/light states follow the frame runs, taking 0x1e7 to 0x1ea. The plain grey
   * variant comes right after, at 0x1eb.
   */
  public static int ic_mr_button_disabled_dark = 0x7f0801e7;
  
  public static int ic_mr_button_disabled_light = 0x7f0801e8;
  
  public static int ic_mr_button_disconnected_dark = 0x7f0801e9;
  
  public static int ic_mr_button_disconnected_light = 0x7f0801ea;
  
  public static int ic_mr_button_grey = 0x7f0801eb;
  
  /**
   * The ids skip from 0x1eb to 0x1f0 here, so four entry values between these neighbouring fields
   * have no name in this class.
   */
  public static int ic_not_available = 0x7f0801f0;
  
  public static int ic_open = 0x7f0801f1;
  
  public static int ic_unchecked_checkbox = 0x7f0801fe;
  
  public static int ic_vol_mute = 0x7f080200;
  
  public static int ic_vol_type_speaker_dark = 0x7f080201;
  
  public static int ic_vol_type_speaker_group_dark = 0x7f080202;
  
  public static int ic_vol_type_speaker_group_light = 0x7f080203;
  
  public static int ic_vol_type_speaker_light = 0x7f080204;
  
  public static int ic_vol_type_tv_dark = 0x7f080205;
  
  public static int ic_vol_type_tv_light = 0x7f080206;
  
  public static int ic_vol_unmute = 0x7f080207;
  
  public static int image_border_grey = 0x7f08021b;
  
  /**
   * kp4u sorts before kp_icon because the character '4' (0x34) has a lower code than '_' (0x5f);
   * kp_icon in turn precedes kpapplinks because '_' is lower than 'a' (0x61).
   */
  public static int kp4u = 0x7f080221;
  
  public static int kp_icon = 0x7f080222;
  
  /**
   * kpapplinks and kpapplinksicon_background take adjacent ids 0x224 and 0x225, since the shorter
   * name is a prefix of the longer one and nothing sorts between them.
   */
  public static int kpapplinks = 0x7f080224;
  
  public static int kpapplinksicon_background = 0x7f080225;
  
  /**
   * From kpapplinksicon_background at 0x225 the ids leap to 0x257 here, a gap of 49 entry values.
   */
  public static int kpw_icon = 0x7f080257;
  
  /**
   * The mr_button_ fields run from 0x275 to 0x27c in name order. The _static variants sit right
   * after their base names, because a name sorts before any longer name it is a prefix of.
   */
  public static int mr_button_connected_dark = 0x7f080275;
  
  public static int mr_button_connected_light = 0x7f080276;
  
  public static int mr_button_connecting_dark = 0x7f080277;
  
  public static int mr_button_connecting_light = 0x7f080278;
  
  public static int mr_button_dark = 0x7f080279;
  
  public static int mr_button_dark_static = 0x7f08027a;
  
  public static int mr_button_light = 0x7f08027b;
  
  public static int mr_button_light_static = 0x7f08027c;
  
  public static int mr_cast_checkbox = 0x7f08027d;
  
  public static int mr_cast_group_seekbar_track = 0x7f08027e;
  
  public static int mr_cast_mute_button = 0x7f08027f;
  
  public static int mr_cast_route_seekbar_track = 0x7f080280;
  
  public static int mr_cast_stop = 0x7f080281;
  
  public static int mr_cast_thumb = 0x7f080282;
  
  public static int mr_dialog_close_dark = 0x7f080283;
  
  public static int mr_dialog_close_light = 0x7f080284;
  
  public static int mr_dialog_material_background_dark = 0x7f080285;
  
  public static int mr_dialog_material_background_light = 0x7f080286;
  
  /**
   * mr_group_collapse and mr_group_expand are single fields at 0x287 and 0x288, separate from the
   * sixteen-frame ic_group_ runs further up.
   */
  public static int mr_group_collapse = 0x7f080287;
  
  public static int mr_group_expand = 0x7f080288;
  
  public static int mr_media_pause_dark = 0x7f080289;
  
  public static int mr_media_pause_light = 0x7f08028a;
  
  public static int mr_media_play_dark = 0x7f08028b;
  
  public static int mr_media_play_light = 0x7f08028c;
  
  public static int mr_media_stop_dark = 0x7f08028d;
  
  public static int mr_media_stop_light = 0x7f08028e;
  
  /**
   * The mr_vol_type_audiotrack pair at 0x28f and 0x290 closes the mr_ block; the next field jumps
   * to 0x2b6.
   */
  public static int mr_vol_type_audiotrack_dark = 0x7f08028f;
  
  public static int mr_vol_type_audiotrack_light = 0x7f080290;
  
  /**
   * my_kp_meds comes before mydoctor because '_' (0x5f) sorts below 'd' (0x64), giving 0x2b6 and
   * then 0x2b7.
   */
  public static int my_kp_meds = 0x7f0802b6;
  
  public static int mydoctor = 0x7f0802b7;
  
  /**
   * The notification fields run from 0x2c2 to 0x2ce in name order, which places
   * notify_panel_notification_icon_bg last, since "notify" sorts after "notification" ('y' is
   * above 'i').
   */
  public static int notification_action_background = 0x7f0802c2;
  
  public static int notification_bg = 0x7f0802c3;
  
  public static int notification_bg_low = 0x7f0802c4;
  
  public static int notification_bg_low_normal = 0x7f0802c5;
  
  public static int notification_bg_low_pressed = 0x7f0802c6;
  
  public static int notification_bg_normal = 0x7f0802c7;
  
  public static int notification_bg_normal_pressed = 0x7f0802c8;
  
  public static int notification_icon_background = 0x7f0802c9;
  
  /**
   * The ids skip 0x2ca between notification_icon_background and this field, so even inside one
   * name group the numbering can have holes.
   */
  public static int notification_template_icon_bg = 0x7f0802cb;
  
  public static int notification_template_icon_low_bg = 0x7f0802cc;
  
  public static int notification_tile_bg = 0x7f0802cd;
  
  public static int notify_panel_notification_icon_bg = 0x7f0802ce;
  
  /**
   * The two tooltip fields, 0x304 and 0x305, hold the highest ids in the class. A new name sorting
   * after them would take a larger id.
   */
  public static int tooltip_frame_dark = 0x7f080304;
  
  public static int tooltip_frame_light = 0x7f080305;
  
  /**
   * Private, so no code outside this class can create an instance. Every use goes through the
   * static fields, which makes an instance useless anyway.
   */
  private R$drawable() {}
}
