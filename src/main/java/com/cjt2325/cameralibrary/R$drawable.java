/*
 * Holds integer identifiers for drawable resources in the form of the Android R.drawable
 * identifier class, with one public static final int field per drawable name. The class has no
 * state and no behavior, so other code only reads these constants, usually by passing one where
 * the platform expects a drawable identifier. The values rise with each declaration in this
 * listing but leave gaps between runs of names, so every identifier has to be taken from its named
 * field rather than worked out from another. Each field is a compile-time constant, so code
 * compiled against this class copies the number into itself.
 */
package com.cjt2325.cameralibrary;

/**
 * The dollar sign is a legal character in a Java identifier, so this is an ordinary top-level
 * class named R$drawable, and Java callers must write that full name, for example
 * R$drawable.ic_camera. Being final, it cannot be subclassed, so the set of constants cannot be
 * widened or shadowed through inheritance.
 */
public final class R$drawable {

	/**
	 * Every field in this class is a constant variable: it is static, final, primitive and set
	 * from a literal. The Java compiler therefore copies the value straight into any class that
	 * reads it. If a value here changes, classes compiled against the old value keep using it
	 * until they are recompiled. The same rule lets these names serve as case labels in a switch
	 * statement.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

	public static final int abc_action_bar_item_background_material = 2131230728;

	public static final int abc_btn_borderless_material = 2131230729;

	public static final int abc_btn_check_material = 2131230730;

	public static final int abc_btn_check_material_anim = 2131230731;

	/**
	 * The numeric suffixes 000 and 015 belong only to the names and do not track the values. These
	 * two fields hold 2131230732 and 2131230733, which are adjacent. So a suffix cannot be used to
	 * predict an identifier, and a name with a suffix has to be spelled in full.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

	public static final int abc_btn_colored_material = 2131230734;

	public static final int abc_btn_default_mtrl_shape = 2131230735;

	public static final int abc_btn_radio_material = 2131230736;

	public static final int abc_btn_radio_material_anim = 2131230737;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

	/**
	 * This pair has the same pattern. The suffixes 00001 and 00012 differ by eleven, but the
	 * values 2131230740 and 2131230741 differ by one. Code that walks through these names needs an
	 * explicit list of the fields, not arithmetic on the suffix.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

	public static final int abc_cab_background_internal_bg = 2131230742;

	public static final int abc_cab_background_top_material = 2131230743;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

	public static final int abc_control_background_material = 2131230745;

	public static final int abc_dialog_material_background = 2131230746;

	public static final int abc_edit_text_material = 2131230747;

	public static final int abc_ic_ab_back_material = 2131230748;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

	public static final int abc_ic_clear_material = 2131230750;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

	public static final int abc_ic_go_search_api_material = 2131230752;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

	public static final int abc_ic_menu_overflow_material = 2131230755;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

	public static final int abc_ic_search_api_material = 2131230759;

	public static final int abc_ic_star_black_16dp = 2131230760;

	public static final int abc_ic_star_black_36dp = 2131230761;

	public static final int abc_ic_star_black_48dp = 2131230762;

	public static final int abc_ic_star_half_black_16dp = 2131230763;

	public static final int abc_ic_star_half_black_36dp = 2131230764;

	public static final int abc_ic_star_half_black_48dp = 2131230765;

	public static final int abc_ic_voice_search_api_material = 2131230766;

	public static final int abc_item_background_holo_dark = 2131230767;

	public static final int abc_item_background_holo_light = 2131230768;

	public static final int abc_list_divider_material = 2131230769;

	public static final int abc_list_divider_mtrl_alpha = 2131230770;

	public static final int abc_list_focused_holo = 2131230771;

	public static final int abc_list_longpressed_holo = 2131230772;

	public static final int abc_list_pressed_holo_dark = 2131230773;

	public static final int abc_list_pressed_holo_light = 2131230774;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

	public static final int abc_list_selector_background_transition_holo_light = 2131230776;

	public static final int abc_list_selector_disabled_holo_dark = 2131230777;

	public static final int abc_list_selector_disabled_holo_light = 2131230778;

	public static final int abc_list_selector_holo_dark = 2131230779;

	public static final int abc_list_selector_holo_light = 2131230780;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

	public static final int abc_popup_background_mtrl_mult = 2131230782;

	public static final int abc_ratingbar_indicator_material = 2131230783;

	public static final int abc_ratingbar_material = 2131230784;

	public static final int abc_ratingbar_small_material = 2131230785;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

	public static final int abc_seekbar_thumb_material = 2131230791;

	public static final int abc_seekbar_tick_mark_material = 2131230792;

	public static final int abc_seekbar_track_material = 2131230793;

	public static final int abc_spinner_mtrl_am_alpha = 2131230794;

	public static final int abc_spinner_textfield_background_material = 2131230795;

	public static final int abc_switch_thumb_material = 2131230796;

	public static final int abc_switch_track_mtrl_alpha = 2131230797;

	public static final int abc_tab_indicator_material = 2131230798;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

	public static final int abc_text_cursor_material = 2131230800;

	public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

	public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

	public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

	public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

	public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

	public static final int abc_textfield_default_mtrl_alpha = 2131230808;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

	public static final int abc_textfield_search_material = 2131230811;

	/**
	 * This closes one unbroken run. The 86 fields from abc_ab_share_pack_mtrl_alpha down to here
	 * hold 2131230727 through 2131230812, and 2131230812 minus 2131230727 is 85, so each field is
	 * exactly one more than the one above it. This run is the only place where that spacing is
	 * checked.
	 */
	public static final int abc_vector_test = 2131230812;

	/**
	 * The run breaks here. The value above is 2131230812 and this one is 2131230821, a jump of 9,
	 * so adding one to abc_vector_test would yield a number that no field in this class holds.
	 * This is why neighboring identifiers must never be derived by offset.
	 */
	public static final int avd_hide_password = 2131230821;

	public static final int avd_show_password = 2131230822;

	/**
	 * These four checkbox fields run from 2131230844 to 2131230847. The radio-button group below
	 * starts at 2131230849, so 2131230848 is skipped between the two groups even though the groups
	 * sit next to each other here.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230844;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230845;

	public static final int btn_checkbox_unchecked_mtrl = 2131230846;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230847;

	public static final int btn_radio_off_mtrl = 2131230849;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230850;

	public static final int btn_radio_on_mtrl = 2131230851;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230852;

	/**
	 * camera_gallery, 2131230858, and the two cameraview_focus_marker fields after it, 2131230859
	 * and 2131230860, form a run of three consecutive values. Code that shows the gallery icon or
	 * either focus marker picks the identifier by naming the field.
	 */
	public static final int camera_gallery = 2131230858;

	public static final int cameraview_focus_marker_fill = 2131230859;

	public static final int cameraview_focus_marker_outline = 2131230860;


	/**
	 * After cameraview_focus_marker_outline at 2131230860, this value of 2131230884 jumps by 24.
	 * The design_ fields that follow continue in steps of one up to 2131230891.
	 */
	public static final int ddm_ic_arrow_down = 2131230884;

	public static final int ddm_ic_arrow_up = 2131230885;

	public static final int design_bottom_navigation_item_background = 2131230886;

	public static final int design_fab_background = 2131230887;

	public static final int design_ic_visibility = 2131230888;

	public static final int design_ic_visibility_off = 2131230889;

	public static final int design_password_eye = 2131230890;

	public static final int design_snackbar_background = 2131230891;

	/**
	 * ic_camera stands alone at 2131230953, 62 above design_snackbar_background. No field in this
	 * class holds a value in the space between them.
	 */
	public static final int ic_camera = 2131230953;

	/**
	 * The three flash fields, auto, off and on, hold 2131230963, 2131230964 and 2131230965, in the
	 * order their names are declared. Code that cycles through flash states must still map each
	 * state to its field by name. Stepping the value by one would break at any gap if the set of
	 * drawables ever changes.
	 */
	public static final int ic_flash_auto = 2131230963;

	public static final int ic_flash_off = 2131230964;

	public static final int ic_flash_on = 2131230965;

	/**
	 * The two launcher fields hold 2131230968 and 2131230969. The chip fields after them carry on
	 * at 2131230970 to 2131230972, so these five values run without a break even though the names
	 * change prefix.
	 */
	public static final int ic_launcher_background = 2131230968;

	public static final int ic_launcher_foreground = 2131230969;

	public static final int ic_mtrl_chip_checked_black = 2131230970;

	public static final int ic_mtrl_chip_checked_circle = 2131230971;

	public static final int ic_mtrl_chip_close_circle = 2131230972;

	/**
	 * The fields from lb_action_bg down to lb_text_dot_two_small form a second unbroken run of 50
	 * values, 2131230996 through 2131231045. The check is that 2131231045 minus 2131230996 is 49,
	 * which matches 50 fields that each step by one.
	 */
	public static final int lb_action_bg = 2131230996;

	public static final int lb_action_bg_focused = 2131230997;

	public static final int lb_background = 2131230998;

	public static final int lb_card_foreground = 2131230999;

	public static final int lb_card_shadow_focused = 2131231000;

	public static final int lb_card_shadow_normal = 2131231001;

	public static final int lb_control_button_primary = 2131231002;

	public static final int lb_control_button_secondary = 2131231003;

	public static final int lb_headers_right_fading = 2131231004;

	public static final int lb_ic_actions_right_arrow = 2131231005;

	public static final int lb_ic_cc = 2131231006;

	public static final int lb_ic_fast_forward = 2131231007;

	public static final int lb_ic_fast_rewind = 2131231008;

	public static final int lb_ic_guidedactions_item_chevron = 2131231009;

	public static final int lb_ic_hq = 2131231010;

	public static final int lb_ic_in_app_search = 2131231011;

	public static final int lb_ic_loop = 2131231012;

	public static final int lb_ic_loop_one = 2131231013;

	public static final int lb_ic_more = 2131231014;

	public static final int lb_ic_nav_arrow = 2131231015;

	public static final int lb_ic_pause = 2131231016;

	public static final int lb_ic_pip = 2131231017;

	public static final int lb_ic_play = 2131231018;

	public static final int lb_ic_play_fit = 2131231019;

	public static final int lb_ic_playback_loop = 2131231020;

	public static final int lb_ic_replay = 2131231021;

	public static final int lb_ic_sad_cloud = 2131231022;

	public static final int lb_ic_search_mic = 2131231023;

	public static final int lb_ic_search_mic_out = 2131231024;

	public static final int lb_ic_shuffle = 2131231025;

	public static final int lb_ic_skip_next = 2131231026;

	public static final int lb_ic_skip_previous = 2131231027;

	public static final int lb_ic_stop = 2131231028;

	public static final int lb_ic_thumb_down = 2131231029;

	public static final int lb_ic_thumb_down_outline = 2131231030;

	public static final int lb_ic_thumb_up = 2131231031;

	public static final int lb_ic_thumb_up_outline = 2131231032;

	public static final int lb_in_app_search_bg = 2131231033;

	public static final int lb_in_app_search_shadow_focused = 2131231034;

	public static final int lb_in_app_search_shadow_normal = 2131231035;

	public static final int lb_onboarding_start_button_background = 2131231036;

	public static final int lb_playback_now_playing_bar = 2131231037;

	public static final int lb_playback_progress_bar = 2131231038;

	public static final int lb_search_orb = 2131231039;

	public static final int lb_selectable_item_rounded_rect = 2131231040;

	public static final int lb_speech_orb = 2131231041;

	public static final int lb_text_dot_one = 2131231042;

	public static final int lb_text_dot_one_small = 2131231043;

	public static final int lb_text_dot_two = 2131231044;

	public static final int lb_text_dot_two_small = 2131231045;

	/**
	 * The nine md_ fields use 2131231059 to 2131231067. This run starts 14 above
	 * lb_text_dot_two_small, another gap that rules out counting across name groups.
	 */
	public static final int md_btn_selected = 2131231059;

	public static final int md_btn_selected_dark = 2131231060;

	public static final int md_btn_selector = 2131231061;

	public static final int md_btn_selector_dark = 2131231062;

	public static final int md_item_selected = 2131231063;

	public static final int md_item_selected_dark = 2131231064;

	public static final int md_selector = 2131231065;

	public static final int md_selector_dark = 2131231066;

	public static final int md_transparent = 2131231067;

	/**
	 * The met_ and mlet_ fields hold 2131231079 to 2131231082. The ms_, mtrl_, navigation_ and
	 * notification_ fields that follow continue one at a time up to
	 * notify_panel_notification_icon_bg at 2131231102.
	 */
	public static final int met_icon_clear = 2131231079;

	public static final int met_icon_visibility = 2131231080;

	public static final int met_icon_visibility_off = 2131231081;

	public static final int mlet_selector_bg = 2131231082;

	public static final int ms_background_selector = 2131231083;

	public static final int ms_drop_down_bg = 2131231084;

	public static final int ms_drop_down_bg_radius = 2131231085;

	public static final int ms_ic_arrow_down = 2131231086;

	public static final int ms_ic_arrow_up = 2131231087;

	public static final int mtrl_snackbar_background = 2131231088;

	public static final int mtrl_tabs_default_indicator = 2131231089;

	public static final int navigation_empty_icon = 2131231090;

	public static final int notification_action_background = 2131231091;

	public static final int notification_bg = 2131231092;

	public static final int notification_bg_low = 2131231093;

	public static final int notification_bg_low_normal = 2131231094;

	public static final int notification_bg_low_pressed = 2131231095;

	public static final int notification_bg_normal = 2131231096;

	public static final int notification_bg_normal_pressed = 2131231097;

	public static final int notification_icon_background = 2131231098;

	public static final int notification_template_icon_bg = 2131231099;

	public static final int notification_template_icon_low_bg = 2131231100;

	public static final int notification_tile_bg = 2131231101;

	public static final int notify_panel_notification_icon_bg = 2131231102;

	/**
	 * This pe_ value, 2131231106, follows 2131231102 with three numbers skipped. The next four
	 * fields, through pet_icon_visibility_off_24dp, step by one up to 2131231110.
	 */
	public static final int pe_ic_remove = 2131231106;

	public static final int pe_rounded_border_tv = 2131231107;

	public static final int permission_shape_wait_background = 2131231108;

	public static final int pet_icon_visibility_24dp = 2131231109;

	public static final int pet_icon_visibility_off_24dp = 2131231110;

	/**
	 * The four rb_bg fields run from 2131231115 to 2131231118, five above the previous field. The
	 * selector field is declared last and holds the highest of the four values.
	 */
	public static final int rb_bg_disabled = 2131231115;

	public static final int rb_bg_normal = 2131231116;

	public static final int rb_bg_pressed = 2131231117;

	public static final int rb_bg_selector = 2131231118;

	/**
	 * Three single fields with wide gaps come next. selector_close_bg is 2131231122,
	 * shape_edittext_cursor jumps 39 to 2131231161, and shape_toast_background jumps 32 more to
	 * 2131231193.
	 */
	public static final int selector_close_bg = 2131231122;

	public static final int shape_edittext_cursor = 2131231161;

	public static final int shape_toast_background = 2131231193;

	/**
	 * The srb_, stf_, stv_ and swb_ fields hold 2131231202 through 2131231209, a run of eight
	 * consecutive values. The tcv_ group below restarts at 2131231211.
	 */
	public static final int srb_ic_empty = 2131231202;

	public static final int srb_ic_filled = 2131231203;

	public static final int stf_ic_empty = 2131231204;

	public static final int stf_ic_error = 2131231205;

	public static final int stf_ic_location_off = 2131231206;

	public static final int stf_ic_offline = 2131231207;

	public static final int stv_btn_selector_white = 2131231208;

	public static final int swb_md_thumb = 2131231209;

	/**
	 * The six tcv_ fields alternate between plain and selected names, holding 2131231211 to
	 * 2131231216. A selected identifier is one more than its plain partner in every pair here, but
	 * that holds only for these three pairs.
	 */
	public static final int tcv_left_option = 2131231211;

	public static final int tcv_left_option_selected = 2131231212;

	public static final int tcv_middle_option = 2131231213;

	public static final int tcv_middle_option_selected = 2131231214;

	public static final int tcv_right_option = 2131231215;

	public static final int tcv_right_option_selected = 2131231216;

	/**
	 * The tooltip and vcet_ fields run from 2131231218 to 2131231222. The xtoast_ run then starts
	 * at 2131231227, four values past the end of this one.
	 */
	public static final int tooltip_frame_dark = 2131231218;

	public static final int tooltip_frame_light = 2131231219;

	public static final int vcet_shape_bg_focus = 2131231220;

	public static final int vcet_shape_bg_normal = 2131231221;

	public static final int vcet_shape_divider = 2131231222;

	/**
	 * This starts the final unbroken run. The 76 fields from xtoast_frame to xui_tips_point hold
	 * 2131231227 through 2131231302, and 2131231302 minus 2131231227 is 75, so each step is
	 * exactly one.
	 */
	public static final int xtoast_frame = 2131231227;

	public static final int xtoast_ic_check_white_24dp = 2131231228;

	public static final int xtoast_ic_clear_white_24dp = 2131231229;

	public static final int xtoast_ic_error_outline_white_24dp = 2131231230;

	public static final int xtoast_ic_info_outline_white_24dp = 2131231231;

	/**
	 * The xui_ fields alone make up 71 of that final run, 2131231232 through 2131231302. Within
	 * them the name prefixes bg, config, ic, icon, list_item and popup each cover a consecutive
	 * span. No gaps appear anywhere in this group.
	 */
	public static final int xui_bg_bubble_blue = 2131231232;

	public static final int xui_bg_center_popwindow = 2131231233;

	public static final int xui_config_bg_blue_btn = 2131231234;

	public static final int xui_config_bg_button_corner_black = 2131231235;

	public static final int xui_config_bg_button_corner_white = 2131231236;

	public static final int xui_config_bg_dialog_radius_black = 2131231237;

	public static final int xui_config_bg_dialog_radius_white = 2131231238;

	public static final int xui_config_bg_edittext = 2131231239;

	public static final int xui_config_bg_primary_btn = 2131231240;

	public static final int xui_config_bg_spinner = 2131231241;

	public static final int xui_config_bg_spinner_normal = 2131231242;

	public static final int xui_config_bg_spinner_touch = 2131231243;

	public static final int xui_config_bg_splash = 2131231244;

	public static final int xui_config_border_separator_light = 2131231245;

	public static final int xui_config_color_blue_btn_disable = 2131231246;

	public static final int xui_config_color_blue_btn_normal = 2131231247;

	public static final int xui_config_color_blue_btn_touch = 2131231248;

	public static final int xui_config_color_edittext_disable = 2131231249;

	public static final int xui_config_color_edittext_error = 2131231250;

	public static final int xui_config_color_edittext_normal = 2131231251;

	public static final int xui_config_color_edittext_touch = 2131231252;

	public static final int xui_config_list_divider = 2131231253;

	public static final int xui_config_list_item_selector = 2131231254;

	public static final int xui_config_popup_divider = 2131231255;

	public static final int xui_config_preview_window = 2131231256;

	public static final int xui_config_selectable_item_selector = 2131231257;

	public static final int xui_default_flow_tag_bg_rect_round = 2131231258;

	public static final int xui_divider = 2131231259;

	public static final int xui_divider_top_bitmap = 2131231260;

	public static final int xui_ic_action_navigation_arrow_back = 2131231261;

	public static final int xui_ic_action_navigation_clear = 2131231262;

	public static final int xui_ic_action_voice_search = 2131231263;

	public static final int xui_ic_arrow_down_black = 2131231264;

	public static final int xui_ic_arrow_up_black = 2131231265;

	public static final int xui_ic_default_clear_btn = 2131231266;

	public static final int xui_ic_default_img = 2131231267;

	public static final int xui_ic_default_tip_btn = 2131231268;

	public static final int xui_ic_expand_arrow_down = 2131231269;

	public static final int xui_ic_expand_arrow_up = 2131231270;

	public static final int xui_ic_expand_less_black_12dp = 2131231271;

	public static final int xui_ic_expand_more_black_12dp = 2131231272;

	public static final int xui_ic_navigation_back_white = 2131231273;

	public static final int xui_ic_no_img = 2131231274;

	public static final int xui_ic_return_back = 2131231275;

	public static final int xui_ic_slider_icon = 2131231276;

	public static final int xui_ic_suggestion = 2131231277;

	public static final int xui_icon_check_mark = 2131231278;

	public static final int xui_icon_checkbox = 2131231279;

	public static final int xui_icon_checkbox_checked = 2131231280;

	public static final int xui_icon_checkbox_normal = 2131231281;

	public static final int xui_icon_chevron = 2131231282;

	public static final int xui_icon_switch_checked = 2131231283;

	public static final int xui_icon_switch_normal = 2131231284;

	public static final int xui_icon_switch_selector = 2131231285;

	public static final int xui_icon_tip_new = 2131231286;

	public static final int xui_icon_video = 2131231287;

	/**
	 * The list_item_bg fields come in groups for the bottom, double, top and none borders. Each
	 * plain and pressed field is declared just before its selector and holds a value one lower.
	 * For example, the bottom group holds 2131231288, 2131231289 and 2131231290.
	 */
	public static final int xui_list_item_bg_with_border_bottom = 2131231288;

	public static final int xui_list_item_bg_with_border_bottom_pressed = 2131231289;

	public static final int xui_list_item_bg_with_border_bottom_selector = 2131231290;

	public static final int xui_list_item_bg_with_border_double = 2131231291;

	public static final int xui_list_item_bg_with_border_double_pressed = 2131231292;

	public static final int xui_list_item_bg_with_border_double_selector = 2131231293;

	public static final int xui_list_item_bg_with_border_none_selector = 2131231294;

	public static final int xui_list_item_bg_with_border_top = 2131231295;

	public static final int xui_list_item_bg_with_border_top_pressed = 2131231296;

	public static final int xui_list_item_bg_with_border_top_selector = 2131231297;

	public static final int xui_popup_arrow_down = 2131231298;

	public static final int xui_popup_arrow_up = 2131231299;

	public static final int xui_popup_bg = 2131231300;

	public static final int xui_sign_count_view_bg = 2131231301;

	/**
	 * xui_tips_point is the last and largest identifier in the class, at 2131231302. Any code that
	 * scans for the highest value declared here would stop at this field.
	 */
	public static final int xui_tips_point = 2131231302;

	/**
	 * The private, empty constructor blocks instantiation from outside the class. Since the class
	 * also declares no instance members, the static fields are the only way to use it.
	 */
	private R$drawable() {}
}
