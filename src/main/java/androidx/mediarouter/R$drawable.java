/*
 * Holds integer identifiers for drawable resources as public static int fields, one per name, with
 * no methods and no behavior beyond storing the values. Fields are declared in name order, and
 * their values rise strictly in that same order, but not by one each time. Callers only read
 * fields through the class name, so no call order or setup applies. The only shared state is the
 * static fields themselves, which any code in the same class loader sees.
 */
package androidx.mediarouter;

/**
 * Declared final and given only static members, so it is used through the class name alone and
 * cannot be subclassed to add or override anything.
 */
public final class R$drawable
{
    
    /**
     * Private and empty, so no code outside the class can create an instance, and nothing inside
     * creates one. Every field is therefore reached statically and there is no per-instance state.
     */
    private R$drawable() {
    }
    
    /**
     * Fields are public static but not final, so their values are not compile-time constants.
     * Other classes read the current value when the code runs instead of having it copied in at
     * compile time, and an assignment to any field here is seen by every reader in the same class
     * loader. The same rule means none of these fields can be used as a case label in a switch
     * statement.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230768;
    public static int abc_action_bar_item_background_material = 2131230769;
    public static int abc_btn_borderless_material = 2131230770;
    public static int abc_btn_check_material = 2131230771;
    /**
     * Values skip numbers here: abc_btn_check_material is 2131230771 and this field is 2131230773,
     * so 2131230772 belongs to no field in this class. Subtracting two ids therefore does not tell
     * how many names lie between them.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230773;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230774;
    public static int abc_btn_colored_material = 2131230775;
    public static int abc_btn_default_mtrl_shape = 2131230776;
    public static int abc_btn_radio_material = 2131230777;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230779;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230780;
    /**
     * The two switch entries follow straight on from the radio entries, 2131230780 then
     * 2131230781, with no gap, unlike the jumps that come before the check and radio _000 entries.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230781;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230782;
    public static int abc_cab_background_internal_bg = 2131230783;
    public static int abc_cab_background_top_material = 2131230784;
    public static int abc_cab_background_top_mtrl_alpha = 2131230785;
    public static int abc_control_background_material = 2131230786;
    public static int abc_dialog_material_background = 2131230787;
    public static int abc_edit_text_material = 2131230788;
    public static int abc_ic_ab_back_material = 2131230789;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230790;
    public static int abc_ic_clear_material = 2131230791;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230792;
    public static int abc_ic_go_search_api_material = 2131230793;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230794;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230795;
    public static int abc_ic_menu_overflow_material = 2131230796;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230797;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230798;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230799;
    public static int abc_ic_search_api_material = 2131230800;
    public static int abc_ic_voice_search_api_material = 2131230801;
    /**
     * The holo entries come in dark and light pairs one apart, for example 2131230802 and
     * 2131230803, because light sorts after dark and no other name falls between them.
     */
    public static int abc_item_background_holo_dark = 2131230802;
    public static int abc_item_background_holo_light = 2131230803;
    public static int abc_list_divider_material = 2131230804;
    public static int abc_list_divider_mtrl_alpha = 2131230805;
    public static int abc_list_focused_holo = 2131230806;
    public static int abc_list_longpressed_holo = 2131230807;
    public static int abc_list_pressed_holo_dark = 2131230808;
    public static int abc_list_pressed_holo_light = 2131230809;
    public static int abc_list_selector_background_transition_holo_dark = 2131230810;
    public static int abc_list_selector_background_transition_holo_light = 2131230811;
    public static int abc_list_selector_disabled_holo_dark = 2131230812;
    public static int abc_list_selector_disabled_holo_light = 2131230813;
    public static int abc_list_selector_holo_dark = 2131230814;
    public static int abc_list_selector_holo_light = 2131230815;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230816;
    public static int abc_popup_background_mtrl_mult = 2131230817;
    public static int abc_ratingbar_indicator_material = 2131230818;
    public static int abc_ratingbar_material = 2131230819;
    public static int abc_ratingbar_small_material = 2131230820;
    /**
     * The scrubber and seekbar entries run without gaps from 2131230821 to 2131230828, eight
     * fields in a row.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230821;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230822;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230823;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230824;
    public static int abc_scrubber_track_mtrl_alpha = 2131230825;
    public static int abc_seekbar_thumb_material = 2131230826;
    public static int abc_seekbar_tick_mark_material = 2131230827;
    public static int abc_seekbar_track_material = 2131230828;
    public static int abc_spinner_mtrl_am_alpha = 2131230829;
    public static int abc_spinner_textfield_background_material = 2131230830;
    /**
     * Gap of two: abc_spinner_textfield_background_material is 2131230830 and this field is
     * 2131230833.
     */
    public static int abc_switch_thumb_material = 2131230833;
    public static int abc_switch_track_mtrl_alpha = 2131230834;
    public static int abc_tab_indicator_material = 2131230835;
    public static int abc_tab_indicator_mtrl_alpha = 2131230836;
    public static int abc_text_cursor_material = 2131230837;
    /**
     * Gap of three: abc_text_cursor_material is 2131230837 and this field is 2131230841, so
     * 2131230838 through 2131230840 belong to no field here.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230841;
    public static int abc_textfield_default_mtrl_alpha = 2131230842;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230843;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230844;
    public static int abc_textfield_search_material = 2131230845;
    /**
     * This is the last abc_ entry at 2131230846. The next field, ic_audiotrack_dark, is
     * 2131230999, which is 153 higher.
     */
    public static int abc_vector_test = 2131230846;
    /**
     * Because entries are ordered by name, every ic_ icon in this class that has both a dark and a
     * light variant lists the dark one first with the lower value. Here dark is 2131230999 and
     * light is 2131231000.
     */
    public static int ic_audiotrack_dark = 2131230999;
    public static int ic_audiotrack_light = 2131231000;
    public static int ic_checked_checkbox = 2131231008;
    public static int ic_dialog_close_dark = 2131231012;
    public static int ic_dialog_close_light = 2131231013;
    /**
     * The ic_group_collapse fields are numbered 00 to 15, sixteen fields with contiguous values
     * from 2131231024 to 2131231039. Within this run, field n has the value 2131231024 + n; for
     * example, 07 is 2131231031.
     */
    public static int ic_group_collapse_00 = 2131231024;
    public static int ic_group_collapse_01 = 2131231025;
    public static int ic_group_collapse_02 = 2131231026;
    public static int ic_group_collapse_03 = 2131231027;
    public static int ic_group_collapse_04 = 2131231028;
    public static int ic_group_collapse_05 = 2131231029;
    public static int ic_group_collapse_06 = 2131231030;
    public static int ic_group_collapse_07 = 2131231031;
    public static int ic_group_collapse_08 = 2131231032;
    public static int ic_group_collapse_09 = 2131231033;
    public static int ic_group_collapse_10 = 2131231034;
    public static int ic_group_collapse_11 = 2131231035;
    public static int ic_group_collapse_12 = 2131231036;
    public static int ic_group_collapse_13 = 2131231037;
    public static int ic_group_collapse_14 = 2131231038;
    public static int ic_group_collapse_15 = 2131231039;
    /**
     * ic_group_expand starts at 2131231040, one above ic_group_collapse_15. Its sixteen fields run
     * contiguously to 2131231055, so field n is 2131231040 + n; for example, 15 is 2131231055.
     */
    public static int ic_group_expand_00 = 2131231040;
    public static int ic_group_expand_01 = 2131231041;
    public static int ic_group_expand_02 = 2131231042;
    public static int ic_group_expand_03 = 2131231043;
    public static int ic_group_expand_04 = 2131231044;
    public static int ic_group_expand_05 = 2131231045;
    public static int ic_group_expand_06 = 2131231046;
    public static int ic_group_expand_07 = 2131231047;
    public static int ic_group_expand_08 = 2131231048;
    public static int ic_group_expand_09 = 2131231049;
    public static int ic_group_expand_10 = 2131231050;
    public static int ic_group_expand_11 = 2131231051;
    public static int ic_group_expand_12 = 2131231052;
    public static int ic_group_expand_13 = 2131231053;
    public static int ic_group_expand_14 = 2131231054;
    public static int ic_group_expand_15 = 2131231055;
    /**
     * The pause, play and stop fields form three dark and light pairs, contiguous from 2131231076
     * to 2131231081, ordered by name.
     */
    public static int ic_media_pause_dark = 2131231076;
    public static int ic_media_pause_light = 2131231077;
    public static int ic_media_play_dark = 2131231078;
    public static int ic_media_play_light = 2131231079;
    public static int ic_media_stop_dark = 2131231080;
    public static int ic_media_stop_light = 2131231081;
    /**
     * The connected fields are numbered 00 to 30, each with a dark and a light variant, giving 62
     * fields spanning 2131231083 to 2131231144. Within this run, dark field n is 2131231083 + 2n
     * and its light partner is one higher. For n = 30 that gives 2131231143 and 2131231144, which
     * match the last pair.
     */
    public static int ic_mr_button_connected_00_dark = 2131231083;
    public static int ic_mr_button_connected_00_light = 2131231084;
    public static int ic_mr_button_connected_01_dark = 2131231085;
    public static int ic_mr_button_connected_01_light = 2131231086;
    public static int ic_mr_button_connected_02_dark = 2131231087;
    public static int ic_mr_button_connected_02_light = 2131231088;
    public static int ic_mr_button_connected_03_dark = 2131231089;
    public static int ic_mr_button_connected_03_light = 2131231090;
    public static int ic_mr_button_connected_04_dark = 2131231091;
    public static int ic_mr_button_connected_04_light = 2131231092;
    public static int ic_mr_button_connected_05_dark = 2131231093;
    public static int ic_mr_button_connected_05_light = 2131231094;
    public static int ic_mr_button_connected_06_dark = 2131231095;
    public static int ic_mr_button_connected_06_light = 2131231096;
    public static int ic_mr_button_connected_07_dark = 2131231097;
    public static int ic_mr_button_connected_07_light = 2131231098;
    public static int ic_mr_button_connected_08_dark = 2131231099;
    public static int ic_mr_button_connected_08_light = 2131231100;
    public static int ic_mr_button_connected_09_dark = 2131231101;
    public static int ic_mr_button_connected_09_light = 2131231102;
    public static int ic_mr_button_connected_10_dark = 2131231103;
    public static int ic_mr_button_connected_10_light = 2131231104;
    public static int ic_mr_button_connected_11_dark = 2131231105;
    public static int ic_mr_button_connected_11_light = 2131231106;
    public static int ic_mr_button_connected_12_dark = 2131231107;
    public static int ic_mr_button_connected_12_light = 2131231108;
    public static int ic_mr_button_connected_13_dark = 2131231109;
    public static int ic_mr_button_connected_13_light = 2131231110;
    public static int ic_mr_button_connected_14_dark = 2131231111;
    public static int ic_mr_button_connected_14_light = 2131231112;
    public static int ic_mr_button_connected_15_dark = 2131231113;
    public static int ic_mr_button_connected_15_light = 2131231114;
    public static int ic_mr_button_connected_16_dark = 2131231115;
    public static int ic_mr_button_connected_16_light = 2131231116;
    public static int ic_mr_button_connected_17_dark = 2131231117;
    public static int ic_mr_button_connected_17_light = 2131231118;
    public static int ic_mr_button_connected_18_dark = 2131231119;
    public static int ic_mr_button_connected_18_light = 2131231120;
    public static int ic_mr_button_connected_19_dark = 2131231121;
    public static int ic_mr_button_connected_19_light = 2131231122;
    public static int ic_mr_button_connected_20_dark = 2131231123;
    public static int ic_mr_button_connected_20_light = 2131231124;
    public static int ic_mr_button_connected_21_dark = 2131231125;
    public static int ic_mr_button_connected_21_light = 2131231126;
    public static int ic_mr_button_connected_22_dark = 2131231127;
    public static int ic_mr_button_connected_22_light = 2131231128;
    public static int ic_mr_button_connected_23_dark = 2131231129;
    public static int ic_mr_button_connected_23_light = 2131231130;
    public static int ic_mr_button_connected_24_dark = 2131231131;
    public static int ic_mr_button_connected_24_light = 2131231132;
    public static int ic_mr_button_connected_25_dark = 2131231133;
    public static int ic_mr_button_connected_25_light = 2131231134;
    public static int ic_mr_button_connected_26_dark = 2131231135;
    public static int ic_mr_button_connected_26_light = 2131231136;
    public static int ic_mr_button_connected_27_dark = 2131231137;
    public static int ic_mr_button_connected_27_light = 2131231138;
    public static int ic_mr_button_connected_28_dark = 2131231139;
    public static int ic_mr_button_connected_28_light = 2131231140;
    public static int ic_mr_button_connected_29_dark = 2131231141;
    public static int ic_mr_button_connected_29_light = 2131231142;
    public static int ic_mr_button_connected_30_dark = 2131231143;
    public static int ic_mr_button_connected_30_light = 2131231144;
    /**
     * The connecting run begins at 2131231145, directly after ic_mr_button_connected_30_light, and
     * has the same layout: dark field n is 2131231145 + 2n and light is one above. For n = 30 that
     * gives 2131231205 and 2131231206.
     */
    public static int ic_mr_button_connecting_00_dark = 2131231145;
    public static int ic_mr_button_connecting_00_light = 2131231146;
    public static int ic_mr_button_connecting_01_dark = 2131231147;
    public static int ic_mr_button_connecting_01_light = 2131231148;
    public static int ic_mr_button_connecting_02_dark = 2131231149;
    public static int ic_mr_button_connecting_02_light = 2131231150;
    public static int ic_mr_button_connecting_03_dark = 2131231151;
    public static int ic_mr_button_connecting_03_light = 2131231152;
    public static int ic_mr_button_connecting_04_dark = 2131231153;
    public static int ic_mr_button_connecting_04_light = 2131231154;
    public static int ic_mr_button_connecting_05_dark = 2131231155;
    public static int ic_mr_button_connecting_05_light = 2131231156;
    public static int ic_mr_button_connecting_06_dark = 2131231157;
    public static int ic_mr_button_connecting_06_light = 2131231158;
    public static int ic_mr_button_connecting_07_dark = 2131231159;
    public static int ic_mr_button_connecting_07_light = 2131231160;
    public static int ic_mr_button_connecting_08_dark = 2131231161;
    public static int ic_mr_button_connecting_08_light = 2131231162;
    public static int ic_mr_button_connecting_09_dark = 2131231163;
    public static int ic_mr_button_connecting_09_light = 2131231164;
    public static int ic_mr_button_connecting_10_dark = 2131231165;
    public static int ic_mr_button_connecting_10_light = 2131231166;
    public static int ic_mr_button_connecting_11_dark = 2131231167;
    public static int ic_mr_button_connecting_11_light = 2131231168;
    public static int ic_mr_button_connecting_12_dark = 2131231169;
    public static int ic_mr_button_connecting_12_light = 2131231170;
    public static int ic_mr_button_connecting_13_dark = 2131231171;
    public static int ic_mr_button_connecting_13_light = 2131231172;
    public static int ic_mr_button_connecting_14_dark = 2131231173;
    public static int ic_mr_button_connecting_14_light = 2131231174;
    public static int ic_mr_button_connecting_15_dark = 2131231175;
    public static int ic_mr_button_connecting_15_light = 2131231176;
    public static int ic_mr_button_connecting_16_dark = 2131231177;
    public static int ic_mr_button_connecting_16_light = 2131231178;
    public static int ic_mr_button_connecting_17_dark = 2131231179;
    public static int ic_mr_button_connecting_17_light = 2131231180;
    public static int ic_mr_button_connecting_18_dark = 2131231181;
    public static int ic_mr_button_connecting_18_light = 2131231182;
    public static int ic_mr_button_connecting_19_dark = 2131231183;
    public static int ic_mr_button_connecting_19_light = 2131231184;
    public static int ic_mr_button_connecting_20_dark = 2131231185;
    public static int ic_mr_button_connecting_20_light = 2131231186;
    public static int ic_mr_button_connecting_21_dark = 2131231187;
    public static int ic_mr_button_connecting_21_light = 2131231188;
    public static int ic_mr_button_connecting_22_dark = 2131231189;
    public static int ic_mr_button_connecting_22_light = 2131231190;
    public static int ic_mr_button_connecting_23_dark = 2131231191;
    public static int ic_mr_button_connecting_23_light = 2131231192;
    public static int ic_mr_button_connecting_24_dark = 2131231193;
    public static int ic_mr_button_connecting_24_light = 2131231194;
    public static int ic_mr_button_connecting_25_dark = 2131231195;
    public static int ic_mr_button_connecting_25_light = 2131231196;
    public static int ic_mr_button_connecting_26_dark = 2131231197;
    public static int ic_mr_button_connecting_26_light = 2131231198;
    public static int ic_mr_button_connecting_27_dark = 2131231199;
    public static int ic_mr_button_connecting_27_light = 2131231200;
    public static int ic_mr_button_connecting_28_dark = 2131231201;
    public static int ic_mr_button_connecting_28_light = 2131231202;
    public static int ic_mr_button_connecting_29_dark = 2131231203;
    public static int ic_mr_button_connecting_29_light = 2131231204;
    public static int ic_mr_button_connecting_30_dark = 2131231205;
    public static int ic_mr_button_connecting_30_light = 2131231206;
    /**
     * The disabled and disconnected pairs continue without a gap from the connecting run, at
     * 2131231207 through 2131231210.
     */
    public static int ic_mr_button_disabled_dark = 2131231207;
    public static int ic_mr_button_disabled_light = 2131231208;
    public static int ic_mr_button_disconnected_dark = 2131231209;
    public static int ic_mr_button_disconnected_light = 2131231210;
    /**
     * ic_mr_button_grey has a single field with no dark or light variant, at 2131231211. The next
     * entry, ic_unchecked_checkbox, jumps to 2131231230.
     */
    public static int ic_mr_button_grey = 2131231211;
    /**
     * This field is far from ic_checked_checkbox (2131231008) even though the names are related,
     * because placement follows name order, and "c" and "u" sort far apart.
     */
    public static int ic_unchecked_checkbox = 2131231230;
    public static int ic_vol_mute = 2131231232;
    /**
     * Name order interleaves these pairs instead of grouping them: speaker_dark is 2131231233,
     * speaker_group_dark 2131231234, speaker_group_light 2131231235, and speaker_light 2131231236.
     * So a dark value plus one is not always its light partner.
     */
    public static int ic_vol_type_speaker_dark = 2131231233;
    public static int ic_vol_type_speaker_group_dark = 2131231234;
    public static int ic_vol_type_speaker_group_light = 2131231235;
    public static int ic_vol_type_speaker_light = 2131231236;
    public static int ic_vol_type_tv_dark = 2131231237;
    public static int ic_vol_type_tv_light = 2131231238;
    public static int ic_vol_unmute = 2131231239;
    /**
     * The mr_button_ entries start at 2131231349, 110 above ic_vol_unmute at 2131231239, where the
     * ic_ entries end.
     */
    public static int mr_button_connected_dark = 2131231349;
    public static int mr_button_connected_light = 2131231350;
    public static int mr_button_connecting_dark = 2131231351;
    public static int mr_button_connecting_light = 2131231352;
    /**
     * Each _static field is a separate entry with its own value, one above its plain counterpart:
     * mr_button_dark is 2131231353 and mr_button_dark_static is 2131231354.
     */
    public static int mr_button_dark = 2131231353;
    public static int mr_button_dark_static = 2131231354;
    public static int mr_button_light = 2131231355;
    public static int mr_button_light_static = 2131231356;
    /**
     * The mr_cast_ fields run contiguously from 2131231357 to 2131231362, ordered by the text
     * after the prefix.
     */
    public static int mr_cast_checkbox = 2131231357;
    public static int mr_cast_group_seekbar_track = 2131231358;
    public static int mr_cast_mute_button = 2131231359;
    public static int mr_cast_route_seekbar_track = 2131231360;
    public static int mr_cast_stop = 2131231361;
    public static int mr_cast_thumb = 2131231362;
    /**
     * The mr_dialog_ fields run contiguously from 2131231363 to 2131231366: close first, then
     * material_background, each with its dark value below its light value.
     */
    public static int mr_dialog_close_dark = 2131231363;
    public static int mr_dialog_close_light = 2131231364;
    public static int mr_dialog_material_background_dark = 2131231365;
    public static int mr_dialog_material_background_light = 2131231366;
    /**
     * mr_group_collapse and mr_group_expand are single fields, each with its own value, separate
     * from the sixteen numbered ic_group_collapse and ic_group_expand fields.
     */
    public static int mr_group_collapse = 2131231367;
    public static int mr_group_expand = 2131231368;
    /**
     * The mr_media_ fields mirror the ic_media_ names but have different values. For example,
     * mr_media_pause_dark is 2131231369 while ic_media_pause_dark is 2131231076.
     */
    public static int mr_media_pause_dark = 2131231369;
    public static int mr_media_pause_light = 2131231370;
    public static int mr_media_play_dark = 2131231371;
    public static int mr_media_play_light = 2131231372;
    public static int mr_media_stop_dark = 2131231373;
    public static int mr_media_stop_light = 2131231374;
    /**
     * mr_vol_type_audiotrack_dark (2131231375) and ic_audiotrack_dark (2131230999) are distinct
     * fields with distinct values despite the shared word.
     */
    public static int mr_vol_type_audiotrack_dark = 2131231375;
    public static int mr_vol_type_audiotrack_light = 2131231376;
    /**
     * The notification_ entries start at 2131231426, a jump of 50 from 2131231376, and run
     * contiguously up to notification_icon_background at 2131231433.
     */
    public static int notification_action_background = 2131231426;
    public static int notification_bg = 2131231427;
    public static int notification_bg_low = 2131231428;
    public static int notification_bg_low_normal = 2131231429;
    public static int notification_bg_low_pressed = 2131231430;
    public static int notification_bg_normal = 2131231431;
    public static int notification_bg_normal_pressed = 2131231432;
    public static int notification_icon_background = 2131231433;
    /**
     * Gap of one: notification_icon_background is 2131231433 and this field is 2131231435. The
     * fields after it run contiguously to 2131231438.
     */
    public static int notification_template_icon_bg = 2131231435;
    public static int notification_template_icon_low_bg = 2131231436;
    public static int notification_tile_bg = 2131231437;
    public static int notify_panel_notification_icon_bg = 2131231438;
    /**
     * The tooltip pair holds the two highest values in the class, 2131231492 and 2131231493. Both
     * are below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static int tooltip_frame_dark = 2131231492;
    public static int tooltip_frame_light = 2131231493;
}
