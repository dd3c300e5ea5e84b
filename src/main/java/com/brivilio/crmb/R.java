package com.brivilio.crmb;

public final class R {
    public static final class anim {
        public static final int dialog_enter=0x7f040000;
        public static final int dialog_exit=0x7f040001;
        public static final int fade_out=0x7f040002;
        public static final int in_from_right=0x7f040003;
        public static final int option_entry_from_bottom=0x7f040004;
        public static final int option_entry_from_top=0x7f040005;
        public static final int option_leave_from_bottom=0x7f040006;
        public static final int option_leave_from_top=0x7f040007;
        public static final int out_from_right=0x7f040008;
        public static final int zoom_out=0x7f040009;
    }
    public static final class animator {
        public static final int lb_playback_bg_fade_in=0x7f050000;
        public static final int lb_playback_bg_fade_out=0x7f050001;
        public static final int lb_playback_controls_fade_in=0x7f050002;
        public static final int lb_playback_controls_fade_out=0x7f050003;
        public static final int lb_playback_description_fade_in=0x7f050004;
        public static final int lb_playback_description_fade_out=0x7f050005;
        public static final int lb_playback_rows_fade_in=0x7f050006;
        public static final int lb_playback_rows_fade_out=0x7f050007;
    }
    public static final class attr {
        public static final int activatedAnimationDuration=0x7f01000d;
        public static final int baseCardViewStyle=0x7f010034;
        /**  Color of the circle's border. 
         */
        public static final int border_color=0x7f01004a;
        /**  Width of the circle's border. 
         */
        public static final int border_width=0x7f010049;
        public static final int browsePaddingBottom=0x7f010026;
        public static final int browsePaddingLeft=0x7f010023;
        public static final int browsePaddingRight=0x7f010024;
        public static final int browsePaddingTop=0x7f010025;
        public static final int browseRowsFadingEdgeLength=0x7f010029;
        public static final int browseRowsMarginStart=0x7f010027;
        public static final int browseRowsMarginTop=0x7f010028;
        public static final int browseTitleIconStyle=0x7f01002b;
        public static final int browseTitleTextStyle=0x7f01002a;
        public static final int browseTitleViewStyle=0x7f01002c;
        public static final int cardType=0x7f010008;
        public static final int closed_captioning=0x7f010022;
        public static final int columnWidth=0x7f010006;
        public static final int defaultBrandColor=0x7f01003e;
        public static final int defaultSearchBrightColor=0x7f010040;
        public static final int defaultSearchColor=0x7f01003f;
        public static final int defaultSearchIcon=0x7f010042;
        public static final int detailsActionButtonStyle=0x7f010039;
        public static final int detailsDescriptionBodyStyle=0x7f010038;
        public static final int detailsDescriptionSubtitleStyle=0x7f010037;
        public static final int detailsDescriptionTitleStyle=0x7f010036;
        public static final int errorMessageStyle=0x7f01003d;
        public static final int extraVisibility=0x7f01000a;
        public static final int fast_forward=0x7f010016;
        public static final int focusOutEnd=0x7f010001;
        public static final int focusOutFront=0x7f010000;
        public static final int headerStyle=0x7f01002e;
        public static final int headersVerticalGridStyle=0x7f01002d;
        public static final int high_quality=0x7f010021;
        public static final int horizontalMargin=0x7f010002;
        public static final int imageCardViewStyle=0x7f010035;
        public static final int infoAreaBackground=0x7f01000f;
        public static final int infoVisibility=0x7f010009;
        public static final int itemsVerticalGridStyle=0x7f01003c;
        public static final int layout_viewType=0x7f01000e;
        public static final int numberOfColumns=0x7f010007;
        public static final int numberOfRows=0x7f010005;
        public static final int overlayDimActiveLevel=0x7f010047;
        public static final int overlayDimDimmedLevel=0x7f010048;
        public static final int overlayDimMaskColor=0x7f010046;
        public static final int pause=0x7f010015;
        public static final int play=0x7f010014;
        public static final int playbackControlsActionIcons=0x7f010045;
        public static final int playbackControlsButtonStyle=0x7f01003a;
        public static final int playbackControlsIconHighlightColor=0x7f010044;
        public static final int playbackControlsTimeStyle=0x7f01003b;
        public static final int playbackProgressPrimaryColor=0x7f010043;
        public static final int repeat=0x7f01001e;
        public static final int repeat_one=0x7f01001f;
        public static final int rewind=0x7f010017;
        public static final int rowHeaderStyle=0x7f010031;
        public static final int rowHeight=0x7f010004;
        public static final int rowHorizontalGridStyle=0x7f010030;
        public static final int rowHoverCardDescriptionStyle=0x7f010033;
        public static final int rowHoverCardTitleStyle=0x7f010032;
        public static final int rowsVerticalGridStyle=0x7f01002f;
        public static final int searchOrbBrightColor=0x7f010013;
        public static final int searchOrbColor=0x7f010012;
        public static final int searchOrbIcon=0x7f010010;
        public static final int searchOrbIconColor=0x7f010011;
        public static final int searchOrbViewStyle=0x7f010041;
        public static final int selectedAnimationDelay=0x7f01000b;
        public static final int selectedAnimationDuration=0x7f01000c;
        public static final int shuffle=0x7f010020;
        public static final int skip_next=0x7f010018;
        public static final int skip_previous=0x7f010019;
        public static final int thumb_down=0x7f01001d;
        public static final int thumb_down_outline=0x7f01001c;
        public static final int thumb_up=0x7f01001b;
        public static final int thumb_up_outline=0x7f01001a;
        public static final int verticalMargin=0x7f010003;
    }
    public static final class color {
        public static final int bg=0x7f080026;
        public static final int btn_text_color=0x7f08002c;
        public static final int dark=0x7f08002a;
        public static final int disabled_text_color=0x7f08002e;
        public static final int green=0x7f080029;
        public static final int header_bg=0x7f080027;
        public static final int key_text_color=0x7f08002d;
        public static final int lb_action_text_color=0x7f08000d;
        public static final int lb_background_protection=0x7f080004;
        public static final int lb_basic_card_bg_color=0x7f080016;
        public static final int lb_basic_card_content_text_color=0x7f080019;
        public static final int lb_basic_card_info_bg_color=0x7f080017;
        public static final int lb_basic_card_title_text_color=0x7f080018;
        public static final int lb_browse_header_color=0x7f080002;
        public static final int lb_browse_title_color=0x7f080001;
        public static final int lb_control_button_color=0x7f08001c;
        public static final int lb_default_brand_color=0x7f08001a;
        public static final int lb_default_search_color=0x7f08001b;
        public static final int lb_details_description_body_color=0x7f080008;
        public static final int lb_details_description_color=0x7f080007;
        public static final int lb_details_overview_bg_color=0x7f080006;
        public static final int lb_error_background_color_opaque=0x7f080009;
        public static final int lb_error_background_color_translucent=0x7f08000a;
        public static final int lb_error_message_color_on_opaque=0x7f08000b;
        public static final int lb_error_message_color_on_translucent=0x7f08000c;
        public static final int lb_grey=0x7f080000;
        public static final int lb_list_item_unselected_text_color=0x7f080003;
        public static final int lb_playback_background_progress_color=0x7f080020;
        public static final int lb_playback_controls_background_dark=0x7f080022;
        public static final int lb_playback_controls_background_light=0x7f080021;
        public static final int lb_playback_controls_time_text_color=0x7f080023;
        public static final int lb_playback_icon_highlight_no_theme=0x7f08001e;
        public static final int lb_playback_progress_color_no_theme=0x7f08001d;
        public static final int lb_playback_secondary_progress_color=0x7f08001f;
        public static final int lb_search_bar_hint=0x7f080010;
        public static final int lb_search_bar_hint_speech_mode=0x7f080011;
        public static final int lb_search_bar_text=0x7f08000e;
        public static final int lb_search_bar_text_speech_mode=0x7f08000f;
        public static final int lb_search_plate_hint_text_color=0x7f080024;
        /**  Speech orb colors 
         */
        public static final int lb_speech_orb_not_recording=0x7f080012;
        public static final int lb_speech_orb_not_recording_pulsed=0x7f080013;
        public static final int lb_speech_orb_recording=0x7f080014;
        public static final int lb_speech_orb_not_recording_icon=0x7f080015;
        public static final int lb_view_dim_mask_color=0x7f080005;
        public static final int list_btn_bg=0x7f080035;
        public static final int list_btn_pressed_bg=0x7f080036;
        public static final int list_item_bg=0x7f080032;
        public static final int list_item_border=0x7f080034;
        public static final int list_item_selected_bg=0x7f080033;
        public static final int menu_stage_border=0x7f080037;
        public static final int menu_stage_selected_bg=0x7f080038;
        public static final int number_text_color=0x7f08002f;
        public static final int round_color=0x7f080031;
        public static final int seekbar_bg=0x7f080039;
        public static final int seekbar_progress_bg=0x7f08003a;
        public static final int task_color=0x7f080030;
        public static final int tb_munion_item_force=0x7f08003b;
        public static final int text_color=0x7f08002b;
        public static final int transparent=0x7f080025;
        public static final int white=0x7f080028;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090088;
        public static final int activity_vertical_margin=0x7f090089;
        public static final int lb_action_1_line_height=0x7f090039;
        public static final int lb_action_2_lines_height=0x7f09003a;
        public static final int lb_action_padding_horizontal=0x7f09003b;
        public static final int lb_action_with_icon_padding_left=0x7f09003c;
        public static final int lb_action_with_icon_padding_right=0x7f09003d;
        public static final int lb_action_icon_margin=0x7f09003e;
        public static final int lb_action_text_size=0x7f09003f;
        public static final int lb_action_button_corner_radius=0x7f090040;
        public static final int lb_playback_controls_align_bottom=0x7f090041;
        public static final int lb_playback_controls_padding_bottom=0x7f090042;
        public static final int lb_playback_controls_margin_bottom=0x7f090048;
        public static final int lb_playback_controls_card_height=0x7f090045;
        public static final int lb_playback_controls_margin_left=0x7f090046;
        public static final int lb_playback_controls_margin_right=0x7f090047;
        public static final int lb_browse_rows_margin_top=0x7f090006;
        public static final int lb_browse_item_horizontal_margin=0x7f09001a;
        public static final int lb_browse_item_vertical_margin=0x7f09001b;
        public static final int lb_browse_row_hovercard_max_width=0x7f090017;
        public static final int lb_browse_row_hovercard_title_font_size=0x7f090018;
        public static final int lb_browse_row_hovercard_description_font_size=0x7f090019;
        public static final int lb_browse_header_fading_length=0x7f090013;
        public static final int lb_playback_controls_z=0x7f090085;
        public static final int lb_details_overview_margin_left=0x7f090021;
        public static final int lb_playback_time_padding_top=0x7f09004f;
        public static final int lb_playback_controls_time_text_size=0x7f09004c;
        public static final int lb_details_overview_actions_fade_size=0x7f09002f;
        public static final int lb_details_overview_actions_padding_right=0x7f09002d;
        public static final int lb_details_overview_description_margin_right=0x7f090026;
        public static final int lb_details_overview_height_large=0x7f09001f;
        public static final int lb_browse_expanded_row_no_hovercard_bottom_padding=0x7f09001e;
        public static final int lb_search_bar_padding_left=0x7f09005f;
        public static final int lb_rounded_rect_corner_radius=0x7f090087;
        public static final int lb_vertical_grid_padding_bottom=0x7f090008;
        public static final int lb_details_overview_margin_right=0x7f090022;
        public static final int lb_control_button_secondary_diameter=0x7f090055;
        public static final int lb_material_shadow_details_z=0x7f090081;
        public static final int lb_search_bar_height=0x7f09005e;
        public static final int lb_details_overview_actions_height=0x7f09002e;
        public static final int lb_browse_headers_width=0x7f09000f;
        public static final int lb_details_overview_image_margin_vertical=0x7f090029;
        public static final int lb_control_button_secondary_height=0x7f090056;
        public static final int lb_browse_title_text_size=0x7f09000d;
        public static final int lb_browse_title_text_width=0x7f09000e;
        public static final int lb_material_shadow_normal_z=0x7f09007f;
        public static final int lb_details_description_subtitle_text_size=0x7f090032;
        public static final int lb_browse_rows_margin_start=0x7f090005;
        public static final int lb_details_overview_action_items_margin=0x7f09002a;
        public static final int lb_details_overview_action_select_duration=0x7f09002b;
        public static final int lb_search_bar_speech_orb_margin_left=0x7f090076;
        public static final int lb_search_orb_size=0x7f090070;
        public static final int lb_details_description_body_line_spacing=0x7f090035;
        public static final int lb_browse_title_icon_height=0x7f09000a;
        public static final int lb_search_bar_icon_width=0x7f09006a;
        public static final int lb_search_bar_icon_height=0x7f090069;
        public static final int lb_search_bar_items_height=0x7f090065;
        public static final int lb_search_orb_focused_z=0x7f090083;
        public static final int lb_browse_title_height=0x7f090009;
        public static final int lb_search_orb_margin_top=0x7f090071;
        public static final int lb_details_overview_actions_padding_left=0x7f09002c;
        public static final int lb_search_bar_inner_margin_bottom=0x7f090068;
        public static final int lb_details_overview_height_small=0x7f090020;
        public static final int lb_details_description_under_subtitle_baseline_margin=0x7f090038;
        public static final int lb_browse_headers_z=0x7f090086;
        public static final int lb_details_overview_description_margin_left=0x7f090025;
        public static final int lb_material_shadow_focused_z=0x7f090080;
        public static final int lb_browse_expanded_selected_row_top_padding=0x7f09001d;
        public static final int lb_browse_header_padding_right=0x7f090014;
        public static final int lb_details_description_title_line_spacing=0x7f090034;
        public static final int lb_details_overview_description_margin_top=0x7f090024;
        public static final int lb_browse_headers_vertical_margin=0x7f090010;
        public static final int lb_details_description_title_baseline=0x7f090036;
        public static final int lb_details_overview_description_margin_bottom=0x7f090027;
        public static final int lb_basic_card_title_text_size=0x7f09007c;
        public static final int lb_basic_card_content_text_size=0x7f09007d;
        public static final int lb_basic_card_main_height=0x7f090078;
        public static final int lb_basic_card_info_padding=0x7f09007a;
        public static final int lb_browse_header_select_duration=0x7f090015;
        public static final int lb_playback_controls_child_margin_biggest=0x7f090052;
        public static final int lb_details_overview_z=0x7f090084;
        public static final int lb_list_row_height=0x7f090000;
        public static final int lb_search_bar_items_margin_left=0x7f090066;
        public static final int lb_details_overview_image_margin_horizontal=0x7f090028;
        public static final int lb_browse_header_height=0x7f090012;
        public static final int lb_search_orb_margin_bottom=0x7f090072;
        public static final int lb_browse_title_icon_width=0x7f09000b;
        public static final int lb_playback_description_margin_end=0x7f09004b;
        public static final int lb_browse_padding_left=0x7f090001;
        public static final int lb_playback_minor_fade_translate_y=0x7f090044;
        public static final int lb_search_bar_edit_text_margin_left=0x7f09006c;
        public static final int lb_search_bar_items_layout_margin_top=0x7f090063;
        public static final int lb_search_bar_inner_margin_top=0x7f090067;
        public static final int lb_basic_card_info_height=0x7f090079;
        public static final int lb_search_bar_text_size=0x7f090061;
        public static final int lb_search_orb_margin_left=0x7f090073;
        public static final int lb_playback_description_margin_top=0x7f090049;
        public static final int lb_basic_card_info_text_margin=0x7f09007b;
        public static final int lb_browse_padding_bottom=0x7f090004;
        public static final int lb_search_bar_unfocused_text_size=0x7f090062;
        public static final int lb_error_image_max_height=0x7f090059;
        public static final int lb_playback_major_fade_translate_y=0x7f090043;
        public static final int lb_playback_controls_child_margin_default=0x7f090050;
        public static final int lb_details_description_body_text_size=0x7f090033;
        public static final int lb_search_bar_speech_orb_size=0x7f090075;
        public static final int lb_search_bar_hint_margin_left=0x7f09006d;
        public static final int lb_error_under_message_baseline_margin=0x7f09005d;
        public static final int lb_details_description_title_text_size=0x7f090031;
        public static final int lb_error_under_image_baseline_margin=0x7f09005c;
        public static final int lb_search_orb_margin_right=0x7f090074;
        public static final int lb_control_icon_width=0x7f090057;
        public static final int lb_search_bar_icon_margin_left=0x7f09006b;
        public static final int lb_browse_padding_right=0x7f090003;
        public static final int lb_control_button_diameter=0x7f090053;
        public static final int lb_details_overview_margin_bottom=0x7f090023;
        public static final int lb_search_bar_items_width=0x7f090064;
        public static final int lb_control_button_height=0x7f090054;
        public static final int lb_browse_selected_row_top_padding=0x7f09001c;
        public static final int lb_playback_current_time_margin_start=0x7f09004d;
        public static final int lb_playback_description_margin_start=0x7f09004a;
        public static final int lb_details_description_under_title_baseline_margin=0x7f090037;
        public static final int lb_browse_header_text_size=0x7f090011;
        public static final int lb_browse_rows_fading_edge=0x7f090007;
        public static final int lb_basic_card_info_badge_size=0x7f09007e;
        public static final int lb_basic_card_main_width=0x7f090077;
        public static final int lb_browse_header_select_scale=0x7f090016;
        public static final int lb_browse_padding_top=0x7f090002;
        public static final int lb_browse_title_icon_margin_right=0x7f09000c;
        public static final int lb_control_icon_height=0x7f090058;
        public static final int lb_details_rows_align_top=0x7f090030;
        public static final int lb_error_message_max_width=0x7f09005a;
        public static final int lb_error_message_text_size=0x7f09005b;
        public static final int lb_playback_controls_child_margin_bigger=0x7f090051;
        public static final int lb_playback_total_time_margin_end=0x7f09004e;
        public static final int lb_search_bar_padding_top=0x7f090060;
        public static final int lb_search_browse_row_padding_left=0x7f09006f;
        public static final int lb_search_browse_rows_align_top=0x7f09006e;
        public static final int lb_search_orb_unfocused_z=0x7f090082;
    }
    public static final class drawable {
        public static final int alert_btn_cancel_bg=0x7f020000;
        public static final int alert_btn_check=0x7f020001;
        public static final int alert_btn_check_buttonless_off=0x7f020002;
        public static final int alert_btn_check_buttonless_on=0x7f020003;
        public static final int alert_btn_check_label_background=0x7f020004;
        public static final int alert_btn_check_off=0x7f020005;
        public static final int alert_btn_check_off_disable=0x7f020006;
        public static final int alert_btn_check_off_disable_focused=0x7f020007;
        public static final int alert_btn_check_off_pressed=0x7f020008;
        public static final int alert_btn_check_off_selected=0x7f020009;
        public static final int alert_btn_check_on=0x7f02000a;
        public static final int alert_btn_check_on_disable=0x7f02000b;
        public static final int alert_btn_check_on_disable_focused=0x7f02000c;
        public static final int alert_btn_check_on_pressed=0x7f02000d;
        public static final int alert_btn_check_on_selected=0x7f02000e;
        public static final int alert_btn_ok_bg=0x7f02000f;
        public static final int alert_cancel_bg_normal=0x7f020010;
        public static final int alert_cancel_bg_pressed=0x7f020011;
        public static final int alert_ok_bg_normal=0x7f020012;
        public static final int alert_ok_bg_pressed=0x7f020013;
        public static final int alert_popup_bottom=0x7f020014;
        public static final int alert_popup_center=0x7f020015;
        public static final int alert_popup_full=0x7f020016;
        public static final int alert_popup_top=0x7f020017;
        public static final int alert_title_bg=0x7f020018;
        public static final int app_icon_alitv=0x7f020019;
        public static final int app_icon_letv=0x7f02001a;
        public static final int app_icon_mitv=0x7f02001b;
        public static final int arrow=0x7f02001c;
        public static final int avatar=0x7f02001d;
        public static final int avatar_bg=0x7f02001e;
        public static final int award_bar=0x7f02001f;
        public static final int award_begin=0x7f020020;
        public static final int award_begin_pressed=0x7f020021;
        public static final int award_bg=0x7f020022;
        public static final int award_box=0x7f020023;
        public static final int award_btn_begin=0x7f020024;
        public static final int award_controler=0x7f020025;
        public static final int award_logo=0x7f020026;
        public static final int award_miss=0x7f020027;
        public static final int award_pointer=0x7f020028;
        public static final int award_rotary=0x7f020029;
        public static final int award_rules=0x7f02002a;
        public static final int award_submit_bg=0x7f02002b;
        public static final int award_submit_btn=0x7f02002c;
        public static final int award_submit_normal=0x7f02002d;
        public static final int award_submit_pressed=0x7f02002e;
        public static final int bg=0x7f02002f;
        public static final int brightness=0x7f020030;
        public static final int btn_stage_board_bg=0x7f020031;
        public static final int categories_image_focused_bg=0x7f020032;
        public static final int categories_image_selector=0x7f020033;
        public static final int category_default=0x7f020034;
        public static final int courses_ch_bg=0x7f020035;
        public static final int courses_ch_focused_bg=0x7f020036;
        public static final int courses_ch_selector=0x7f020037;
        public static final int courses_la_bg=0x7f020038;
        public static final int courses_la_focused_bg=0x7f020039;
        public static final int courses_la_selector=0x7f02003a;
        public static final int courses_ma_bg=0x7f02003b;
        public static final int courses_ma_focused_bg=0x7f02003c;
        public static final int courses_ma_selector=0x7f02003d;
        public static final int courses_ol_bg=0x7f02003e;
        public static final int courses_ol_focused_bg=0x7f02003f;
        public static final int courses_ol_selector=0x7f020040;
        public static final int courses_ph_bg=0x7f020041;
        public static final int courses_ph_focused_bg=0x7f020042;
        public static final int courses_ph_selector=0x7f020043;
        public static final int do_bg=0x7f020044;
        public static final int go_bg=0x7f020045;
        public static final int go_pressed_bg=0x7f020046;
        public static final int go_selector=0x7f020047;
        public static final int header_bg=0x7f020048;
        public static final int indicator_focused=0x7f020049;
        public static final int indicator_unfocused=0x7f02004a;
        public static final int lb_action_bg=0x7f02004b;
        public static final int lb_action_bg_focused=0x7f02004c;
        public static final int lb_background=0x7f02004d;
        public static final int lb_card_foreground=0x7f02004e;
        public static final int lb_card_shadow_focused=0x7f02004f;
        public static final int lb_card_shadow_normal=0x7f020050;
        public static final int lb_control_button_primary=0x7f020051;
        public static final int lb_control_button_secondary=0x7f020052;
        public static final int lb_headers_right_fading=0x7f020053;
        public static final int lb_ic_actions_right_arrow=0x7f020054;
        public static final int lb_ic_card_info_text_fade=0x7f020055;
        public static final int lb_ic_cc=0x7f020056;
        public static final int lb_ic_fast_forward=0x7f020057;
        public static final int lb_ic_fast_rewind=0x7f020058;
        public static final int lb_ic_hq=0x7f020059;
        public static final int lb_ic_in_app_search=0x7f02005a;
        public static final int lb_ic_loop=0x7f02005b;
        public static final int lb_ic_loop_one=0x7f02005c;
        public static final int lb_ic_more=0x7f02005d;
        public static final int lb_ic_pause=0x7f02005e;
        public static final int lb_ic_play=0x7f02005f;
        public static final int lb_ic_playback_loop=0x7f020060;
        public static final int lb_ic_replay=0x7f020061;
        public static final int lb_ic_sad_cloud=0x7f020062;
        public static final int lb_ic_search_mic=0x7f020063;
        public static final int lb_ic_search_mic_out=0x7f020064;
        public static final int lb_ic_shuffle=0x7f020065;
        public static final int lb_ic_skip_next=0x7f020066;
        public static final int lb_ic_skip_previous=0x7f020067;
        public static final int lb_ic_stop=0x7f020068;
        public static final int lb_ic_thumb_down=0x7f020069;
        public static final int lb_ic_thumb_down_outline=0x7f02006a;
        public static final int lb_ic_thumb_up=0x7f02006b;
        public static final int lb_ic_thumb_up_outline=0x7f02006c;
        public static final int lb_in_app_search_bg=0x7f02006d;
        public static final int lb_in_app_search_shadow_focused=0x7f02006e;
        public static final int lb_in_app_search_shadow_normal=0x7f02006f;
        public static final int lb_playback_progress_bar=0x7f020070;
        public static final int lb_rounded_rect_bg=0x7f020071;
        public static final int lb_search_orb=0x7f020072;
        public static final int lb_speech_orb=0x7f020073;
        public static final int lb_text_dot_one=0x7f020074;
        public static final int lb_text_dot_one_small=0x7f020075;
        public static final int lb_text_dot_two=0x7f020076;
        public static final int lb_text_dot_two_small=0x7f020077;
        public static final int list_item_bg=0x7f020078;
        public static final int list_item_selected_bg=0x7f020079;
        public static final int list_selector=0x7f02007a;
        public static final int logo=0x7f02007b;
        public static final int main_history_bg=0x7f02007c;
        public static final int main_history_focused_bg=0x7f02007d;
        public static final int main_history_selector=0x7f02007e;
        public static final int main_hs_bg=0x7f02007f;
        public static final int main_hs_focused_bg=0x7f020080;
        public static final int main_hs_selector=0x7f020081;
        public static final int main_ms_bg=0x7f020082;
        public static final int main_ms_focused_bg=0x7f020083;
        public static final int main_ms_selector=0x7f020084;
        public static final int main_ps_bg=0x7f020085;
        public static final int main_ps_focused_bg=0x7f020086;
        public static final int main_ps_selector=0x7f020087;
        public static final int menu_stage_selected_bg=0x7f020088;
        public static final int menu_stage_selector=0x7f020089;
        public static final int mitv_logo=0x7f02008a;
        public static final int play_bg=0x7f02008b;
        public static final int play_pressed_bg=0x7f02008c;
        public static final int play_selector=0x7f02008d;
        public static final int rd_button_bg=0x7f02008e;
        public static final int silent=0x7f02008f;
        public static final int splash=0x7f020090;
        public static final int stage_default=0x7f020091;
        public static final int stage_item_bg=0x7f020092;
        public static final int stage_mprogressbar=0x7f020093;
        public static final int stage_video_bar=0x7f020094;
        public static final int stage_video_bar_bg=0x7f020095;
        public static final int stages_button_bg=0x7f020096;
        public static final int stages_button_focused_bg=0x7f020097;
        public static final int stages_button_selector=0x7f020098;
        public static final int stages_image_focused_bg=0x7f020099;
        public static final int stages_image_selector=0x7f02009a;
        public static final int stages_list_bg=0x7f02009b;
        public static final int tb_munion_icon=0x7f02009c;
        public static final int tb_munion_item_selector=0x7f02009d;
        public static final int umeng_common_gradient_green=0x7f02009e;
        public static final int umeng_common_gradient_orange=0x7f02009f;
        public static final int umeng_common_gradient_red=0x7f0200a0;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200a1;
        public static final int umeng_update_btn_check_off_holo_light=0x7f0200a2;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200a3;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200a4;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0200a5;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200a6;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0200a7;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0200a8;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0200a9;
        public static final int umeng_update_button_cancel_bg_tap=0x7f0200aa;
        public static final int umeng_update_button_check_selector=0x7f0200ab;
        public static final int umeng_update_button_close_bg_selector=0x7f0200ac;
        public static final int umeng_update_button_ok_bg_focused=0x7f0200ad;
        public static final int umeng_update_button_ok_bg_normal=0x7f0200ae;
        public static final int umeng_update_button_ok_bg_selector=0x7f0200af;
        public static final int umeng_update_button_ok_bg_tap=0x7f0200b0;
        public static final int umeng_update_close_bg_normal=0x7f0200b1;
        public static final int umeng_update_close_bg_tap=0x7f0200b2;
        public static final int umeng_update_dialog_bg=0x7f0200b3;
        public static final int umeng_update_title_bg=0x7f0200b4;
        public static final int umeng_update_wifi_disable=0x7f0200b5;
        public static final int user_line=0x7f0200b6;
        public static final int video_backward=0x7f0200b7;
        public static final int video_close_bg=0x7f0200b8;
        public static final int video_close_normal=0x7f0200b9;
        public static final int video_close_pressed=0x7f0200ba;
        public static final int video_control_tip=0x7f0200bb;
        public static final int video_forward=0x7f0200bc;
        public static final int video_loading=0x7f0200bd;
        public static final int video_pause=0x7f0200be;
        public static final int video_play=0x7f0200bf;
        public static final int video_play_seekbar=0x7f0200c0;
        public static final int video_seekbar_circle=0x7f0200c1;
        public static final int video_speaker=0x7f0200c2;
        public static final int video_volume=0x7f0200c3;
        public static final int videos_completed=0x7f0200c4;
        public static final int volume=0x7f0200c5;
    }
    public static final class fraction {
        public static final int lb_browse_header_unselect_alpha=0x7f0b0001;
        public static final int lb_browse_rows_scale=0x7f0b0000;
        public static final int lb_focus_zoom_factor_large=0x7f0b0004;
        public static final int lb_focus_zoom_factor_medium=0x7f0b0003;
        public static final int lb_focus_zoom_factor_small=0x7f0b0002;
        public static final int lb_search_bar_speech_orb_max_level_zoom=0x7f0b0008;
        public static final int lb_search_orb_focused_zoom=0x7f0b0007;
        public static final int lb_view_active_level=0x7f0b0005;
        public static final int lb_view_dimmed_level=0x7f0b0006;
    }
    public static final class id {
        public static final int activated=0x7f0c0013;
        public static final int ad_image=0x7f0c00ac;
        public static final int alertTitle=0x7f0c003d;
        public static final int always=0x7f0c0014;
        public static final int award=0x7f0c004b;
        public static final int award_bg=0x7f0c004d;
        public static final int award_info=0x7f0c0056;
        public static final int award_submit=0x7f0c0050;
        public static final int award_submit_detail1=0x7f0c0053;
        public static final int award_submit_infomation=0x7f0c0059;
        public static final int award_submit_title=0x7f0c0052;
        public static final int awarder_name=0x7f0c0057;
        public static final int awarder_name_text=0x7f0c005a;
        public static final int awarder_phone=0x7f0c0058;
        public static final int background_color=0x7f0c00c4;
        public static final int background_dim=0x7f0c00c7;
        public static final int background_imagein=0x7f0c00c6;
        public static final int background_imageout=0x7f0c00c5;
        public static final int background_theme=0x7f0c00c3;
        public static final int bottom_spacer=0x7f0c008f;
        public static final int browse_badge=0x7f0c009d;
        public static final int browse_container_dock=0x7f0c0066;
        public static final int browse_dummy=0x7f0c0064;
        public static final int browse_frame=0x7f0c0065;
        public static final int browse_grid=0x7f0c00a0;
        public static final int browse_grid_dock=0x7f0c00a1;
        public static final int browse_headers=0x7f0c0079;
        public static final int browse_headers_dock=0x7f0c0067;
        public static final int browse_orb=0x7f0c009f;
        public static final int browse_title=0x7f0c009e;
        public static final int browse_title_group=0x7f0c0068;
        public static final int btn_award_begin=0x7f0c004f;
        public static final int btn_history=0x7f0c0021;
        public static final int btn_hs=0x7f0c0023;
        public static final int btn_ms=0x7f0c0024;
        public static final int btn_ps=0x7f0c0022;
        public static final int button=0x7f0c006a;
        public static final int button1=0x7f0c0046;
        public static final int button2=0x7f0c0048;
        public static final int button3=0x7f0c0047;
        public static final int buttonPanel=0x7f0c0044;
        public static final int categories_gridview=0x7f0c001b;
        public static final int categories_title=0x7f0c0019;
        public static final int categories_total=0x7f0c001a;
        public static final int category_completed_done=0x7f0c005f;
        public static final int category_image=0x7f0c005c;
        public static final int category_image_container=0x7f0c005b;
        public static final int category_name=0x7f0c0062;
        public static final int category_progress=0x7f0c005d;
        public static final int category_video_completed=0x7f0c005e;
        public static final int category_video_playing=0x7f0c0060;
        public static final int category_video_text=0x7f0c0061;
        public static final int clock_title=0x7f0c00b1;
        public static final int container_list=0x7f0c0092;
        public static final int contentPanel=0x7f0c003f;
        public static final int content_text=0x7f0c007e;
        public static final int control_bar=0x7f0c0069;
        public static final int controls_card=0x7f0c008a;
        public static final int controls_container=0x7f0c0086;
        public static final int controls_dock=0x7f0c008d;
        public static final int courses_gallery=0x7f0c001d;
        public static final int courses_title=0x7f0c001c;
        public static final int current_time=0x7f0c0088;
        public static final int custom=0x7f0c0043;
        public static final int customPanel=0x7f0c0042;
        public static final int description=0x7f0c0084;
        public static final int description_dock=0x7f0c008b;
        public static final int details_frame=0x7f0c0070;
        public static final int details_overview=0x7f0c0071;
        public static final int details_overview_actions=0x7f0c0075;
        public static final int details_overview_description=0x7f0c0074;
        public static final int details_overview_image=0x7f0c0072;
        public static final int details_overview_right_panel=0x7f0c0073;
        public static final int dummy=0x7f0c006e;
        public static final int error_frame=0x7f0c0076;
        public static final int extra=0x7f0c0016;
        public static final int extra_badge=0x7f0c007f;
        public static final int fade_mask=0x7f0c0080;
        public static final int fade_out_edge=0x7f0c007a;
        public static final int fragment_dock=0x7f0c006f;
        public static final int history_gridview=0x7f0c001f;
        public static final int history_hint=0x7f0c001e;
        public static final int hovercard_panel=0x7f0c0082;
        public static final int icon=0x7f0c003c;
        public static final int image=0x7f0c0077;
        public static final int img_award_type=0x7f0c0055;
        public static final int img_award_type_miss=0x7f0c0054;
        public static final int img_rotary=0x7f0c004e;
        public static final int img_rules=0x7f0c004c;
        public static final int img_submit_bg=0x7f0c0051;
        public static final int info=0x7f0c0017;
        public static final int infoOver=0x7f0c000f;
        public static final int infoUnder=0x7f0c0010;
        public static final int infoUnderWithExtra=0x7f0c0011;
        public static final int info_field=0x7f0c007c;
        public static final int lb_action_button=0x7f0c0063;
        public static final int lb_control_closed_captioning=0x7f0c000d;
        public static final int lb_control_fast_forward=0x7f0c0003;
        public static final int lb_control_fast_rewind=0x7f0c0004;
        public static final int lb_control_high_quality=0x7f0c000c;
        public static final int lb_control_more_actions=0x7f0c0007;
        public static final int lb_control_play_pause=0x7f0c0002;
        public static final int lb_control_repeat=0x7f0c000a;
        public static final int lb_control_shuffle=0x7f0c000b;
        public static final int lb_control_skip_next=0x7f0c0005;
        public static final int lb_control_skip_previous=0x7f0c0006;
        public static final int lb_control_thumbs_down=0x7f0c0009;
        public static final int lb_control_thumbs_up=0x7f0c0008;
        public static final int lb_details_description_body=0x7f0c006d;
        public static final int lb_details_description_subtitle=0x7f0c006c;
        public static final int lb_details_description_title=0x7f0c006b;
        public static final int lb_focus_animator=0x7f0c0000;
        public static final int lb_results_frame=0x7f0c0098;
        public static final int lb_row_container_header_dock=0x7f0c0090;
        public static final int lb_search_bar=0x7f0c0099;
        public static final int lb_search_bar_badge=0x7f0c0095;
        public static final int lb_search_bar_items=0x7f0c0094;
        public static final int lb_search_bar_speech_orb=0x7f0c0093;
        public static final int lb_search_frame=0x7f0c0097;
        public static final int lb_search_text_editor=0x7f0c0096;
        public static final int lb_shadow_focused=0x7f0c009c;
        public static final int lb_shadow_normal=0x7f0c009b;
        public static final int lb_slide_transition_value=0x7f0c0001;
        public static final int leftSpacer=0x7f0c0045;
        public static final int loading=0x7f0c00b0;
        public static final int main=0x7f0c0018;
        public static final int mainOnly=0x7f0c0012;
        public static final int main_image=0x7f0c007b;
        public static final int main_layout=0x7f0c0020;
        public static final int main_version=0x7f0c0026;
        public static final int message=0x7f0c0041;
        public static final int more_actions_dock=0x7f0c0087;
        public static final int my_select_dialog_listview=0x7f0c004a;
        public static final int parentPanel=0x7f0c0038;
        public static final int pcenterPanel=0x7f0c0039;
        public static final int playback_progress=0x7f0c0085;
        public static final int progress_frame=0x7f0c00ae;
        public static final int promoter_frame=0x7f0c00ad;
        public static final int rightSpacer=0x7f0c0049;
        public static final int row_content=0x7f0c0081;
        public static final int row_header=0x7f0c0078;
        public static final int scale_frame=0x7f0c0091;
        public static final int scrollView=0x7f0c0040;
        public static final int search_orb=0x7f0c009a;
        public static final int secondary_controls_dock=0x7f0c008e;
        public static final int selected=0x7f0c0015;
        public static final int spacer=0x7f0c008c;
        public static final int splash=0x7f0c0025;
        public static final int stage_completed_done=0x7f0c00a8;
        public static final int stage_image=0x7f0c00a4;
        public static final int stage_image_container=0x7f0c00a3;
        public static final int stage_name=0x7f0c00a2;
        public static final int stage_progress=0x7f0c00a6;
        public static final int stage_status=0x7f0c00a5;
        public static final int stage_video_bar=0x7f0c00ab;
        public static final int stage_video_bar_bg=0x7f0c00aa;
        public static final int stage_video_completed=0x7f0c00a7;
        public static final int stage_video_playing=0x7f0c00a9;
        public static final int stages_brief=0x7f0c002a;
        public static final int stages_course_total=0x7f0c0029;
        public static final int stages_gridview=0x7f0c002b;
        public static final int stages_image=0x7f0c0027;
        public static final int stages_title=0x7f0c0028;
        public static final int status_msg=0x7f0c00af;
        public static final int title=0x7f0c0083;
        public static final int titleDivider=0x7f0c003e;
        public static final int title_template=0x7f0c003b;
        public static final int title_text=0x7f0c007d;
        public static final int topPanel=0x7f0c003a;
        public static final int total_time=0x7f0c0089;
        public static final int umeng_common_icon_view=0x7f0c00b2;
        public static final int umeng_common_notification=0x7f0c00b6;
        public static final int umeng_common_notification_controller=0x7f0c00b3;
        public static final int umeng_common_progress_bar=0x7f0c00b9;
        public static final int umeng_common_progress_text=0x7f0c00b8;
        public static final int umeng_common_rich_notification_cancel=0x7f0c00b5;
        public static final int umeng_common_rich_notification_continue=0x7f0c00b4;
        public static final int umeng_common_title=0x7f0c00b7;
        public static final int umeng_update_content=0x7f0c00bd;
        public static final int umeng_update_frame=0x7f0c00ba;
        public static final int umeng_update_id_cancel=0x7f0c00c0;
        public static final int umeng_update_id_check=0x7f0c00be;
        public static final int umeng_update_id_close=0x7f0c00bc;
        public static final int umeng_update_id_ignore=0x7f0c00c1;
        public static final int umeng_update_id_ok=0x7f0c00bf;
        public static final int umeng_update_wifi_indicator=0x7f0c00bb;
        public static final int video_btn_play=0x7f0c002f;
        public static final int video_control_tip=0x7f0c0030;
        public static final int video_current_time=0x7f0c0031;
        public static final int video_loading=0x7f0c0037;
        public static final int video_mask=0x7f0c002d;
        public static final int video_menu=0x7f0c0034;
        public static final int video_seekbar=0x7f0c0032;
        public static final int video_stages=0x7f0c0035;
        public static final int video_title=0x7f0c002e;
        public static final int video_total_time=0x7f0c0033;
        public static final int video_view=0x7f0c002c;
        public static final int video_volume_seekbar=0x7f0c0036;
        public static final int volumnView=0x7f0c00c2;
        public static final int wrap_content=0x7f0c000e;
    }
    public static final class integer {
        public static final int lb_browse_headers_transition_delay=0x7f0a0000;
        public static final int lb_browse_headers_transition_duration=0x7f0a0001;
        public static final int lb_browse_rows_anim_duration=0x7f0a0002;
        public static final int lb_card_activated_animation_duration=0x7f0a000c;
        public static final int lb_card_selected_animation_delay=0x7f0a000a;
        public static final int lb_card_selected_animation_duration=0x7f0a000b;
        public static final int lb_details_description_body_max_lines=0x7f0a0005;
        public static final int lb_details_description_subtitle_max_lines=0x7f0a0004;
        public static final int lb_error_message_max_lines=0x7f0a0007;
        public static final int lb_playback_bg_fade_in_ms=0x7f0a000f;
        public static final int lb_playback_bg_fade_out_ms=0x7f0a0010;
        public static final int lb_playback_controls_fade_in_ms=0x7f0a0011;
        public static final int lb_playback_controls_fade_out_ms=0x7f0a0012;
        public static final int lb_playback_controls_show_time_ms=0x7f0a0018;
        public static final int lb_search_bar_text_mode_background_alpha=0x7f0a000d;
        public static final int lb_details_description_body_min_lines=0x7f0a0006;
        public static final int lb_playback_rows_fade_out_ms=0x7f0a0016;
        public static final int lb_search_bar_speech_mode_background_alpha=0x7f0a000e;
        public static final int lb_details_description_title_max_lines=0x7f0a0003;
        public static final int lb_playback_rows_fade_delay_ms=0x7f0a0017;
        public static final int lb_playback_rows_fade_in_ms=0x7f0a0015;
        public static final int lb_playback_description_fade_in_ms=0x7f0a0013;
        public static final int lb_playback_description_fade_out_ms=0x7f0a0014;
        public static final int lb_search_orb_pulse_duration_ms=0x7f0a0008;
        public static final int lb_search_orb_scale_duration_ms=0x7f0a0009;
    }
    public static final class layout {
        public static final int activity_categories=0x7f030000;
        public static final int activity_courses=0x7f030001;
        public static final int activity_history=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_stages=0x7f030004;
        public static final int activity_video=0x7f030005;
        public static final int alert_dialog=0x7f030006;
        public static final int alert_select_dialog=0x7f030007;
        public static final int alert_select_dialog_item=0x7f030008;
        public static final int alert_select_dialog_multichoice=0x7f030009;
        public static final int alert_select_dialog_singlechoice=0x7f03000a;
        public static final int award_layer=0x7f03000b;
        public static final int award_submit_layer=0x7f03000c;
        public static final int category_item=0x7f03000d;
        public static final int fragment_course=0x7f03000e;
        public static final int fragment_course_container=0x7f03000f;
        public static final int fragment_course_empty=0x7f030010;
        public static final int lb_action_1_line=0x7f030011;
        public static final int lb_action_2_lines=0x7f030012;
        public static final int lb_background_window=0x7f030013;
        public static final int lb_browse_fragment=0x7f030014;
        public static final int lb_browse_title=0x7f030015;
        public static final int lb_card_color_overlay=0x7f030016;
        public static final int lb_control_bar=0x7f030017;
        public static final int lb_control_button_primary=0x7f030018;
        public static final int lb_control_button_secondary=0x7f030019;
        public static final int lb_details_description=0x7f03001a;
        public static final int lb_details_fragment=0x7f03001b;
        public static final int lb_details_overview=0x7f03001c;
        public static final int lb_error_fragment=0x7f03001d;
        public static final int lb_header=0x7f03001e;
        public static final int lb_headers_fragment=0x7f03001f;
        public static final int lb_image_card_view=0x7f030020;
        public static final int lb_list_row=0x7f030021;
        public static final int lb_list_row_hovercard=0x7f030022;
        public static final int lb_playback_controls=0x7f030023;
        public static final int lb_playback_controls_row=0x7f030024;
        public static final int lb_row_container=0x7f030025;
        public static final int lb_row_header=0x7f030026;
        public static final int lb_rows_fragment=0x7f030027;
        public static final int lb_search_bar=0x7f030028;
        public static final int lb_search_fragment=0x7f030029;
        public static final int lb_search_orb=0x7f03002a;
        public static final int lb_shadow=0x7f03002b;
        public static final int lb_speech_orb=0x7f03002c;
        public static final int lb_title_view=0x7f03002d;
        public static final int lb_vertical_grid=0x7f03002e;
        public static final int lb_vertical_grid_fragment=0x7f03002f;
        public static final int menu_stage_item=0x7f030030;
        public static final int stage_item=0x7f030031;
        public static final int tb_munion_aditem=0x7f030032;
        public static final int tb_munion_adview=0x7f030033;
        public static final int uc_clock=0x7f030034;
        public static final int umeng_common_download_notification=0x7f030035;
        public static final int umeng_update_dialog=0x7f030036;
        public static final int video_volume_controller=0x7f030037;
    }
    public static final class raw {
        public static final int lb_voice_failure=0x7f070000;
        public static final int lb_voice_no_input=0x7f070001;
        public static final int lb_voice_open=0x7f070002;
        public static final int lb_voice_success=0x7f070003;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f0d0032;
        public static final int UMBreak_Network=0x7f0d002a;
        public static final int UMDialog_InstallAPK=0x7f0d0036;
        public static final int UMGprsCondition=0x7f0d0030;
        public static final int UMIgnore=0x7f0d0034;
        public static final int UMNewVersion=0x7f0d002c;
        public static final int UMNotNow=0x7f0d0033;
        public static final int UMTargetSize=0x7f0d002f;
        public static final int UMToast_IsUpdating=0x7f0d0035;
        public static final int UMUpdateCheck=0x7f0d0037;
        public static final int UMUpdateContent=0x7f0d002d;
        public static final int UMUpdateNow=0x7f0d0031;
        public static final int UMUpdateSize=0x7f0d002e;
        public static final int UMUpdateTitle=0x7f0d002b;
        public static final int app_name=0x7f0d0019;
        public static final int lb_playback_controls_closed_captioning_disable=0x7f0d0018;
        public static final int lb_playback_controls_closed_captioning_enable=0x7f0d0017;
        public static final int lb_playback_controls_fast_forward=0x7f0d0007;
        public static final int lb_playback_controls_high_quality_disable=0x7f0d0016;
        public static final int lb_playback_controls_high_quality_enable=0x7f0d0015;
        public static final int lb_playback_controls_more_actions=0x7f0d000b;
        public static final int lb_playback_controls_pause=0x7f0d0006;
        public static final int lb_playback_controls_play=0x7f0d0005;
        public static final int lb_playback_controls_repeat_all=0x7f0d0011;
        public static final int lb_playback_controls_repeat_none=0x7f0d0010;
        public static final int lb_playback_controls_repeat_one=0x7f0d0012;
        public static final int lb_playback_controls_rewind=0x7f0d0008;
        public static final int lb_playback_controls_shuffle_disable=0x7f0d0014;
        public static final int lb_playback_controls_shuffle_enable=0x7f0d0013;
        public static final int lb_playback_controls_skip_next=0x7f0d0009;
        public static final int lb_playback_controls_skip_previous=0x7f0d000a;
        public static final int lb_playback_controls_thumb_down=0x7f0d000e;
        public static final int lb_playback_controls_thumb_down_outline=0x7f0d000f;
        public static final int lb_playback_controls_thumb_up=0x7f0d000c;
        public static final int lb_playback_controls_thumb_up_outline=0x7f0d000d;
        public static final int lb_search_bar_hint=0x7f0d0001;
        public static final int lb_search_bar_hint_speech=0x7f0d0002;
        public static final int lb_search_bar_hint_with_title=0x7f0d0003;
        public static final int lb_search_bar_hint_with_title_speech=0x7f0d0004;
        public static final int orb_search_action=0x7f0d0000;
        public static final int tb_munion_tip_download_prefix=0x7f0d001a;
        public static final int umeng_common_action_cancel=0x7f0d001f;
        public static final int umeng_common_action_continue=0x7f0d001e;
        public static final int umeng_common_action_info_exist=0x7f0d001b;
        public static final int umeng_common_action_pause=0x7f0d001d;
        public static final int umeng_common_download_failed=0x7f0d0025;
        public static final int umeng_common_download_finish=0x7f0d0026;
        public static final int umeng_common_download_notification_prefix=0x7f0d0020;
        public static final int umeng_common_icon=0x7f0d0029;
        public static final int umeng_common_info_interrupt=0x7f0d001c;
        public static final int umeng_common_network_break_alert=0x7f0d0024;
        public static final int umeng_common_patch_finish=0x7f0d0027;
        public static final int umeng_common_pause_notification_prefix=0x7f0d0021;
        public static final int umeng_common_silent_download_finish=0x7f0d0028;
        public static final int umeng_common_start_download_notification=0x7f0d0022;
        public static final int umeng_common_start_patch_notification=0x7f0d0023;
    }
    public static final class style {
        public static final int Animation_Dialog=0x7f0e0031;
        public static final int AppBaseTheme=0x7f0e0032;
        public static final int DialogWindowTitle=0x7f0e002f;
        public static final int Dialog_Alert=0x7f0e0030;
        public static final int TextAppearance_Leanback=0x7f0e0001;
        public static final int TextAppearance_LeanbackBase=0x7f0e0000;
        public static final int TextAppearance_Leanback_DetailsActionButton=0x7f0e0009;
        public static final int TextAppearance_Leanback_DetailsDescriptionBody=0x7f0e0008;
        public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle=0x7f0e0007;
        public static final int TextAppearance_Leanback_DetailsDescriptionTitle=0x7f0e0006;
        public static final int TextAppearance_Leanback_ErrorMessage=0x7f0e000b;
        public static final int TextAppearance_Leanback_Header=0x7f0e0003;
        public static final int TextAppearance_Leanback_PlaybackControlsTime=0x7f0e000a;
        public static final int TextAppearance_Leanback_Row_Header=0x7f0e0004;
        public static final int TextAppearance_Leanback_Row_HoverCardDescription=0x7f0e001f;
        public static final int TextAppearance_Leanback_Row_HoverCardTitle=0x7f0e001e;
        public static final int TextAppearance_Leanback_SearchTextEdit=0x7f0e0005;
        public static final int TextAppearance_Leanback_Title=0x7f0e0002;
        public static final int Theme_Leanback=0x7f0e002d;
        public static final int Theme_LeanbackBase=0x7f0e002c;
        public static final int Widget_Leanback=0x7f0e000d;
        public static final int Widget_LeanbackBase=0x7f0e000c;
        public static final int Widget_Leanback_BaseCardViewStyle=0x7f0e000e;
        public static final int Widget_Leanback_DetailsActionButtonStyle=0x7f0e0026;
        public static final int Widget_Leanback_DetailsActionButtonStyleBase=0x7f0e0025;
        public static final int Widget_Leanback_DetailsDescriptionBodyStyle=0x7f0e0024;
        public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle=0x7f0e0023;
        public static final int Widget_Leanback_DetailsDescriptionTitleStyle=0x7f0e0022;
        public static final int Widget_Leanback_ErrorMessageStyle=0x7f0e0029;
        public static final int Widget_Leanback_GridItems=0x7f0e0017;
        public static final int Widget_Leanback_GridItems_VerticalGridView=0x7f0e001c;
        public static final int Widget_Leanback_Header=0x7f0e0019;
        public static final int Widget_Leanback_Headers=0x7f0e0014;
        public static final int Widget_Leanback_Headers_VerticalGridView=0x7f0e0018;
        public static final int Widget_Leanback_ImageCardViewStyle=0x7f0e000f;
        public static final int Widget_Leanback_PlaybackControlsActionIconsStyle=0x7f0e002b;
        public static final int Widget_Leanback_PlaybackControlsButtonStyle=0x7f0e0027;
        public static final int Widget_Leanback_PlaybackControlsTimeStyle=0x7f0e0028;
        public static final int Widget_Leanback_Row=0x7f0e0016;
        public static final int Widget_Leanback_Row_Header=0x7f0e001d;
        public static final int Widget_Leanback_Row_HorizontalGridView=0x7f0e001b;
        public static final int Widget_Leanback_Row_HoverCardDescription=0x7f0e0021;
        public static final int Widget_Leanback_Row_HoverCardTitle=0x7f0e0020;
        public static final int Widget_Leanback_Rows=0x7f0e0015;
        public static final int Widget_Leanback_Rows_VerticalGridView=0x7f0e001a;
        public static final int Widget_Leanback_SearchOrbViewStyle=0x7f0e002a;
        public static final int Widget_Leanback_Title=0x7f0e0011;
        public static final int Widget_Leanback_TitleView=0x7f0e0010;
        public static final int Widget_Leanback_Title_Icon=0x7f0e0013;
        public static final int Widget_Leanback_Title_Text=0x7f0e0012;
        public static final int app_theme=0x7f0e002e;
    }
    public static final class styleable {
        public static final int[] CircleImageView={
        /**  Width of the circle's border. 
         */
        0x7f010049,
        /**  Color of the circle's border. 
         */
        0x7f01004a
        };
        public static final int CircleImageView_border_color=1;
        public static final int CircleImageView_border_width=0;
        public static final int[] Header={
        0x0101014f
        };
        public static final int Header_android_text=0;
        public static final int[] LeanbackTheme={
        0x7f010023,
        0x7f010024,
        0x7f010025,
        0x7f010026,
        0x7f010027,
        0x7f010028,
        0x7f010029,
        0x7f01002a,
        0x7f01002b,
        0x7f01002c,
        0x7f01002d,
        0x7f01002e,
        0x7f01002f,
        0x7f010030,
        0x7f010031,
        0x7f010032,
        0x7f010033,
        0x7f010034,
        0x7f010035,
        0x7f010036,
        0x7f010037,
        0x7f010038,
        0x7f010039,
        0x7f01003a,
        0x7f01003b,
        0x7f01003c,
        0x7f01003d,
        0x7f01003e,
        0x7f01003f,
        0x7f010040,
        0x7f010041,
        0x7f010042,
        0x7f010043,
        0x7f010044,
        0x7f010045,
        0x7f010046,
        0x7f010047,
        0x7f010048
        };
        public static final int LeanbackTheme_baseCardViewStyle=17;
        public static final int LeanbackTheme_browsePaddingBottom=3;
        public static final int LeanbackTheme_browsePaddingLeft=0;
        public static final int LeanbackTheme_browsePaddingRight=1;
        public static final int LeanbackTheme_browsePaddingTop=2;
        public static final int LeanbackTheme_browseRowsFadingEdgeLength=6;
        public static final int LeanbackTheme_browseRowsMarginStart=4;
        public static final int LeanbackTheme_browseRowsMarginTop=5;
        public static final int LeanbackTheme_browseTitleIconStyle=8;
        public static final int LeanbackTheme_browseTitleTextStyle=7;
        public static final int LeanbackTheme_browseTitleViewStyle=9;
        public static final int LeanbackTheme_defaultBrandColor=27;
        public static final int LeanbackTheme_defaultSearchBrightColor=29;
        public static final int LeanbackTheme_defaultSearchColor=28;
        public static final int LeanbackTheme_defaultSearchIcon=31;
        public static final int LeanbackTheme_detailsActionButtonStyle=22;
        public static final int LeanbackTheme_detailsDescriptionBodyStyle=21;
        public static final int LeanbackTheme_detailsDescriptionSubtitleStyle=20;
        public static final int LeanbackTheme_detailsDescriptionTitleStyle=19;
        public static final int LeanbackTheme_errorMessageStyle=26;
        public static final int LeanbackTheme_headerStyle=11;
        public static final int LeanbackTheme_headersVerticalGridStyle=10;
        public static final int LeanbackTheme_imageCardViewStyle=18;
        public static final int LeanbackTheme_itemsVerticalGridStyle=25;
        public static final int LeanbackTheme_overlayDimActiveLevel=36;
        public static final int LeanbackTheme_overlayDimDimmedLevel=37;
        public static final int LeanbackTheme_overlayDimMaskColor=35;
        public static final int LeanbackTheme_playbackControlsActionIcons=34;
        public static final int LeanbackTheme_playbackControlsButtonStyle=23;
        public static final int LeanbackTheme_playbackControlsIconHighlightColor=33;
        public static final int LeanbackTheme_playbackControlsTimeStyle=24;
        public static final int LeanbackTheme_playbackProgressPrimaryColor=32;
        public static final int LeanbackTheme_rowHeaderStyle=14;
        public static final int LeanbackTheme_rowHorizontalGridStyle=13;
        public static final int LeanbackTheme_rowHoverCardDescriptionStyle=16;
        public static final int LeanbackTheme_rowHoverCardTitleStyle=15;
        public static final int LeanbackTheme_rowsVerticalGridStyle=12;
        public static final int LeanbackTheme_searchOrbViewStyle=30;
        /**  BaseCardView 
         */
        public static final int[] lbBaseCardView={
        0x7f010008,
        0x7f010009,
        0x7f01000a,
        0x7f01000b,
        0x7f01000c,
        0x7f01000d
        };
        public static final int[] lbBaseCardView_Layout={
        0x7f01000e
        };
        public static final int lbBaseCardView_Layout_layout_viewType=0;
        public static final int lbBaseCardView_activatedAnimationDuration=5;
        public static final int lbBaseCardView_cardType=0;
        public static final int lbBaseCardView_extraVisibility=2;
        public static final int lbBaseCardView_infoVisibility=1;
        public static final int lbBaseCardView_selectedAnimationDelay=3;
        public static final int lbBaseCardView_selectedAnimationDuration=4;
        public static final int[] lbBaseGridView={
        0x010100af,
        0x7f010000,
        0x7f010001,
        0x7f010002,
        0x7f010003
        };
        public static final int lbBaseGridView_android_gravity=0;
        public static final int lbBaseGridView_focusOutEnd=2;
        public static final int lbBaseGridView_focusOutFront=1;
        public static final int lbBaseGridView_horizontalMargin=3;
        public static final int lbBaseGridView_verticalMargin=4;
        public static final int[] lbHorizontalGridView={
        0x7f010004,
        0x7f010005
        };
        public static final int lbHorizontalGridView_numberOfRows=1;
        public static final int lbHorizontalGridView_rowHeight=0;
        public static final int[] lbImageCardView={
        0x7f01000f
        };
        public static final int lbImageCardView_infoAreaBackground=0;
        public static final int[] lbPlaybackControlsActionIcons={
        0x7f010014,
        0x7f010015,
        0x7f010016,
        0x7f010017,
        0x7f010018,
        0x7f010019,
        0x7f01001a,
        0x7f01001b,
        0x7f01001c,
        0x7f01001d,
        0x7f01001e,
        0x7f01001f,
        0x7f010020,
        0x7f010021,
        0x7f010022
        };
        public static final int lbPlaybackControlsActionIcons_closed_captioning=14;
        public static final int lbPlaybackControlsActionIcons_fast_forward=2;
        public static final int lbPlaybackControlsActionIcons_high_quality=13;
        public static final int lbPlaybackControlsActionIcons_pause=1;
        public static final int lbPlaybackControlsActionIcons_play=0;
        public static final int lbPlaybackControlsActionIcons_repeat=10;
        public static final int lbPlaybackControlsActionIcons_repeat_one=11;
        public static final int lbPlaybackControlsActionIcons_rewind=3;
        public static final int lbPlaybackControlsActionIcons_shuffle=12;
        public static final int lbPlaybackControlsActionIcons_skip_next=4;
        public static final int lbPlaybackControlsActionIcons_skip_previous=5;
        public static final int lbPlaybackControlsActionIcons_thumb_down=9;
        public static final int lbPlaybackControlsActionIcons_thumb_down_outline=8;
        public static final int lbPlaybackControlsActionIcons_thumb_up=7;
        public static final int lbPlaybackControlsActionIcons_thumb_up_outline=6;
        public static final int[] lbSearchOrbView={
        0x7f010010,
        0x7f010011,
        0x7f010012,
        0x7f010013
        };
        public static final int lbSearchOrbView_searchOrbBrightColor=3;
        public static final int lbSearchOrbView_searchOrbColor=2;
        public static final int lbSearchOrbView_searchOrbIcon=0;
        public static final int lbSearchOrbView_searchOrbIconColor=1;
        public static final int[] lbVerticalGridView={
        0x7f010006,
        0x7f010007
        };
        public static final int lbVerticalGridView_columnWidth=0;
        public static final int lbVerticalGridView_numberOfColumns=1;
    }
    public static final class transition {
        public static final int lb_enter_transition=0x7f060000;
        public static final int lb_return_transition=0x7f060001;
        /**  Shared Element transitions 
         */
        public static final int lb_shared_element_enter_transition=0x7f060002;
        public static final int lb_shared_element_return_transition=0x7f060003;
    }
}
