package com.linecorp.LGTHREEJP;

public final class R {

    public static final class styleable {
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int com_facebook_like_view_auxiliary_view_position = 3;
        public static final int com_facebook_like_view_foreground_color = 0;
        public static final int com_facebook_like_view_horizontal_alignment = 4;
        public static final int com_facebook_like_view_object_id = 1;
        public static final int com_facebook_like_view_style = 2;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int[] com_facebook_friend_picker_fragment = {R.attr.multi_select};
        public static final int[] com_facebook_like_view = {R.attr.foreground_color, R.attr.object_id, R.attr.style, R.attr.auxiliary_view_position, R.attr.horizontal_alignment};
        public static final int[] com_facebook_login_view = {R.attr.confirm_logout, R.attr.fetch_user_info, R.attr.login_text, R.attr.logout_text};
        public static final int[] com_facebook_picker_fragment = {R.attr.show_pictures, R.attr.extra_fields, R.attr.show_title_bar, R.attr.title_text, R.attr.done_button_text, R.attr.title_bar_background, R.attr.done_button_background};
        public static final int[] com_facebook_place_picker_fragment = {R.attr.radius_in_meters, R.attr.results_limit, R.attr.search_text, R.attr.show_search_box};
        public static final int[] com_facebook_profile_picture_view = {R.attr.preset_size, R.attr.is_cropped};
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361795;
        public static final int AppTheme = 2131361796;
        public static final int com_facebook_loginview_default_style = 2131361792;
        public static final int com_facebook_loginview_silver_style = 2131361793;
        public static final int tooltip_bubble_text = 2131361794;
    }

    public static final class string {
        public static final int app_name = 2131296285;
        public static final int app_name_jp = 2131296287;
        public static final int app_name_tw = 2131296286;
        public static final int auth_line_button_cancel = 2131296302;
        public static final int auth_line_button_close = 2131296303;
        public static final int auth_line_button_ok = 2131296301;
        public static final int auth_line_game_terms_allow = 2131296299;
        public static final int auth_line_game_terms_cancel = 2131296300;
        public static final int auth_line_game_terms_loading = 2131296298;
        public static final int auth_line_game_terms_reload = 2131296297;
        public static final int auth_line_game_terms_title = 2131296296;
        public static final int auth_line_guest_connect = 2131296291;
        public static final int auth_line_guest_message_1 = 2131296292;
        public static final int auth_line_guest_message_2 = 2131296293;
        public static final int auth_line_lead_message_1 = 2131296294;
        public static final int auth_line_lead_message_2 = 2131296295;
        public static final int auth_line_line_connect = 2131296290;
        public static final int com_facebook_choose_friends = 2131296273;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131296256;
        public static final int com_facebook_image_download_unknown_error = 2131296284;
        public static final int com_facebook_internet_permission_error_message = 2131296277;
        public static final int com_facebook_internet_permission_error_title = 2131296276;
        public static final int com_facebook_like_button_liked = 2131296258;
        public static final int com_facebook_like_button_not_liked = 2131296257;
        public static final int com_facebook_loading = 2131296275;
        public static final int com_facebook_loginview_cancel_action = 2131296264;
        public static final int com_facebook_loginview_log_in_button = 2131296260;
        public static final int com_facebook_loginview_log_out_action = 2131296263;
        public static final int com_facebook_loginview_log_out_button = 2131296259;
        public static final int com_facebook_loginview_logged_in_as = 2131296261;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131296262;
        public static final int com_facebook_logo_content_description = 2131296265;
        public static final int com_facebook_nearby = 2131296274;
        public static final int com_facebook_picker_done_button_text = 2131296272;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131296270;
        public static final int com_facebook_placepicker_subtitle_format = 2131296269;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131296271;
        public static final int com_facebook_requesterror_password_changed = 2131296280;
        public static final int com_facebook_requesterror_permissions = 2131296282;
        public static final int com_facebook_requesterror_reconnect = 2131296281;
        public static final int com_facebook_requesterror_relogin = 2131296279;
        public static final int com_facebook_requesterror_web_login = 2131296278;
        public static final int com_facebook_tooltip_default = 2131296283;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131296266;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131296267;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131296268;
        public static final int facebook_app_id = 2131296304;
        public static final int isFirstLogin = 2131296288;
        public static final int lastLoginType = 2131296289;
        public static final int litmus_agree_message = 2131296306;
        public static final int litmus_agree_permit = 2131296307;
        public static final int litmus_agree_refuse = 2131296308;
        public static final int litmus_confirm = 2131296309;
        public static final int litmus_detected_cheating = 2131296305;
    }

    public static final class raw {
        public static final int op = 2131034112;
    }

    public static final class layout {
        public static final int activity_cocos2dx_video = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_splash_gumi = 2130903042;
        public static final int activity_splash_line = 2130903043;
        public static final int com_facebook_friendpickerfragment = 2130903044;
        public static final int com_facebook_login_activity_layout = 2130903045;
        public static final int com_facebook_picker_activity_circle_row = 2130903046;
        public static final int com_facebook_picker_checkbox = 2130903047;
        public static final int com_facebook_picker_image = 2130903048;
        public static final int com_facebook_picker_list_row = 2130903049;
        public static final int com_facebook_picker_list_section_header = 2130903050;
        public static final int com_facebook_picker_search_box = 2130903051;
        public static final int com_facebook_picker_title_bar = 2130903052;
        public static final int com_facebook_picker_title_bar_stub = 2130903053;
        public static final int com_facebook_placepickerfragment = 2130903054;
        public static final int com_facebook_placepickerfragment_list_row = 2130903055;
        public static final int com_facebook_search_bar_layout = 2130903056;
        public static final int com_facebook_tooltip_bubble = 2130903057;
        public static final int com_facebook_usersettingsfragment = 2130903058;
        public static final int line_game_leadlinelogin_view_land = 2130903059;
        public static final int line_game_leadlinelogin_view_port = 2130903060;
        public static final int line_game_terms = 2130903061;
        public static final int line_game_welcome_view_land = 2130903062;
        public static final int line_game_welcome_view_port = 2130903063;
        public static final int video_activity = 2130903064;
    }

    public static final class id {
        public static final int auth_line_game_terms_bottom = 2131099719;
        public static final int auth_line_game_terms_content = 2131099722;
        public static final int auth_line_game_terms_progressbar = 2131099724;
        public static final int auth_line_game_terms_topbar = 2131099718;
        public static final int auth_line_game_terms_webview = 2131099723;
        public static final int auth_line_lead_center = 2131099714;
        public static final int auth_line_lead_topbar = 2131099713;
        public static final int bottom = 2131099654;
        public static final int box_count = 2131099653;
        public static final int button = 2131099652;
        public static final int buttonApiCall = 2131099667;
        public static final int buttonStartGame = 2131099668;
        public static final int center = 2131099657;
        public static final int com_facebook_body_frame = 2131099705;
        public static final int com_facebook_button_xout = 2131099707;
        public static final int com_facebook_login_activity_progress_bar = 2131099689;
        public static final int com_facebook_picker_activity_circle = 2131099688;
        public static final int com_facebook_picker_checkbox = 2131099691;
        public static final int com_facebook_picker_checkbox_stub = 2131099695;
        public static final int com_facebook_picker_divider = 2131099699;
        public static final int com_facebook_picker_done_button = 2131099698;
        public static final int com_facebook_picker_image = 2131099692;
        public static final int com_facebook_picker_list_section_header = 2131099696;
        public static final int com_facebook_picker_list_view = 2131099687;
        public static final int com_facebook_picker_profile_pic_stub = 2131099693;
        public static final int com_facebook_picker_row_activity_circle = 2131099690;
        public static final int com_facebook_picker_search_text = 2131099704;
        public static final int com_facebook_picker_title = 2131099694;
        public static final int com_facebook_picker_title_bar = 2131099701;
        public static final int com_facebook_picker_title_bar_stub = 2131099700;
        public static final int com_facebook_picker_top_bar = 2131099697;
        public static final int com_facebook_search_bar_view = 2131099703;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131099709;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131099708;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131099706;
        public static final int com_facebook_usersettingsfragment_login_button = 2131099712;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131099710;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131099711;
        public static final int editTextCount = 2131099675;
        public static final int editTextFactor = 2131099671;
        public static final int editTextNewScore = 2131099677;
        public static final int editTextStartIndex = 2131099673;
        public static final int guestAuthCheck = 2131099729;
        public static final int guestAuthCheckView = 2131099727;
        public static final int imageView_li_login_img = 2131099717;
        public static final int imageView_li_login_img_w = 2131099715;
        public static final int imageView_line_game_welcome_bg_port = 2131099728;
        public static final int imageView_line_welcome_bg_land = 2131099725;
        public static final int imgLogo = 2131099686;
        public static final int inline = 2131099655;
        public static final int large = 2131099650;
        public static final int layout3 = 2131099663;
        public static final int layout4 = 2131099666;
        public static final int layoutChannelGW = 2131099678;
        public static final int layoutPresent = 2131099680;
        public static final int layoutRanking = 2131099669;
        public static final int layout_videoscreen = 2131099730;
        public static final int left = 2131099658;
        public static final int lineAuthCheck = 2131099716;
        public static final int lineAuthCheckView = 2131099726;
        public static final int network = 2131099684;
        public static final int normal = 2131099649;
        public static final int picker_subtitle = 2131099702;
        public static final int rankingCount = 2131099674;
        public static final int rankingFactor = 2131099670;
        public static final int rankingNewScore = 2131099676;
        public static final int rankingStartIndex = 2131099672;
        public static final int relative = 2131099660;
        public static final int result_message = 2131099685;
        public static final int right = 2131099659;
        public static final int scrollView1 = 2131099683;
        public static final int small = 2131099648;
        public static final int spinner1 = 2131099664;
        public static final int spinner2 = 2131099665;
        public static final int spinnerContentIdList = 2131099681;
        public static final int spinnerFriendsList = 2131099679;
        public static final int spinnerReceivedPresentList = 2131099682;
        public static final int standard = 2131099651;
        public static final int termAgree = 2131099721;
        public static final int termDisagree = 2131099720;
        public static final int textView3 = 2131099662;
        public static final int top = 2131099656;
        public static final int videoPlayer = 2131099661;
        public static final int video_view = 2131099731;
    }

    public static final class drawable {
        public static final int auth_line_guest_play_terms_bottom_line = 2130837504;
        public static final int auth_line_guest_play_terms_button_allow = 2130837505;
        public static final int auth_line_guest_play_terms_button_cancel = 2130837506;
        public static final int auth_line_guest_play_terms_navbar_bg = 2130837507;
        public static final int auth_line_welcome_bg_land = 2130837508;
        public static final int auth_line_welcome_bg_port = 2130837509;
        public static final int com_facebook_button_blue = 2130837510;
        public static final int com_facebook_button_blue_focused = 2130837511;
        public static final int com_facebook_button_blue_normal = 2130837512;
        public static final int com_facebook_button_blue_pressed = 2130837513;
        public static final int com_facebook_button_check = 2130837514;
        public static final int com_facebook_button_check_off = 2130837515;
        public static final int com_facebook_button_check_on = 2130837516;
        public static final int com_facebook_button_grey_focused = 2130837517;
        public static final int com_facebook_button_grey_normal = 2130837518;
        public static final int com_facebook_button_grey_pressed = 2130837519;
        public static final int com_facebook_button_like = 2130837520;
        public static final int com_facebook_button_like_background = 2130837521;
        public static final int com_facebook_button_like_background_selected = 2130837522;
        public static final int com_facebook_button_like_icon = 2130837523;
        public static final int com_facebook_button_like_icon_selected = 2130837524;
        public static final int com_facebook_button_like_pressed = 2130837525;
        public static final int com_facebook_button_like_selected = 2130837526;
        public static final int com_facebook_close = 2130837527;
        public static final int com_facebook_inverse_icon = 2130837528;
        public static final int com_facebook_list_divider = 2130837529;
        public static final int com_facebook_list_section_header_background = 2130837530;
        public static final int com_facebook_loginbutton_silver = 2130837531;
        public static final int com_facebook_logo = 2130837532;
        public static final int com_facebook_picker_item_background = 2130837533;
        public static final int com_facebook_picker_list_focused = 2130837534;
        public static final int com_facebook_picker_list_longpressed = 2130837535;
        public static final int com_facebook_picker_list_pressed = 2130837536;
        public static final int com_facebook_picker_list_selector = 2130837537;
        public static final int com_facebook_picker_list_selector_background_transition = 2130837538;
        public static final int com_facebook_picker_list_selector_disabled = 2130837539;
        public static final int com_facebook_picker_magnifier = 2130837540;
        public static final int com_facebook_picker_top_button = 2130837541;
        public static final int com_facebook_place_default_icon = 2130837542;
        public static final int com_facebook_profile_default_icon = 2130837543;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837544;
        public static final int com_facebook_profile_picture_blank_square = 2130837545;
        public static final int com_facebook_tooltip_black_background = 2130837546;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837547;
        public static final int com_facebook_tooltip_black_topnub = 2130837548;
        public static final int com_facebook_tooltip_black_xout = 2130837549;
        public static final int com_facebook_tooltip_blue_background = 2130837550;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837551;
        public static final int com_facebook_tooltip_blue_topnub = 2130837552;
        public static final int com_facebook_tooltip_blue_xout = 2130837553;
        public static final int com_facebook_top_background = 2130837554;
        public static final int com_facebook_top_button = 2130837555;
        public static final int com_facebook_usersettingsfragment_background_gradient = 2130837556;
        public static final int down_fill = 2130837557;
        public static final int ic_launcher = 2130837558;
        public static final int ic_stat = 2130837559;
        public static final int lead_line_btn_small_normal = 2130837560;
        public static final int lead_line_btn_small_pressed = 2130837561;
        public static final int li_login_img = 2130837562;
        public static final int li_login_img_w = 2130837563;
        public static final int login_btn_guest = 2130837564;
        public static final int login_btn_icon_line = 2130837565;
        public static final int login_btn_login_line_01g = 2130837566;
        public static final int logo_gumi = 2130837567;
        public static final int logo_line = 2130837568;
        public static final int top_fill = 2130837569;
        public static final int com_facebook_picker_default_separator_color = 2130837570;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165213;
        public static final int activity_vertical_margin = 2131165214;
        public static final int com_facebook_likeboxcountview_border_radius = 2131165205;
        public static final int com_facebook_likeboxcountview_border_width = 2131165206;
        public static final int com_facebook_likeboxcountview_caret_height = 2131165204;
        public static final int com_facebook_likeboxcountview_caret_width = 2131165203;
        public static final int com_facebook_likeboxcountview_text_padding = 2131165208;
        public static final int com_facebook_likeboxcountview_text_size = 2131165207;
        public static final int com_facebook_likebutton_compound_drawable_padding = 2131165201;
        public static final int com_facebook_likebutton_padding_bottom = 2131165200;
        public static final int com_facebook_likebutton_padding_left = 2131165197;
        public static final int com_facebook_likebutton_padding_right = 2131165198;
        public static final int com_facebook_likebutton_padding_top = 2131165199;
        public static final int com_facebook_likebutton_text_size = 2131165202;
        public static final int com_facebook_likeview_edge_padding = 2131165195;
        public static final int com_facebook_likeview_internal_padding = 2131165196;
        public static final int com_facebook_likeview_text_size = 2131165194;
        public static final int com_facebook_loginview_compound_drawable_padding = 2131165192;
        public static final int com_facebook_loginview_padding_bottom = 2131165191;
        public static final int com_facebook_loginview_padding_left = 2131165188;
        public static final int com_facebook_loginview_padding_right = 2131165189;
        public static final int com_facebook_loginview_padding_top = 2131165190;
        public static final int com_facebook_loginview_text_size = 2131165193;
        public static final int com_facebook_picker_divider_width = 2131165185;
        public static final int com_facebook_picker_place_image_size = 2131165184;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131165211;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131165210;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131165209;
        public static final int com_facebook_tooltip_horizontal_padding = 2131165212;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131165187;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131165186;
    }

    public static final class color {
        public static final int auth_line_game_terms_allow_button_text_shadow = 2131230734;
        public static final int auth_line_game_terms_bottom = 2131230732;
        public static final int auth_line_game_terms_button_text = 2131230733;
        public static final int auth_line_game_terms_cancel_button_text_shadow = 2131230735;
        public static final int auth_line_game_terms_topbar_text = 2131230731;
        public static final int auth_line_game_welcome_background_land = 2131230740;
        public static final int auth_line_game_welcome_background_port = 2131230739;
        public static final int auth_line_game_welcome_guest_connect_button_shadow = 2131230744;
        public static final int auth_line_game_welcome_guest_connect_button_text = 2131230743;
        public static final int auth_line_game_welcome_line_connect_button_shadow = 2131230742;
        public static final int auth_line_game_welcome_line_connect_button_text = 2131230741;
        public static final int auth_line_lead_message_1 = 2131230745;
        public static final int auth_line_lead_message_2 = 2131230746;
        public static final int black = 2131230738;
        public static final int com_facebook_blue = 2131230722;
        public static final int com_facebook_likeboxcountview_border_color = 2131230729;
        public static final int com_facebook_likeboxcountview_text_color = 2131230730;
        public static final int com_facebook_likebutton_text_color = 2131230728;
        public static final int com_facebook_likeview_text_color = 2131230727;
        public static final int com_facebook_loginview_text_color = 2131230726;
        public static final int com_facebook_picker_search_bar_background = 2131230720;
        public static final int com_facebook_picker_search_bar_text = 2131230721;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230724;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230723;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230725;
        public static final int gray = 2131230737;
        public static final int white = 2131230736;
    }

    public static final class attr {
        public static final int auxiliary_view_position = 2130771989;
        public static final int confirm_logout = 2130771980;
        public static final int done_button_background = 2130771974;
        public static final int done_button_text = 2130771972;
        public static final int extra_fields = 2130771969;
        public static final int fetch_user_info = 2130771981;
        public static final int foreground_color = 2130771986;
        public static final int horizontal_alignment = 2130771990;
        public static final int is_cropped = 2130771985;
        public static final int login_text = 2130771982;
        public static final int logout_text = 2130771983;
        public static final int multi_select = 2130771975;
        public static final int object_id = 2130771987;
        public static final int preset_size = 2130771984;
        public static final int radius_in_meters = 2130771976;
        public static final int results_limit = 2130771977;
        public static final int search_text = 2130771978;
        public static final int show_pictures = 2130771968;
        public static final int show_search_box = 2130771979;
        public static final int show_title_bar = 2130771970;
        public static final int style = 2130771988;
        public static final int title_bar_background = 2130771973;
        public static final int title_text = 2130771971;
    }

    public static final class array {
        public static final int apiAuthAdapter = 2131427331;
        public static final int apiBilling = 2131427334;
        public static final int apiChannelGW = 2131427332;
        public static final int apiGroup = 2131427328;
        public static final int apiLan = 2131427330;
        public static final int apiLitmus = 2131427336;
        public static final int apiLogin = 2131427329;
        public static final int apiNelo = 2131427335;
        public static final int apiNpush = 2131427337;
        public static final int apiPresent = 2131427338;
        public static final int apiRanking = 2131427333;
    }

    public static final class anim {
        public static final int fade_in = 2130968576;
        public static final int fade_out = 2130968577;
    }
}
