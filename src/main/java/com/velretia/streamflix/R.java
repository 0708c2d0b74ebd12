package com.velretia.streamflix;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in=0x7f01001c;

    public static int fade_out=0x7f01001d;

    public static int zoom_in=0x7f010034;

    public static int zoom_out=0x7f010035;
  }

  public static final class animator {
    private animator() {}

    public static int item_season_tv_zoom=0x7f02000b;
  }

  public static final class array {
    private array() {}

    public static int animeonlineninja_preferred_server_entries=0x7f030000;

    public static int animeonlineninja_preferred_server_values=0x7f030001;

    public static int doh_provider_names=0x7f030002;

    public static int doh_provider_urls=0x7f030003;

    public static int genres=0x7f030005;

    public static int parental_control_age_entries=0x7f030006;

    public static int parental_control_age_values=0x7f030007;

    public static int theme_names=0x7f030008;

    public static int theme_values=0x7f030009;

    public static int tmdb_home_categories_default=0x7f03000a;

    public static int tmdb_home_categories_entries=0x7f03000b;

    public static int tmdb_home_categories_values=0x7f03000c;

    public static int trailer_player_names=0x7f03000d;

    public static int trailer_player_values=0x7f03000e;
  }

  public static final class attr {
    private attr() {}

    public static int app_background_color=0x7f040043;

    public static int category_swiper_gradient_drawable=0x7f0400d5;

    public static int home_gradient_drawable=0x7f0402fd;

    public static int movie_banner_gradient_drawable=0x7f04045e;

    public static int tv_show_banner_gradient_drawable=0x7f0406a0;
  }

  public static final class color {
    private color() {}

    public static int app_background=0x7f06001d;

    public static int black=0x7f060022;

    public static int favorite_selected=0x7f06006d;

    public static int favorites_action_text_tv=0x7f06006e;

    public static int ic_banner_background=0x7f060073;

    public static int ic_launcher_background=0x7f060074;

    public static int nav_item_app=0x7f0603ea;

    public static int option_text=0x7f0603ef;

    public static int setting_text=0x7f0603ff;

    public static int white=0x7f060408;
  }

  public static final class dimen {
    private dimen() {}

    public static int genre_spacing=0x7f0700ba;

    public static int home_spacing=0x7f0700c2;

    public static int movies_spacing=0x7f070455;

    public static int providers_spacing=0x7f070536;

    public static int search_spacing=0x7f070537;

    public static int season_episodes_spacing=0x7f070538;

    public static int tv_shows_spacing=0x7f070542;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_btn_exoplayer_tv=0x7f080079;

    public static int bg_button_mobile=0x7f08007a;

    public static int bg_button_profile_tv=0x7f08007b;

    public static int bg_button_read_more=0x7f08007c;

    public static int bg_button_secondary_mobile=0x7f08007d;

    public static int bg_button_tv=0x7f08007e;

    public static int bg_dialog_show_options_mobile=0x7f08007f;

    public static int bg_dot_indicator=0x7f080080;

    public static int bg_favorites_action_tv=0x7f080081;

    public static int bg_home_fragment_mobile=0x7f080082;

    public static int bg_home_fragment_tv=0x7f080083;

    public static int bg_home_gradient_amoled=0x7f080084;

    public static int bg_home_gradient_crimson=0x7f080085;

    public static int bg_home_gradient_default=0x7f080086;

    public static int bg_home_gradient_emerald=0x7f080087;

    public static int bg_home_gradient_forest=0x7f080088;

    public static int bg_home_gradient_neon=0x7f080089;

    public static int bg_home_gradient_nord=0x7f08008a;

    public static int bg_home_gradient_steel=0x7f08008b;

    public static int bg_home_gradient_sunset=0x7f08008c;

    public static int bg_home_gradient_violet=0x7f08008d;

    public static int bg_item_episode_image_tv=0x7f08008e;

    public static int bg_item_genre=0x7f08008f;

    public static int bg_item_movie_tv=0x7f080090;

    public static int bg_item_option=0x7f080091;

    public static int bg_item_people_image=0x7f080092;

    public static int bg_item_season_image=0x7f080093;

    public static int bg_item_setting=0x7f080094;

    public static int bg_item_setting_color=0x7f080095;

    public static int bg_item_tv_show_tv=0x7f080096;

    public static int bg_movie_banner_gradient=0x7f080098;

    public static int bg_movie_banner_gradient_amoled=0x7f080099;

    public static int bg_movie_banner_gradient_crimson=0x7f08009a;

    public static int bg_movie_banner_gradient_default=0x7f08009b;

    public static int bg_movie_banner_gradient_emerald=0x7f08009c;

    public static int bg_movie_banner_gradient_forest=0x7f08009d;

    public static int bg_movie_banner_gradient_neon=0x7f08009e;

    public static int bg_movie_banner_gradient_nord=0x7f08009f;

    public static int bg_movie_banner_gradient_steel=0x7f0800a0;

    public static int bg_movie_banner_gradient_sunset=0x7f0800a1;

    public static int bg_movie_banner_gradient_violet=0x7f0800a2;

    public static int bg_next_episode_action=0x7f0800a3;

    public static int bg_next_episode_dismiss=0x7f0800a4;

    public static int bg_next_episode_overlay=0x7f0800a5;

    public static int bg_profile_card=0x7f0800a6;

    public static int bg_profile_header_tv=0x7f0800a7;

    public static int bg_provider_logo_home_mobile=0x7f0800a8;

    public static int bg_search_edittext=0x7f0800a9;

    public static int bg_settings_row_mobile=0x7f0800aa;

    public static int bg_settings_row_tv=0x7f0800ab;

    public static int bg_skip_intro_button=0x7f0800ac;

    public static int bg_skip_intro_button_focused=0x7f0800ad;

    public static int bg_splash_screen=0x7f0800ae;

    public static int bg_splash_screen_amoled=0x7f0800af;

    public static int bg_splash_screen_crimson=0x7f0800b0;

    public static int bg_splash_screen_emerald=0x7f0800b1;

    public static int bg_splash_screen_forest=0x7f0800b2;

    public static int bg_splash_screen_neon=0x7f0800b3;

    public static int bg_splash_screen_nord=0x7f0800b4;

    public static int bg_splash_screen_steel=0x7f0800b5;

    public static int bg_splash_screen_sunset=0x7f0800b6;

    public static int bg_splash_screen_violet=0x7f0800b7;

    public static int bg_tv_default=0x7f0800b8;

    public static int bg_tv_show_banner_gradient=0x7f0800b9;

    public static int bg_tv_show_banner_gradient_amoled=0x7f0800ba;

    public static int bg_tv_show_banner_gradient_crimson=0x7f0800bb;

    public static int bg_tv_show_banner_gradient_default=0x7f0800bc;

    public static int bg_tv_show_banner_gradient_emerald=0x7f0800bd;

    public static int bg_tv_show_banner_gradient_forest=0x7f0800be;

    public static int bg_tv_show_banner_gradient_neon=0x7f0800bf;

    public static int bg_tv_show_banner_gradient_nord=0x7f0800c0;

    public static int bg_tv_show_banner_gradient_steel=0x7f0800c1;

    public static int bg_tv_show_banner_gradient_sunset=0x7f0800c2;

    public static int bg_tv_show_banner_gradient_violet=0x7f0800c3;

    public static int btn_profile_outline=0x7f0800c8;

    public static int color_button_text=0x7f0800cd;

    public static int exo_styled_controls_aspect_ratio=0x7f08010c;

    public static int exo_styled_controls_external_player=0x7f08010f;

    public static int exo_styled_controls_fastforward=0x7f080110;

    public static int exo_styled_controls_lock=0x7f080113;

    public static int exo_styled_controls_pause=0x7f080117;

    public static int exo_styled_controls_picture_in_picture=0x7f080118;

    public static int exo_styled_controls_play=0x7f080119;

    public static int exo_styled_controls_rewind=0x7f08011e;

    public static int exo_styled_controls_settings=0x7f08011f;

    public static int exo_styled_controls_unlock=0x7f080127;

    public static int fg_category_swiper_amoled=0x7f080129;

    public static int fg_category_swiper_crimson=0x7f08012a;

    public static int fg_category_swiper_default=0x7f08012b;

    public static int fg_category_swiper_emerald=0x7f08012c;

    public static int fg_category_swiper_forest=0x7f08012d;

    public static int fg_category_swiper_mobile=0x7f08012e;

    public static int fg_category_swiper_neon=0x7f08012f;

    public static int fg_category_swiper_nord=0x7f080130;

    public static int fg_category_swiper_steel=0x7f080131;

    public static int fg_category_swiper_sunset=0x7f080132;

    public static int fg_category_swiper_violet=0x7f080133;

    public static int fg_item_episode_image_tv=0x7f080134;

    public static int fg_item_genre_tv=0x7f080135;

    public static int fg_item_people_image_tv=0x7f080136;

    public static int fg_item_provider_image_tv=0x7f080137;

    public static int fg_item_season_image_tv=0x7f080138;

    public static int fg_navigation_header_icon_tv=0x7f080139;

    public static int glide_fallback_cover=0x7f08013a;

    public static int ic_brightness=0x7f08013d;

    public static int ic_favorite_badge=0x7f080148;

    public static int ic_favorite_disable=0x7f080149;

    public static int ic_favorite_enable=0x7f08014a;

    public static int ic_handlebar=0x7f08014b;

    public static int ic_menu_home=0x7f080150;

    public static int ic_menu_movie=0x7f080151;

    public static int ic_menu_search=0x7f080152;

    public static int ic_menu_settings=0x7f080153;

    public static int ic_menu_tv=0x7f080154;

    public static int ic_mic=0x7f080155;

    public static int ic_next=0x7f08015b;

    public static int ic_person_placeholder=0x7f08015c;

    public static int ic_player_back=0x7f08015d;

    public static int ic_player_setting_arrow_right=0x7f08015e;

    public static int ic_player_setting_check=0x7f08015f;

    public static int ic_player_settings_audio=0x7f080160;

    public static int ic_player_settings_back=0x7f080161;

    public static int ic_player_settings_close=0x7f080162;

    public static int ic_player_settings_extra_buffer=0x7f080163;

    public static int ic_player_settings_gestures=0x7f080164;

    public static int ic_player_settings_playback_speed=0x7f080165;

    public static int ic_player_settings_quality=0x7f080166;

    public static int ic_player_settings_servers=0x7f080167;

    public static int ic_player_settings_subtitle_off=0x7f080168;

    public static int ic_player_settings_subtitle_on=0x7f080169;

    public static int ic_previous=0x7f08016a;

    public static int ic_provider_default_logo=0x7f08016b;

    public static int ic_providers_language=0x7f08016c;

    public static int ic_refresh=0x7f08016d;

    public static int ic_reorder_white=0x7f08016e;

    public static int ic_search=0x7f08016f;

    public static int ic_search_clear=0x7f080171;

    public static int ic_search_white=0x7f080172;

    public static int ic_settings_about=0x7f080173;

    public static int ic_settings_close=0x7f080174;

    public static int ic_settings_help=0x7f080175;

    public static int ic_sort=0x7f080176;

    public static int ic_star=0x7f080177;

    public static int ic_switch_off=0x7f080178;

    public static int ic_switch_on=0x7f080179;

    public static int ic_telegram=0x7f08017a;

    public static int ic_update_arrow_right=0x7f08017b;

    public static int ic_watched=0x7f08017c;

    public static int selector_skip_intro_button=0x7f080246;
  }

  public static final class id {
    private id() {}

    public static int action_favorites_to_movie=0x7f0b0045;

    public static int action_favorites_to_tv_show=0x7f0b0046;

    public static int action_genre_to_movie=0x7f0b004a;

    public static int action_genre_to_tv_show=0x7f0b004b;

    public static int action_global_movie=0x7f0b004c;

    public static int action_global_player=0x7f0b004d;

    public static int action_global_profiles=0x7f0b004e;

    public static int action_global_providers=0x7f0b004f;

    public static int action_global_tv_show=0x7f0b0050;

    public static int action_home_to_movie=0x7f0b0051;

    public static int action_home_to_tv_show=0x7f0b0052;

    public static int action_movie_to_movie=0x7f0b0059;

    public static int action_movie_to_people=0x7f0b005a;

    public static int action_movie_to_player=0x7f0b005b;

    public static int action_movie_to_tv_show=0x7f0b005c;

    public static int action_movies_to_movie=0x7f0b005d;

    public static int action_people_to_movie=0x7f0b005e;

    public static int action_people_to_tv_show=0x7f0b005f;

    public static int action_playerMobileFragment_self=0x7f0b0060;

    public static int action_playerTvFragment_self=0x7f0b0061;

    public static int action_profiles_to_providers=0x7f0b0062;

    public static int action_providers_to_home=0x7f0b0063;

    public static int action_search_to_genre=0x7f0b0064;

    public static int action_search_to_movie=0x7f0b0065;

    public static int action_search_to_tv_show=0x7f0b0066;

    public static int action_season_to_player=0x7f0b0067;

    public static int action_settings_to_settings_about=0x7f0b0068;

    public static int action_tv_show_to_movie=0x7f0b006a;

    public static int action_tv_show_to_people=0x7f0b006b;

    public static int action_tv_show_to_player=0x7f0b006c;

    public static int action_tv_show_to_season=0x7f0b006d;

    public static int action_tv_show_to_tv_show=0x7f0b006e;

    public static int action_tv_shows_to_tv_show=0x7f0b006f;

    public static int b_people_birthday=0x7f0b008a;

    public static int b_people_deathday=0x7f0b008b;

    public static int barrier1=0x7f0b0094;

    public static int barrier2=0x7f0b0095;

    public static int bnv_main=0x7f0b009c;

    public static int btn_add_profile=0x7f0b00b1;

    public static int btn_app_layout_apply=0x7f0b00b2;

    public static int btn_custom_next=0x7f0b00b3;

    public static int btn_custom_prev=0x7f0b00b4;

    public static int btn_exo_aspect_ratio=0x7f0b00b5;

    public static int btn_exo_back=0x7f0b00b6;

    public static int btn_exo_external_player=0x7f0b00b7;

    public static int btn_exo_lock=0x7f0b00b8;

    public static int btn_exo_picture_in_picture=0x7f0b00b9;

    public static int btn_exo_unlock=0x7f0b00ba;

    public static int btn_favorites_reorder=0x7f0b00bb;

    public static int btn_favorites_reorder_mode=0x7f0b00bc;

    public static int btn_is_loading_clear_cache=0x7f0b00bd;

    public static int btn_is_loading_error_details=0x7f0b00be;

    public static int btn_is_loading_retry=0x7f0b00bf;

    public static int btn_main_search=0x7f0b00c0;

    public static int btn_manage_profiles=0x7f0b00c1;

    public static int btn_movie_favorite=0x7f0b00c2;

    public static int btn_movie_trailer=0x7f0b00c3;

    public static int btn_movie_watch_now=0x7f0b00c4;

    public static int btn_next_episode_action=0x7f0b00c5;

    public static int btn_next_episode_dismiss=0x7f0b00c6;

    public static int btn_option_cancel=0x7f0b00c7;

    public static int btn_option_episode_mark_all_previous_watched=0x7f0b00c8;

    public static int btn_option_episode_open_tv_show=0x7f0b00c9;

    public static int btn_option_program_clear=0x7f0b00ca;

    public static int btn_option_show_favorite=0x7f0b00cb;

    public static int btn_option_show_watched=0x7f0b00cc;

    public static int btn_search_clear=0x7f0b00cd;

    public static int btn_search_voice=0x7f0b00ce;

    public static int btn_settings_back=0x7f0b00cf;

    public static int btn_settings_close=0x7f0b00d0;

    public static int btn_skip_intro=0x7f0b00d1;

    public static int btn_swiper_watch_now=0x7f0b00d2;

    public static int btn_tv_show_favorite=0x7f0b00d3;

    public static int btn_tv_show_trailer=0x7f0b00d4;

    public static int btn_tv_show_watch_now=0x7f0b00d5;

    public static int btn_update=0x7f0b00d6;

    public static int btn_update_cancel=0x7f0b00d7;

    public static int bypass_cancel=0x7f0b00db;

    public static int bypass_continue=0x7f0b00dc;

    public static int bypass_progress=0x7f0b00dd;

    public static int bypass_status=0x7f0b00de;

    public static int bypass_webview=0x7f0b00df;

    public static int cl_exo_controller=0x7f0b00f1;

    public static int cl_search=0x7f0b00f2;

    public static int et_search=0x7f0b0153;

    public static int exo_bottom_bar=0x7f0b0159;

    public static int exo_center_controls=0x7f0b015b;

    public static int exo_controls_background=0x7f0b0160;

    public static int exo_duration=0x7f0b0161;

    public static int exo_ffwd=0x7f0b0165;

    public static int exo_play_pause=0x7f0b0173;

    public static int exo_position=0x7f0b0175;

    public static int exo_progress=0x7f0b0177;

    public static int exo_replay=0x7f0b017a;

    public static int exo_rew=0x7f0b017b;

    public static int exo_settings=0x7f0b017d;

    public static int favorites=0x7f0b018e;

    public static int favorites_actions_bottom=0x7f0b018f;

    public static int fl_avatar_container=0x7f0b019d;

    public static int fl_header_profile_avatar=0x7f0b019e;

    public static int fl_profile_avatar=0x7f0b019f;

    public static int g_controls_lock=0x7f0b01a7;

    public static int g_is_loading_retry=0x7f0b01a8;

    public static int g_people_biography=0x7f0b01a9;

    public static int g_people_birthday=0x7f0b01aa;

    public static int g_people_birthplace=0x7f0b01ab;

    public static int g_people_deathday=0x7f0b01ac;

    public static int genre=0x7f0b01ad;

    public static int guideline1=0x7f0b01d1;

    public static int hgv_category=0x7f0b01d3;

    public static int hgv_episodes=0x7f0b01d4;

    public static int hgv_movie_cast=0x7f0b01d5;

    public static int hgv_movie_recommendations=0x7f0b01d6;

    public static int hgv_tv_show_cast=0x7f0b01d7;

    public static int hgv_tv_show_directors=0x7f0b01d8;

    public static int hgv_tv_show_recommendations=0x7f0b01d9;

    public static int hgv_tv_show_seasons=0x7f0b01da;

    public static int home=0x7f0b01de;

    public static int ic_handlebar=0x7f0b01e4;

    public static int ic_search=0x7f0b01e5;

    public static int is_loading=0x7f0b01f8;

    public static int iv_episode_poster=0x7f0b01fc;

    public static int iv_episode_tv_show_poster=0x7f0b01fd;

    public static int iv_episode_watched_ribbon=0x7f0b01fe;

    public static int iv_global_search_switch=0x7f0b01ff;

    public static int iv_header_profile_avatar=0x7f0b0200;

    public static int iv_home_background=0x7f0b0201;

    public static int iv_movie_banner=0x7f0b0202;

    public static int iv_movie_favorite_ribbon=0x7f0b0203;

    public static int iv_movie_poster=0x7f0b0204;

    public static int iv_movie_rating_icon=0x7f0b0205;

    public static int iv_movie_watched_ribbon=0x7f0b0206;

    public static int iv_navigation_header_icon=0x7f0b0207;

    public static int iv_next_episode_poster=0x7f0b0209;

    public static int iv_options_show_poster=0x7f0b020a;

    public static int iv_people_image=0x7f0b020b;

    public static int iv_profile_avatar=0x7f0b020c;

    public static int iv_provider_favorite=0x7f0b020d;

    public static int iv_provider_logo=0x7f0b020e;

    public static int iv_season_poster=0x7f0b020f;

    public static int iv_season_watched_ribbon=0x7f0b0210;

    public static int iv_setting_enter=0x7f0b0211;

    public static int iv_setting_icon=0x7f0b0212;

    public static int iv_setting_is_selected=0x7f0b0213;

    public static int iv_splash_overlay=0x7f0b0214;

    public static int iv_swiper_background=0x7f0b0215;

    public static int iv_swiper_rating_icon=0x7f0b0216;

    public static int iv_tv_show_banner=0x7f0b0217;

    public static int iv_tv_show_favorite_ribbon=0x7f0b0218;

    public static int iv_tv_show_poster=0x7f0b0219;

    public static int iv_tv_show_rating_icon=0x7f0b021a;

    public static int iv_tv_show_watched_ribbon=0x7f0b021b;

    public static int iv_update_arrow=0x7f0b021c;

    public static int layout_next_episode_overlay=0x7f0b0222;

    public static int ll_app_layout=0x7f0b024c;

    public static int ll_brightness=0x7f0b024d;

    public static int ll_dots_indicator=0x7f0b024e;

    public static int ll_global_search=0x7f0b024f;

    public static int ll_profile=0x7f0b0250;

    public static int ll_profile_buttons=0x7f0b0251;

    public static int ll_volume=0x7f0b0252;

    public static int main_content=0x7f0b0259;

    public static int movie=0x7f0b028d;

    public static int movies=0x7f0b028e;

    public static int nav_main=0x7f0b02a8;

    public static int nav_main_fragment=0x7f0b02a9;

    public static int nav_main_graph_mobile=0x7f0b02aa;

    public static int nav_main_graph_tv=0x7f0b02ab;

    public static int pb_brightness=0x7f0b02e7;

    public static int pb_episode_progress=0x7f0b02e8;

    public static int pb_is_loading=0x7f0b02e9;

    public static int pb_load_more_is_loading=0x7f0b02ea;

    public static int pb_movie_progress=0x7f0b02eb;

    public static int pb_swiper_progress=0x7f0b02ec;

    public static int pb_tv_show_progress=0x7f0b02ed;

    public static int pb_tv_show_progress_episode=0x7f0b02ee;

    public static int pb_update_is_loading=0x7f0b02ef;

    public static int pb_volume=0x7f0b02f0;

    public static int people=0x7f0b02f2;

    public static int player=0x7f0b02fa;

    public static int profiles=0x7f0b0303;

    public static int providers=0x7f0b0306;

    public static int pv_player=0x7f0b0307;

    public static int rv_category=0x7f0b0319;

    public static int rv_episodes=0x7f0b031a;

    public static int rv_favorites=0x7f0b031b;

    public static int rv_genre=0x7f0b031c;

    public static int rv_home=0x7f0b031d;

    public static int rv_movie=0x7f0b031e;

    public static int rv_movie_cast=0x7f0b031f;

    public static int rv_movie_directors=0x7f0b0320;

    public static int rv_movie_recommendations=0x7f0b0321;

    public static int rv_movies=0x7f0b0322;

    public static int rv_people=0x7f0b0323;

    public static int rv_profiles=0x7f0b0324;

    public static int rv_providers=0x7f0b0325;

    public static int rv_search=0x7f0b0326;

    public static int rv_settings=0x7f0b0327;

    public static int rv_tv_show=0x7f0b0328;

    public static int rv_tv_show_cast=0x7f0b0329;

    public static int rv_tv_show_directors=0x7f0b032a;

    public static int rv_tv_show_recommendations=0x7f0b032b;

    public static int rv_tv_show_seasons=0x7f0b032c;

    public static int rv_tv_shows=0x7f0b032d;

    public static int s_providers_language=0x7f0b032e;

    public static int search=0x7f0b033a;

    public static int season=0x7f0b0346;

    public static int settings=0x7f0b034f;

    public static int settings_about=0x7f0b0350;

    public static int settings_chevron=0x7f0b0351;

    public static int settings_list_styler_tag=0x7f0b0353;

    public static int settings_row_defaults=0x7f0b0355;

    public static int settings_row_style_kind=0x7f0b0356;

    public static int sv_release_notes=0x7f0b0384;

    public static int sw_global_search=0x7f0b0385;

    public static int tv_app_layout_title=0x7f0b03c3;

    public static int tv_brightness_percentage=0x7f0b03c4;

    public static int tv_category_title=0x7f0b03c5;

    public static int tv_episode_info=0x7f0b03c6;

    public static int tv_episode_overview=0x7f0b03c7;

    public static int tv_episode_released=0x7f0b03c8;

    public static int tv_episode_title=0x7f0b03c9;

    public static int tv_episode_tv_show_title=0x7f0b03ca;

    public static int tv_exo_subtitle=0x7f0b03cb;

    public static int tv_exo_title=0x7f0b03cc;

    public static int tv_favorite_section_title=0x7f0b03cd;

    public static int tv_favorites_empty=0x7f0b03ce;

    public static int tv_genre_name=0x7f0b03cf;

    public static int tv_global_search=0x7f0b03d0;

    public static int tv_header_profile_initial=0x7f0b03d1;

    public static int tv_header_profile_name=0x7f0b03d2;

    public static int tv_header_profile_subtitle=0x7f0b03d3;

    public static int tv_is_loading_error=0x7f0b03d4;

    public static int tv_movie_cast_label=0x7f0b03d5;

    public static int tv_movie_directors_label=0x7f0b03d6;

    public static int tv_movie_genres=0x7f0b03d7;

    public static int tv_movie_overview=0x7f0b03d8;

    public static int tv_movie_quality=0x7f0b03d9;

    public static int tv_movie_rating=0x7f0b03da;

    public static int tv_movie_recommendations_label=0x7f0b03db;

    public static int tv_movie_released=0x7f0b03dc;

    public static int tv_movie_released_year=0x7f0b03dd;

    public static int tv_movie_runtime=0x7f0b03de;

    public static int tv_movie_title=0x7f0b03df;

    public static int tv_navigation_header_subtitle=0x7f0b03e0;

    public static int tv_navigation_header_title=0x7f0b03e1;

    public static int tv_next_episode_countdown=0x7f0b03e3;

    public static int tv_next_episode_label=0x7f0b03e4;

    public static int tv_next_episode_meta=0x7f0b03e5;

    public static int tv_next_episode_title=0x7f0b03e6;

    public static int tv_options_show_title=0x7f0b03e7;

    public static int tv_people_biography=0x7f0b03e8;

    public static int tv_people_biography_label=0x7f0b03e9;

    public static int tv_people_biography_read_more=0x7f0b03ea;

    public static int tv_people_birthday=0x7f0b03eb;

    public static int tv_people_birthday_label=0x7f0b03ec;

    public static int tv_people_birthplace=0x7f0b03ed;

    public static int tv_people_birthplace_label=0x7f0b03ee;

    public static int tv_people_deathday=0x7f0b03ef;

    public static int tv_people_deathday_label=0x7f0b03f0;

    public static int tv_people_name=0x7f0b03f1;

    public static int tv_profile_current=0x7f0b03f2;

    public static int tv_profile_initial=0x7f0b03f3;

    public static int tv_profile_name=0x7f0b03f4;

    public static int tv_profile_subtitle=0x7f0b03f5;

    public static int tv_profiles_empty=0x7f0b03f6;

    public static int tv_provider_language=0x7f0b03f7;

    public static int tv_provider_name=0x7f0b03f8;

    public static int tv_providers_label=0x7f0b03f9;

    public static int tv_season_title=0x7f0b03fa;

    public static int tv_setting_main_text=0x7f0b03fb;

    public static int tv_setting_sub_text=0x7f0b03fc;

    public static int tv_settings_header=0x7f0b03fd;

    public static int tv_show=0x7f0b03fe;

    public static int tv_show_subtitle=0x7f0b03ff;

    public static int tv_shows=0x7f0b0400;

    public static int tv_subtitle=0x7f0b0401;

    public static int tv_swiper_overview=0x7f0b0402;

    public static int tv_swiper_quality=0x7f0b0403;

    public static int tv_swiper_rating=0x7f0b0404;

    public static int tv_swiper_released=0x7f0b0405;

    public static int tv_swiper_title=0x7f0b0406;

    public static int tv_swiper_tv_show_last_episode=0x7f0b0407;

    public static int tv_time_separator=0x7f0b0408;

    public static int tv_title=0x7f0b0409;

    public static int tv_tv_show_cast_label=0x7f0b040a;

    public static int tv_tv_show_directors_label=0x7f0b040b;

    public static int tv_tv_show_genres=0x7f0b040c;

    public static int tv_tv_show_last_episode=0x7f0b040d;

    public static int tv_tv_show_overview=0x7f0b040e;

    public static int tv_tv_show_quality=0x7f0b040f;

    public static int tv_tv_show_rating=0x7f0b0410;

    public static int tv_tv_show_recommendations_label=0x7f0b0411;

    public static int tv_tv_show_released=0x7f0b0412;

    public static int tv_tv_show_runtime=0x7f0b0413;

    public static int tv_tv_show_seasons_label=0x7f0b0414;

    public static int tv_tv_show_title=0x7f0b0415;

    public static int tv_update_current_version=0x7f0b0416;

    public static int tv_update_current_version_label=0x7f0b0417;

    public static int tv_update_message=0x7f0b0418;

    public static int tv_update_new_version=0x7f0b0419;

    public static int tv_update_new_version_label=0x7f0b041a;

    public static int tv_update_release_notes=0x7f0b041b;

    public static int tv_update_release_notes_label=0x7f0b041c;

    public static int tv_update_title=0x7f0b041d;

    public static int tv_volume_percentage=0x7f0b041e;

    public static int v_background=0x7f0b0424;

    public static int v_setting_color=0x7f0b0425;

    public static int vgv_genre=0x7f0b0428;

    public static int vgv_home=0x7f0b0429;

    public static int vgv_movie=0x7f0b042a;

    public static int vgv_movies=0x7f0b042b;

    public static int vgv_people_filmography=0x7f0b042c;

    public static int vgv_search=0x7f0b042d;

    public static int vgv_tv_show=0x7f0b042e;

    public static int vgv_tv_shows=0x7f0b042f;

    public static int view_provider_profile_divider=0x7f0b0434;

    public static int vp_category_swiper=0x7f0b043d;

    public static int progress=0x7f0b043e;

    public static int error_text=0x7f0b043f;

    public static int auth_container=0x7f0b0440;

    public static int rtx_splash=0x7f0b0441;

    public static int btn_login=0x7f0b0442;

    public static int button_continue=0x7f0b0443;

    public static int button_sign_up=0x7f0b0444;
  }

  public static final class layout {
    private layout() {}

    public static int activity_bypass_webview=0x7f0e001c;

    public static int activity_main_mobile=0x7f0e001d;

    public static int activity_main_tv=0x7f0e001e;

    public static int content_category_swiper_mobile=0x7f0e0021;

    public static int content_category_swiper_tv=0x7f0e0022;

    public static int content_exo_controller_mobile=0x7f0e0023;

    public static int content_exo_controller_tv=0x7f0e0024;

    public static int content_header_menu_main_tv=0x7f0e0025;

    public static int content_movie_cast_mobile=0x7f0e0026;

    public static int content_movie_cast_tv=0x7f0e0027;

    public static int content_movie_directors_mobile=0x7f0e0028;

    public static int content_movie_directors_tv=0x7f0e0029;

    public static int content_movie_mobile=0x7f0e002a;

    public static int content_movie_recommendations_mobile=0x7f0e002b;

    public static int content_movie_recommendations_tv=0x7f0e002c;

    public static int content_movie_tv=0x7f0e002d;

    public static int content_tv_show_cast_mobile=0x7f0e002e;

    public static int content_tv_show_cast_tv=0x7f0e002f;

    public static int content_tv_show_directors_mobile=0x7f0e0030;

    public static int content_tv_show_directors_tv=0x7f0e0031;

    public static int content_tv_show_mobile=0x7f0e0032;

    public static int content_tv_show_recommendations_mobile=0x7f0e0033;

    public static int content_tv_show_recommendations_tv=0x7f0e0034;

    public static int content_tv_show_seasons_mobile=0x7f0e0035;

    public static int content_tv_show_seasons_tv=0x7f0e0036;

    public static int content_tv_show_tv=0x7f0e0037;

    public static int dialog_app_layout_mobile=0x7f0e0048;

    public static int dialog_app_layout_tv=0x7f0e0049;

    public static int dialog_show_options_mobile=0x7f0e004a;

    public static int dialog_show_options_tv=0x7f0e004b;

    public static int dialog_update_app_mobile=0x7f0e004c;

    public static int dialog_update_app_tv=0x7f0e004d;

    public static int fragment_favorites_mobile=0x7f0e0059;

    public static int fragment_favorites_tv=0x7f0e005a;

    public static int fragment_genre_mobile=0x7f0e005b;

    public static int fragment_genre_tv=0x7f0e005c;

    public static int fragment_home_mobile=0x7f0e005d;

    public static int fragment_home_tv=0x7f0e005e;

    public static int fragment_movie_mobile=0x7f0e005f;

    public static int fragment_movie_tv=0x7f0e0060;

    public static int fragment_movies_mobile=0x7f0e0061;

    public static int fragment_movies_tv=0x7f0e0062;

    public static int fragment_people_mobile=0x7f0e0063;

    public static int fragment_people_tv=0x7f0e0064;

    public static int fragment_player_mobile=0x7f0e0065;

    public static int fragment_player_tv=0x7f0e0066;

    public static int fragment_profiles_mobile=0x7f0e0067;

    public static int fragment_profiles_tv=0x7f0e0068;

    public static int fragment_providers_mobile=0x7f0e0069;

    public static int fragment_providers_tv=0x7f0e006a;

    public static int fragment_search_mobile=0x7f0e006b;

    public static int fragment_search_tv=0x7f0e006c;

    public static int fragment_season_mobile=0x7f0e006d;

    public static int fragment_season_tv=0x7f0e006e;

    public static int fragment_tv_show_mobile=0x7f0e006f;

    public static int fragment_tv_show_tv=0x7f0e0070;

    public static int fragment_tv_shows_mobile=0x7f0e0071;

    public static int fragment_tv_shows_tv=0x7f0e0072;

    public static int header_genre_mobile=0x7f0e0073;

    public static int header_people_mobile=0x7f0e0074;

    public static int item_category_mobile=0x7f0e0078;

    public static int item_category_swiper_mobile=0x7f0e0079;

    public static int item_category_tv=0x7f0e007a;

    public static int item_episode_continue_watching_mobile=0x7f0e007b;

    public static int item_episode_continue_watching_tv=0x7f0e007c;

    public static int item_episode_mobile=0x7f0e007d;

    public static int item_episode_tv=0x7f0e007e;

    public static int item_favorite_section_header=0x7f0e007f;

    public static int item_genre_grid_mobile=0x7f0e0080;

    public static int item_genre_grid_tv=0x7f0e0081;

    public static int item_loading=0x7f0e0082;

    public static int item_movie_grid_mobile=0x7f0e0083;

    public static int item_movie_grid_tv=0x7f0e0084;

    public static int item_movie_mobile=0x7f0e0085;

    public static int item_movie_tv=0x7f0e0086;

    public static int item_people_mobile=0x7f0e0088;

    public static int item_people_tv=0x7f0e0089;

    public static int item_profile_mobile=0x7f0e008a;

    public static int item_profile_tv=0x7f0e008b;

    public static int item_provider_mobile=0x7f0e008c;

    public static int item_provider_tv=0x7f0e008d;

    public static int item_season_mobile=0x7f0e008e;

    public static int item_season_tv=0x7f0e008f;

    public static int item_setting_mobile=0x7f0e0090;

    public static int item_setting_tv=0x7f0e0091;

    public static int item_tv_show_grid=0x7f0e0092;

    public static int item_tv_show_grid_mobile=0x7f0e0093;

    public static int item_tv_show_mobile=0x7f0e0094;

    public static int item_tv_show_tv=0x7f0e0095;

    public static int layout_is_loading_mobile=0x7f0e0096;

    public static int layout_is_loading_tv=0x7f0e0097;

    public static int preference_widget_chevron=0x7f0e013a;

    public static int view_player_settings_mobile=0x7f0e0144;

    public static int view_player_settings_tv=0x7f0e0145;

    public static int activity_auth_tv=0x7f0e0146;

    public static int activity_intro=0x7f0e0147;

    public static int activity_login=0x7f0e0148;

    public static int activity_login_tube=0x7f0e0149;
  }

  public static final class menu {
    private menu() {}

    public static int menu_main_activity_mobile=0x7f100000;

    public static int menu_main_activity_tv=0x7f100001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_banner=0x7f110000;

    public static int ic_banner_foreground=0x7f110001;

    public static int ic_launcher=0x7f110002;

    public static int ic_launcher_foreground=0x7f110003;

    public static int ic_launcher_round=0x7f110004;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_main_graph_mobile=0x7f120000;

    public static int nav_main_graph_tv=0x7f120001;
  }

  public static final class plurals {
    private plurals() {}

    public static int cloud_sync_progress_applying_cloud=0x7f130000;
  }

  public static final class raw {
    private raw() {}

    public static int isrg_root_x1=0x7f140000;

    public static int supabase_setup=0x7f140006;

    public static int intro=0x7f140007;
  }

  public static final class string {
    private string() {}

    public static int app_layout=0x7f15001c;

    public static int app_layout_apply=0x7f15001d;

    public static int app_layout_auto=0x7f15001e;

    public static int app_layout_mobile=0x7f15001f;

    public static int app_layout_tv=0x7f150020;

    public static int app_name=0x7f150021;

    public static int autoplay_settings=0x7f150023;

    public static int backup_category_title=0x7f150024;

    public static int backup_data_not_generated=0x7f150025;

    public static int backup_db_export_option=0x7f150026;

    public static int backup_db_export_success=0x7f150027;

    public static int backup_db_export_summary=0x7f150028;

    public static int backup_db_export_title=0x7f150029;

    public static int backup_db_import_option=0x7f15002a;

    public static int backup_db_import_success=0x7f15002b;

    public static int backup_db_import_summary=0x7f15002c;

    public static int backup_db_import_title=0x7f15002d;

    public static int backup_delete_action=0x7f15002e;

    public static int backup_delete_confirm_message=0x7f15002f;

    public static int backup_delete_confirm_title=0x7f150030;

    public static int backup_delete_error=0x7f150031;

    public static int backup_delete_success=0x7f150032;

    public static int backup_export_downloads_option=0x7f150033;

    public static int backup_export_error_write=0x7f150034;

    public static int backup_export_local_option=0x7f150035;

    public static int backup_export_picker_option=0x7f150036;

    public static int backup_export_saved_to=0x7f150037;

    public static int backup_export_success=0x7f150038;

    public static int backup_export_summary=0x7f150039;

    public static int backup_export_title=0x7f15003a;

    public static int backup_import_action=0x7f15003b;

    public static int backup_import_empty_file=0x7f15003c;

    public static int backup_import_error=0x7f15003d;

    public static int backup_import_local_option=0x7f15003e;

    public static int backup_import_no_local_files=0x7f15003f;

    public static int backup_import_picker_option=0x7f150040;

    public static int backup_import_read_error=0x7f150041;

    public static int backup_import_success=0x7f150042;

    public static int backup_import_summary=0x7f150043;

    public static int backup_import_title=0x7f150044;

    public static int backup_picker_unavailable=0x7f150045;

    public static int bypass_action_cancel=0x7f15004b;

    public static int bypass_action_continue=0x7f15004c;

    public static int bypass_status_complete_bypass_first=0x7f15004d;

    public static int bypass_status_complete_captcha_modal=0x7f15004e;

    public static int bypass_status_complete_captchas_then_weiter_continue=0x7f15004f;

    public static int bypass_status_complete_in_page=0x7f150050;

    public static int bypass_status_completed_continue=0x7f150051;

    public static int bypass_status_cookies_detected=0x7f150052;

    public static int bypass_status_external_redirect_blocked=0x7f150053;

    public static int bypass_status_loading_captcha=0x7f150054;

    public static int bypass_status_missing_url=0x7f150055;

    public static int bypass_status_submitted_wait=0x7f150056;

    public static int bypass_status_waiting_modal=0x7f150057;

    public static int bypass_tv_instructions=0x7f150058;

    public static int choose_smarttube_version=0x7f150063;

    public static int clear_cache_done=0x7f150064;

    public static int clear_cache_done_409=0x7f150065;

    public static int cloud_sync_account_category=0x7f150067;

    public static int cloud_sync_account_status=0x7f150068;

    public static int cloud_sync_active_profile=0x7f150069;

    public static int cloud_sync_confirm_email=0x7f15006a;

    public static int cloud_sync_email_hint=0x7f15006b;

    public static int cloud_sync_error=0x7f15006c;

    public static int cloud_sync_invalid_credentials=0x7f15006d;

    public static int cloud_sync_now=0x7f15006e;

    public static int cloud_sync_now_summary=0x7f15006f;

    public static int cloud_sync_password_hint=0x7f150070;

    public static int cloud_sync_progress_authenticating=0x7f150071;

    public static int cloud_sync_progress_checking_cloud=0x7f150072;

    public static int cloud_sync_progress_connecting=0x7f150073;

    public static int cloud_sync_progress_finalizing=0x7f150074;

    public static int cloud_sync_progress_merging=0x7f150075;

    public static int cloud_sync_progress_preparing_local=0x7f150076;

    public static int cloud_sync_progress_title=0x7f150077;

    public static int cloud_sync_progress_uploading=0x7f150078;

    public static int cloud_sync_screen_summary=0x7f150079;

    public static int cloud_sync_sign_in=0x7f15007a;

    public static int cloud_sync_sign_in_success=0x7f15007b;

    public static int cloud_sync_sign_in_summary=0x7f15007c;

    public static int cloud_sync_sign_out=0x7f15007d;

    public static int cloud_sync_sign_out_success=0x7f15007e;

    public static int cloud_sync_sign_up=0x7f15007f;

    public static int cloud_sync_sign_up_success=0x7f150080;

    public static int cloud_sync_sign_up_summary=0x7f150081;

    public static int cloud_sync_signed_in_as=0x7f150082;

    public static int cloud_sync_signed_out=0x7f150083;

    public static int cloud_sync_success=0x7f150084;

    public static int cloud_sync_title=0x7f150085;

    public static int doh_provider_updated=0x7f15008a;

    public static int episode_item_info=0x7f15008b;

    public static int episode_item_info_episode_only=0x7f15008c;

    public static int episode_number=0x7f15008d;

    public static int error_dialog_cause=0x7f15008f;

    public static int error_dialog_copied=0x7f150090;

    public static int error_dialog_copy=0x7f150091;

    public static int error_dialog_message=0x7f150092;

    public static int error_dialog_no_cause=0x7f150093;

    public static int error_dialog_stack_trace=0x7f150094;

    public static int error_dialog_title=0x7f150095;

    public static int error_dialog_unknown=0x7f150096;

    public static int favorites_empty=0x7f1500e4;

    public static int favorites_move_left=0x7f1500e5;

    public static int favorites_move_right=0x7f1500e6;

    public static int favorites_moving_selected=0x7f1500e7;

    public static int favorites_rearrange_off=0x7f1500e8;

    public static int favorites_rearrange_on=0x7f1500e9;

    public static int favorites_reorder_categories=0x7f1500ea;

    public static int favorites_reorder_item=0x7f1500eb;

    public static int favorites_show_options=0x7f1500ec;

    public static int favorites_sort_manual=0x7f1500ed;

    public static int favorites_sort_recent=0x7f1500ee;

    public static int favorites_sort_title=0x7f1500ef;

    public static int favorites_sort_title_ascending=0x7f1500f0;

    public static int favorites_sort_title_descending=0x7f1500f1;

    public static int genre_header_name=0x7f1500f2;

    public static int global_search=0x7f1500f3;

    public static int home_continue_watching=0x7f1500f5;

    public static int home_favorite_movies=0x7f1500f6;

    public static int home_favorite_tv_shows=0x7f1500f7;

    public static int home_recently_watched=0x7f1500f8;

    public static int home_swiper_watch_now=0x7f1500f9;

    public static int loading_error_clear_cache=0x7f150122;

    public static int loading_error_details=0x7f150123;

    public static int loading_error_retry=0x7f150124;

    public static int loading_error_title=0x7f150125;

    public static int main_menu_all_channels=0x7f150137;

    public static int main_menu_change_profile=0x7f150138;

    public static int main_menu_change_provider=0x7f150139;

    public static int main_menu_favorites=0x7f15013a;

    public static int main_menu_home=0x7f15013b;

    public static int main_menu_movies=0x7f15013c;

    public static int main_menu_search=0x7f15013d;

    public static int main_menu_settings=0x7f15013e;

    public static int main_menu_theme_change=0x7f15013f;

    public static int main_menu_tv_shows=0x7f150140;

    public static int miscelaneous_title=0x7f15015d;

    public static int movie_cast=0x7f15015e;

    public static int movie_directors=0x7f15015f;

    public static int movie_item_type=0x7f150160;

    public static int movie_runtime_hours_minutes=0x7f150161;

    public static int movie_runtime_minutes=0x7f150162;

    public static int movie_trailer=0x7f150163;

    public static int movie_watch_now=0x7f150164;

    public static int movie_you_may_also_like=0x7f150165;

    public static int option_cancel=0x7f1501ad;

    public static int option_clear_program=0x7f1501ae;

    public static int option_episode_open_tv_show=0x7f1501af;

    public static int option_show_favorite=0x7f1501b0;

    public static int option_show_mark_all_previous_unwatched=0x7f1501b1;

    public static int option_show_mark_all_previous_watched=0x7f1501b2;

    public static int option_show_remove_recently_watched=0x7f1501b3;

    public static int option_show_unfavorite=0x7f1501b4;

    public static int option_show_unwatched=0x7f1501b5;

    public static int option_show_watched=0x7f1501b6;

    public static int people_biography=0x7f1501bd;

    public static int people_birthday=0x7f1501be;

    public static int people_birthplace=0x7f1501bf;

    public static int people_deathday=0x7f1501c0;

    public static int people_read_more=0x7f1501c1;

    public static int percentage_format=0x7f1501c2;

    public static int player_aspect_ratio_fill=0x7f1501c3;

    public static int player_aspect_ratio_fit=0x7f1501c4;

    public static int player_aspect_ratio_stretch_vertical=0x7f1501c5;

    public static int player_aspect_ratio_super_zoom=0x7f1501c6;

    public static int player_aspect_ratio_zoom=0x7f1501c7;

    public static int player_aspect_ratio_zoom_4_3=0x7f1501c8;

    public static int player_brightness=0x7f1501c9;

    public static int player_external_player_error_video=0x7f1501ca;

    public static int player_external_player_title=0x7f1501cb;

    public static int player_manual_zoom_hint=0x7f1501cc;

    public static int player_next_episode_action=0x7f1501cd;

    public static int player_next_episode_autoplay_in=0x7f1501ce;

    public static int player_next_episode_dismiss=0x7f1501cf;

    public static int player_next_episode_ready=0x7f1501d0;

    public static int player_next_episode_up_next=0x7f1501d1;

    public static int player_not_available_it_message=0x7f1501d2;

    public static int player_not_available_lang_message=0x7f1501d3;

    public static int player_picture_in_picture_not_supported=0x7f1501d4;

    public static int player_retry_later_message=0x7f1501d5;

    public static int player_settings=0x7f1501d6;

    public static int player_settings_audio_label=0x7f1501d7;

    public static int player_settings_audio_title=0x7f1501d8;

    public static int player_settings_caption_style_background_color_black=0x7f1501d9;

    public static int player_settings_caption_style_background_color_blue=0x7f1501da;

    public static int player_settings_caption_style_background_color_cyan=0x7f1501db;

    public static int player_settings_caption_style_background_color_green=0x7f1501dc;

    public static int player_settings_caption_style_background_color_label=0x7f1501dd;

    public static int player_settings_caption_style_background_color_magenta=0x7f1501de;

    public static int player_settings_caption_style_background_color_red=0x7f1501df;

    public static int player_settings_caption_style_background_color_title=0x7f1501e0;

    public static int player_settings_caption_style_background_color_white=0x7f1501e1;

    public static int player_settings_caption_style_background_color_yellow=0x7f1501e2;

    public static int player_settings_caption_style_background_opacity_0=0x7f1501e3;

    public static int player_settings_caption_style_background_opacity_0_25=0x7f1501e4;

    public static int player_settings_caption_style_background_opacity_0_5=0x7f1501e5;

    public static int player_settings_caption_style_background_opacity_0_75=0x7f1501e6;

    public static int player_settings_caption_style_background_opacity_1=0x7f1501e7;

    public static int player_settings_caption_style_background_opacity_label=0x7f1501e8;

    public static int player_settings_caption_style_background_opacity_title=0x7f1501e9;

    public static int player_settings_caption_style_edge_style_depressed=0x7f1501ea;

    public static int player_settings_caption_style_edge_style_drop_shadow=0x7f1501eb;

    public static int player_settings_caption_style_edge_style_label=0x7f1501ec;

    public static int player_settings_caption_style_edge_style_none=0x7f1501ed;

    public static int player_settings_caption_style_edge_style_outline=0x7f1501ee;

    public static int player_settings_caption_style_edge_style_raised=0x7f1501ef;

    public static int player_settings_caption_style_edge_style_title=0x7f1501f0;

    public static int player_settings_caption_style_font_color_black=0x7f1501f1;

    public static int player_settings_caption_style_font_color_blue=0x7f1501f2;

    public static int player_settings_caption_style_font_color_cyan=0x7f1501f3;

    public static int player_settings_caption_style_font_color_green=0x7f1501f4;

    public static int player_settings_caption_style_font_color_label=0x7f1501f5;

    public static int player_settings_caption_style_font_color_magenta=0x7f1501f6;

    public static int player_settings_caption_style_font_color_red=0x7f1501f7;

    public static int player_settings_caption_style_font_color_title=0x7f1501f8;

    public static int player_settings_caption_style_font_color_white=0x7f1501f9;

    public static int player_settings_caption_style_font_color_yellow=0x7f1501fa;

    public static int player_settings_caption_style_font_opacity_0_5=0x7f1501fb;

    public static int player_settings_caption_style_font_opacity_0_75=0x7f1501fc;

    public static int player_settings_caption_style_font_opacity_1=0x7f1501fd;

    public static int player_settings_caption_style_font_opacity_label=0x7f1501fe;

    public static int player_settings_caption_style_font_opacity_title=0x7f1501ff;

    public static int player_settings_caption_style_label=0x7f150200;

    public static int player_settings_caption_style_margin_label=0x7f150201;

    public static int player_settings_caption_style_margin_title=0x7f150202;

    public static int player_settings_caption_style_reset_style_label=0x7f150203;

    public static int player_settings_caption_style_sub_label=0x7f150204;

    public static int player_settings_caption_style_text_size_0_5=0x7f150205;

    public static int player_settings_caption_style_text_size_0_75=0x7f150206;

    public static int player_settings_caption_style_text_size_0_8=0x7f150207;

    public static int player_settings_caption_style_text_size_0_9=0x7f150208;

    public static int player_settings_caption_style_text_size_1=0x7f150209;

    public static int player_settings_caption_style_text_size_1_25=0x7f15020a;

    public static int player_settings_caption_style_text_size_1_5=0x7f15020b;

    public static int player_settings_caption_style_text_size_2=0x7f15020c;

    public static int player_settings_caption_style_text_size_3=0x7f15020d;

    public static int player_settings_caption_style_text_size_label=0x7f15020e;

    public static int player_settings_caption_style_text_size_title=0x7f15020f;

    public static int player_settings_caption_style_title=0x7f150210;

    public static int player_settings_caption_style_window_color_black=0x7f150211;

    public static int player_settings_caption_style_window_color_blue=0x7f150212;

    public static int player_settings_caption_style_window_color_cyan=0x7f150213;

    public static int player_settings_caption_style_window_color_green=0x7f150214;

    public static int player_settings_caption_style_window_color_label=0x7f150215;

    public static int player_settings_caption_style_window_color_magenta=0x7f150216;

    public static int player_settings_caption_style_window_color_red=0x7f150217;

    public static int player_settings_caption_style_window_color_title=0x7f150218;

    public static int player_settings_caption_style_window_color_white=0x7f150219;

    public static int player_settings_caption_style_window_color_yellow=0x7f15021a;

    public static int player_settings_caption_style_window_opacity_0=0x7f15021b;

    public static int player_settings_caption_style_window_opacity_0_25=0x7f15021c;

    public static int player_settings_caption_style_window_opacity_0_5=0x7f15021d;

    public static int player_settings_caption_style_window_opacity_0_75=0x7f15021e;

    public static int player_settings_caption_style_window_opacity_1=0x7f15021f;

    public static int player_settings_caption_style_window_opacity_label=0x7f150220;

    public static int player_settings_caption_style_window_opacity_title=0x7f150221;

    public static int player_settings_extra_buffer_auto_off=0x7f150222;

    public static int player_settings_extra_buffer_auto_on=0x7f150223;

    public static int player_settings_extra_buffer_forced_off=0x7f150224;

    public static int player_settings_extra_buffer_forced_on=0x7f150225;

    public static int player_settings_extra_buffer_off=0x7f150226;

    public static int player_settings_extra_buffer_on=0x7f150227;

    public static int player_settings_extra_buffer_server_label=0x7f150228;

    public static int player_settings_extra_buffer_title=0x7f150229;

    public static int player_settings_gestures_title=0x7f15022a;

    public static int player_settings_keep_screen_on_title=0x7f15022b;

    public static int player_settings_local_subtitles_label=0x7f15022c;

    public static int player_settings_manual_zoom_label=0x7f15022d;

    public static int player_settings_open_subtitles_label=0x7f15022e;

    public static int player_settings_open_subtitles_title=0x7f15022f;

    public static int player_settings_quality=0x7f150230;

    public static int player_settings_quality_auto=0x7f150231;

    public static int player_settings_quality_auto_selected=0x7f150232;

    public static int player_settings_quality_label=0x7f150233;

    public static int player_settings_quality_sub_label_auto=0x7f150234;

    public static int player_settings_quality_title=0x7f150235;

    public static int player_settings_servers_label=0x7f150236;

    public static int player_settings_servers_title=0x7f150237;

    public static int player_settings_software_decoder_auto_off=0x7f150238;

    public static int player_settings_software_decoder_auto_on=0x7f150239;

    public static int player_settings_software_decoder_forced_off=0x7f15023a;

    public static int player_settings_software_decoder_forced_on=0x7f15023b;

    public static int player_settings_software_decoder_label=0x7f15023c;

    public static int player_settings_software_decoder_off=0x7f15023d;

    public static int player_settings_software_decoder_on=0x7f15023e;

    public static int player_settings_software_decoder_title=0x7f15023f;

    public static int player_settings_speed_0_25=0x7f150240;

    public static int player_settings_speed_0_5=0x7f150241;

    public static int player_settings_speed_0_75=0x7f150242;

    public static int player_settings_speed_1=0x7f150243;

    public static int player_settings_speed_1_25=0x7f150244;

    public static int player_settings_speed_1_5=0x7f150245;

    public static int player_settings_speed_1_75=0x7f150246;

    public static int player_settings_speed_2=0x7f150247;

    public static int player_settings_speed_label=0x7f150248;

    public static int player_settings_speed_title=0x7f150249;

    public static int player_settings_subdl_label=0x7f15024a;

    public static int player_settings_subdl_title=0x7f15024b;

    public static int player_settings_subtitle_offset_label=0x7f15024c;

    public static int player_settings_subtitle_offset_seconds=0x7f15024d;

    public static int player_settings_subtitle_offset_title=0x7f15024e;

    public static int player_settings_subtitles_label=0x7f15024f;

    public static int player_settings_subtitles_off=0x7f150250;

    public static int player_settings_subtitles_title=0x7f150251;

    public static int player_settings_title=0x7f150252;

    public static int player_skip_intro=0x7f150253;

    public static int player_subtitle_tv_show=0x7f150254;

    public static int player_subtitle_tv_show_episode_only=0x7f150255;

    public static int player_volume=0x7f150256;

    public static int profile_action_color=0x7f150258;

    public static int profile_action_delete=0x7f150259;

    public static int profile_action_rename=0x7f15025a;

    public static int profile_action_switch=0x7f15025b;

    public static int profile_add_btn=0x7f15025c;

    public static int profile_card_content_description=0x7f15025d;

    public static int profile_color_changed=0x7f15025e;

    public static int profile_color_title=0x7f15025f;

    public static int profile_create_title=0x7f150260;

    public static int profile_created=0x7f150261;

    public static int profile_current=0x7f150262;

    public static int profile_default_name=0x7f150263;

    public static int profile_delete_default_error=0x7f150264;

    public static int profile_delete_error=0x7f150265;

    public static int profile_delete_message=0x7f150266;

    public static int profile_delete_title=0x7f150267;

    public static int profile_deleted=0x7f150268;

    public static int profile_edit_btn=0x7f150269;

    public static int profile_import_warning_message=0x7f15026a;

    public static int profile_import_warning_title=0x7f15026b;

    public static int profile_manage_btn=0x7f15026c;

    public static int profile_manage_title=0x7f15026d;

    public static int profile_name_hint=0x7f15026e;

    public static int profile_no_profiles=0x7f15026f;

    public static int profile_rename_title=0x7f150270;

    public static int profile_renamed=0x7f150271;

    public static int profile_switch_pin_message=0x7f150272;

    public static int profile_switch_pin_title=0x7f150273;

    public static int profile_who_is_watching=0x7f150274;

    public static int providers_all_languages=0x7f150275;

    public static int providers_choose_title=0x7f150276;

    public static int providers_favorites=0x7f150277;

    public static int result=0x7f150278;

    public static int results=0x7f150279;

    public static int safego_btn_cancel=0x7f15027a;

    public static int safego_btn_proceed=0x7f15027b;

    public static int safego_dialog_description=0x7f15027c;

    public static int safego_dialog_subtitle=0x7f15027d;

    public static int safego_dialog_title=0x7f15027e;

    public static int safego_error_empty_code=0x7f15027f;

    public static int safego_error_wrong_code=0x7f150280;

    public static int safego_input_hint=0x7f150281;

    public static int screen_scale_category_title=0x7f150282;

    public static int screen_scale_x_summary=0x7f150283;

    public static int screen_scale_x_title=0x7f150284;

    public static int screen_scale_y_summary=0x7f150285;

    public static int screen_scale_y_title=0x7f150286;

    public static int search_empty_query=0x7f150287;

    public static int search_error=0x7f150288;

    public static int search_input_hint=0x7f150289;

    public static int search_input_hint_iptv=0x7f15028a;

    public static int searching=0x7f15028d;

    public static int season_number=0x7f150290;

    public static int settings_about=0x7f150291;

    public static int settings_about_version=0x7f150292;

    public static int settings_about_version_name=0x7f150293;

    public static int settings_app_language_arabic=0x7f150294;

    public static int settings_app_language_english=0x7f150295;

    public static int settings_app_language_french=0x7f150296;

    public static int settings_app_language_german=0x7f150297;

    public static int settings_app_language_italian=0x7f150298;

    public static int settings_app_language_polish=0x7f150299;

    public static int settings_app_language_spanish=0x7f15029a;

    public static int settings_app_language_summary=0x7f15029b;

    public static int settings_app_language_system=0x7f15029c;

    public static int settings_app_language_title=0x7f15029d;

    public static int settings_autoplay=0x7f15029e;

    public static int settings_autoplay_buffer_dialog_message=0x7f15029f;

    public static int settings_autoplay_buffer_title=0x7f1502a0;

    public static int settings_autoplay_off=0x7f1502a1;

    public static int settings_autoplay_on=0x7f1502a2;

    public static int settings_autoupdate=0x7f1502a3;

    public static int settings_autoupdate_now=0x7f1502a4;

    public static int settings_autoupdate_off=0x7f1502a5;

    public static int settings_autoupdate_on=0x7f1502a6;

    public static int settings_category_animeonlineninja=0x7f1502a7;

    public static int settings_category_appearance=0x7f1502a8;

    public static int settings_category_cuevana=0x7f1502a9;

    public static int settings_category_cuevana_domain=0x7f1502aa;

    public static int settings_category_frenchstream=0x7f1502ab;

    public static int settings_category_interface_title=0x7f1502ac;

    public static int settings_category_moflix=0x7f1502ad;

    public static int settings_category_moflix_domain=0x7f1502ae;

    public static int settings_category_network_title=0x7f1502af;

    public static int settings_category_parental_control=0x7f1502b0;

    public static int settings_category_poseidon=0x7f1502b1;

    public static int settings_category_poseidon_domain=0x7f1502b2;

    public static int settings_category_provider_domain=0x7f1502b3;

    public static int settings_category_provider_title=0x7f1502b4;

    public static int settings_category_provider_update_url=0x7f1502b5;

    public static int settings_category_provider_url=0x7f1502b6;

    public static int settings_category_provider_url_manual=0x7f1502b7;

    public static int settings_category_recently_watched=0x7f1502b8;

    public static int settings_category_serienstream=0x7f1502b9;

    public static int settings_category_serienstream_domain=0x7f1502ba;

    public static int settings_category_streamingcommunity=0x7f1502bb;

    public static int settings_category_streamingcommunity_dnsOverHttps=0x7f1502bc;

    public static int settings_category_streamingcommunity_domain=0x7f1502bd;

    public static int settings_category_subdl=0x7f1502be;

    public static int settings_category_tmdb=0x7f1502bf;

    public static int settings_clear_recently_watched_dialog_message=0x7f1502c0;

    public static int settings_clear_recently_watched_done=0x7f1502c1;

    public static int settings_clear_recently_watched_summary=0x7f1502c2;

    public static int settings_clear_recently_watched_title=0x7f1502c3;

    public static int settings_close_app=0x7f1502c4;

    public static int settings_doh_provider_title=0x7f1502c5;

    public static int settings_enable_recently_watched_summary=0x7f1502c6;

    public static int settings_enable_recently_watched_title=0x7f1502c7;

    public static int settings_enable_tmdb_disabled=0x7f1502c8;

    public static int settings_enable_tmdb_enabled=0x7f1502c9;

    public static int settings_enable_tmdb_summary=0x7f1502ca;

    public static int settings_enable_tmdb_title=0x7f1502cb;

    public static int settings_force_extra_buffer_summary=0x7f1502cc;

    public static int settings_force_extra_buffer_title=0x7f1502cd;

    public static int settings_forced_subtitles_summary=0x7f1502ce;

    public static int settings_forced_subtitles_title=0x7f1502cf;

    public static int settings_frenchstream_use_new_interface=0x7f1502d0;

    public static int settings_frenchstream_use_new_interface_off=0x7f1502d1;

    public static int settings_frenchstream_use_new_interface_on=0x7f1502d2;

    public static int settings_help=0x7f1502d3;

    public static int settings_immersive_mode=0x7f1502d4;

    public static int settings_immersive_mode_off=0x7f1502d5;

    public static int settings_immersive_mode_on=0x7f1502d6;

    public static int settings_immersive_mode_summary=0x7f1502d7;

    public static int settings_keep_screen_on_when_paused=0x7f1502d8;

    public static int settings_keep_screen_on_when_paused_summary=0x7f1502d9;

    public static int settings_moflix_domain_reset=0x7f1502da;

    public static int settings_moflix_domain_reset_done=0x7f1502db;

    public static int settings_moflix_domain_reset_summary=0x7f1502dc;

    public static int settings_parental_admin_pin_not_set=0x7f1502dd;

    public static int settings_parental_admin_pin_removed=0x7f1502de;

    public static int settings_parental_admin_pin_saved=0x7f1502df;

    public static int settings_parental_admin_pin_set=0x7f1502e0;

    public static int settings_parental_admin_pin_summary=0x7f1502e1;

    public static int settings_parental_admin_pin_title=0x7f1502e2;

    public static int settings_parental_change_admin_pin_message=0x7f1502e3;

    public static int settings_parental_change_pin_message=0x7f1502e4;

    public static int settings_parental_enter_admin_pin_message=0x7f1502e5;

    public static int settings_parental_enter_admin_pin_title=0x7f1502e6;

    public static int settings_parental_enter_current_pin_message=0x7f1502e7;

    public static int settings_parental_enter_current_pin_title=0x7f1502e8;

    public static int settings_parental_invalid_admin_pin=0x7f1502e9;

    public static int settings_parental_invalid_pin=0x7f1502ea;

    public static int settings_parental_locked_hard=0x7f1502eb;

    public static int settings_parental_locked_temporary=0x7f1502ec;

    public static int settings_parental_max_age_disabled=0x7f1502ed;

    public static int settings_parental_max_age_saved=0x7f1502ee;

    public static int settings_parental_max_age_summary=0x7f1502ef;

    public static int settings_parental_max_age_title=0x7f1502f0;

    public static int settings_parental_pin_hint=0x7f1502f1;

    public static int settings_parental_pin_not_set=0x7f1502f2;

    public static int settings_parental_pin_removed=0x7f1502f3;

    public static int settings_parental_pin_saved=0x7f1502f4;

    public static int settings_parental_pin_set=0x7f1502f5;

    public static int settings_parental_pin_summary=0x7f1502f6;

    public static int settings_parental_pin_title=0x7f1502f7;

    public static int settings_parental_pin_too_short=0x7f1502f8;

    public static int settings_parental_remove_admin_pin_summary=0x7f1502f9;

    public static int settings_parental_remove_admin_pin_title=0x7f1502fa;

    public static int settings_parental_remove_pin_summary=0x7f1502fb;

    public static int settings_parental_remove_pin_title=0x7f1502fc;

    public static int settings_parental_requires_tmdb=0x7f1502fd;

    public static int settings_parental_set_admin_pin_first=0x7f1502fe;

    public static int settings_parental_set_new_admin_pin_message=0x7f1502ff;

    public static int settings_parental_set_new_pin_message=0x7f150300;

    public static int settings_parental_set_pin_first=0x7f150301;

    public static int settings_parental_tmdb_disable_blocked=0x7f150302;

    public static int settings_parental_unlock_summary=0x7f150303;

    public static int settings_parental_unlock_title=0x7f150304;

    public static int settings_parental_unlocked=0x7f150305;

    public static int settings_player_gestures=0x7f150306;

    public static int settings_player_gestures_off=0x7f150307;

    public static int settings_player_gestures_on=0x7f150308;

    public static int settings_profile_add_summary=0x7f150309;

    public static int settings_profile_edit_summary=0x7f15030a;

    public static int settings_profile_manage_summary=0x7f15030b;

    public static int settings_provider_animeonlineninja_preferred_server=0x7f15030c;

    public static int settings_provider_animeonlineninja_preferred_server_default=0x7f15030d;

    public static int settings_provider_animeonlineninja_preferred_server_es=0x7f15030e;

    public static int settings_provider_animeonlineninja_preferred_server_lat=0x7f15030f;

    public static int settings_provider_animeonlineninja_preferred_server_sub=0x7f150310;

    public static int settings_provider_animeonlineninja_preferred_server_summary=0x7f150311;

    public static int settings_provider_connection_category_title=0x7f150312;

    public static int settings_provider_connection_title=0x7f150313;

    public static int settings_provider_domain=0x7f150314;

    public static int settings_provider_domain_check=0x7f150315;

    public static int settings_provider_domain_check_current=0x7f150316;

    public static int settings_provider_domain_check_failed=0x7f150317;

    public static int settings_provider_domain_check_summary=0x7f150318;

    public static int settings_provider_domain_check_updated=0x7f150319;

    public static int settings_provider_domain_reset=0x7f15031a;

    public static int settings_provider_domain_reset_done=0x7f15031b;

    public static int settings_provider_domain_reset_summary=0x7f15031c;

    public static int settings_provider_domain_summary=0x7f15031d;

    public static int settings_provider_no_options_summary=0x7f15031e;

    public static int settings_provider_no_options_title=0x7f15031f;

    public static int settings_refresh_cache_confirm=0x7f150320;

    public static int settings_refresh_cache_message=0x7f150321;

    public static int settings_refresh_cache_success=0x7f150322;

    public static int settings_refresh_cache_summary=0x7f150323;

    public static int settings_refresh_cache_title=0x7f150324;

    public static int settings_remember_forced_subtitles_off_tvshow_summary=0x7f150325;

    public static int settings_remember_forced_subtitles_off_tvshow_title=0x7f150326;

    public static int settings_screen_appearance_summary=0x7f150327;

    public static int settings_screen_backup_summary=0x7f150328;

    public static int settings_screen_content_summary=0x7f150329;

    public static int settings_screen_misc_summary=0x7f15032a;

    public static int settings_screen_network_summary=0x7f15032b;

    public static int settings_screen_playback_summary=0x7f15032c;

    public static int settings_screen_profiles_summary=0x7f15032d;

    public static int settings_screen_profiles_title=0x7f15032e;

    public static int settings_screen_provider_summary=0x7f15032f;

    public static int settings_screen_provider_summary_with_name=0x7f150330;

    public static int settings_section_content_title=0x7f150331;

    public static int settings_serienstream_domain_reset=0x7f150332;

    public static int settings_serienstream_domain_reset_done=0x7f150333;

    public static int settings_serienstream_domain_reset_summary=0x7f150334;

    public static int settings_server_voe_category=0x7f150335;

    public static int settings_server_voe_summary=0x7f150336;

    public static int settings_server_voe_title=0x7f150337;

    public static int settings_streamingcommunity_domain_blocked=0x7f150338;

    public static int settings_streamingcommunity_domain_reset=0x7f150339;

    public static int settings_streamingcommunity_domain_reset_done=0x7f15033a;

    public static int settings_streamingcommunity_domain_reset_summary=0x7f15033b;

    public static int settings_subdl_api_key=0x7f15033c;

    public static int settings_subdl_api_key_reset=0x7f15033d;

    public static int settings_subdl_api_key_success=0x7f15033e;

    public static int settings_subdl_api_key_summary=0x7f15033f;

    public static int settings_telegram=0x7f150340;

    public static int settings_theme_title=0x7f150341;

    public static int settings_tmdb_api_key=0x7f150342;

    public static int settings_tmdb_api_key_reset=0x7f150343;

    public static int settings_tmdb_api_key_success=0x7f150344;

    public static int settings_tmdb_api_key_summary=0x7f150345;

    public static int settings_tmdb_categories_summary=0x7f150346;

    public static int settings_tmdb_categories_title=0x7f150347;

    public static int settings_trailer_player_ask=0x7f150348;

    public static int settings_trailer_player_reset=0x7f150349;

    public static int settings_trailer_player_reset_summary=0x7f15034a;

    public static int settings_trailer_player_summary=0x7f15034b;

    public static int settings_trailer_player_title=0x7f15034c;

    public static int settings_update_check=0x7f15034d;

    public static int settings_update_check_summary=0x7f15034e;

    public static int settings_vavoo_domain_next=0x7f15034f;

    public static int settings_vavoo_domain_next_summary=0x7f150350;

    public static int settings_vavoo_domain_next_updated=0x7f150351;

    public static int settings_version_mobile=0x7f150352;

    public static int settings_version_tv=0x7f150353;

    public static int smarttube=0x7f150356;

    public static int smarttube_beta=0x7f150357;

    public static int smarttube_stable=0x7f150358;

    public static int supabase_config_category=0x7f15035b;

    public static int supabase_config_invalid=0x7f15035c;

    public static int supabase_config_removed=0x7f15035d;

    public static int supabase_config_required=0x7f15035e;

    public static int supabase_config_saved=0x7f15035f;

    public static int supabase_copy_sql_done=0x7f150360;

    public static int supabase_copy_sql_summary=0x7f150361;

    public static int supabase_copy_sql_title=0x7f150362;

    public static int supabase_instructions_summary=0x7f150363;

    public static int supabase_instructions_title=0x7f150364;

    public static int supabase_open_sql_summary=0x7f150365;

    public static int supabase_open_sql_title=0x7f150366;

    public static int supabase_public_key_summary=0x7f150367;

    public static int supabase_public_key_title=0x7f150368;

    public static int supabase_url_summary=0x7f150369;

    public static int supabase_url_title=0x7f15036a;

    public static int switching_to_provider=0x7f15036b;

    public static int theme_crimson_noir=0x7f15036c;

    public static int theme_default=0x7f15036d;

    public static int theme_emerald_luxe=0x7f15036e;

    public static int theme_forest_night=0x7f15036f;

    public static int theme_midnight_violet=0x7f150370;

    public static int theme_nero_amoled_oled=0x7f150371;

    public static int theme_nord_frost=0x7f150372;

    public static int theme_retro_neon=0x7f150373;

    public static int theme_steel_blue=0x7f150374;

    public static int theme_sunset_cinema=0x7f150375;

    public static int tizentube=0x7f150376;

    public static int tmdb_category_amazon=0x7f150377;

    public static int tmdb_category_apple=0x7f150378;

    public static int tmdb_category_disney=0x7f150379;

    public static int tmdb_category_featured=0x7f15037a;

    public static int tmdb_category_hbo=0x7f15037b;

    public static int tmdb_category_hulu=0x7f15037c;

    public static int tmdb_category_netflix=0x7f15037d;

    public static int tmdb_category_popular_anime=0x7f15037e;

    public static int tmdb_category_popular_movies=0x7f15037f;

    public static int tmdb_category_popular_tv=0x7f150380;

    public static int tmdb_category_trending=0x7f150381;

    public static int tv_show_cast=0x7f150382;

    public static int tv_show_directors=0x7f150383;

    public static int tv_show_item_episode_number=0x7f150384;

    public static int tv_show_item_season_number_episode_number=0x7f150385;

    public static int tv_show_item_type=0x7f150386;

    public static int tv_show_runtime_hours_minutes=0x7f150387;

    public static int tv_show_runtime_minutes=0x7f150388;

    public static int tv_show_seasons=0x7f150389;

    public static int tv_show_trailer=0x7f15038a;

    public static int tv_show_watch_episode=0x7f15038b;

    public static int tv_show_watch_season_episode=0x7f15038c;

    public static int tv_show_you_may_also_like=0x7f15038d;

    public static int update=0x7f15038e;

    public static int update_current_version_label=0x7f15038f;

    public static int update_later=0x7f150390;

    public static int update_message=0x7f150391;

    public static int update_new_version_label=0x7f150392;

    public static int update_release_notes=0x7f150393;

    public static int update_title=0x7f150394;

    public static int uprot_btn_cancel=0x7f150395;

    public static int uprot_btn_verify=0x7f150396;

    public static int uprot_dialog_description=0x7f150397;

    public static int uprot_dialog_error_empty=0x7f150398;

    public static int uprot_dialog_error_link_not_found=0x7f150399;

    public static int uprot_dialog_error_wrong=0x7f15039a;

    public static int uprot_dialog_instruction=0x7f15039b;

    public static int uprot_dialog_instruction_default=0x7f15039c;

    public static int uprot_dialog_subtitle=0x7f15039d;

    public static int uprot_dialog_title=0x7f15039e;

    public static int voice_error_audio=0x7f1503a1;

    public static int voice_error_clear=0x7f1503a2;

    public static int voice_error_generic=0x7f1503a3;

    public static int voice_error_no_match=0x7f1503a4;

    public static int voice_error_no_result=0x7f1503a5;

    public static int voice_error_permission_denied=0x7f1503a6;

    public static int voice_error_timeout=0x7f1503a7;

    public static int voice_permission_rationale=0x7f1503a8;

    public static int voice_permission_title=0x7f1503a9;

    public static int voice_prompt=0x7f1503aa;

    public static int voice_search=0x7f1503ab;

    public static int watch_trailer_with=0x7f1503ac;

    public static int youtube=0x7f1503ad;

    public static int rtx_login_not_implemented=0x7f1503ae;

    public static int settings_refresh_cache_error=0x7f1503af;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_CrimsonNoir=0x7f16000b;

    public static int AppTheme_EmeraldLuxe=0x7f16000c;

    public static int AppTheme_ForestNight=0x7f16000d;

    public static int AppTheme_MidnightViolet=0x7f16000e;

    public static int AppTheme_Mobile=0x7f16000f;

    public static int AppTheme_Mobile_CrimsonNoir=0x7f160010;

    public static int AppTheme_Mobile_EmeraldLuxe=0x7f160011;

    public static int AppTheme_Mobile_ForestNight=0x7f160012;

    public static int AppTheme_Mobile_MidnightViolet=0x7f160013;

    public static int AppTheme_Mobile_NeroAmoledOled=0x7f160014;

    public static int AppTheme_Mobile_NordFrost=0x7f160015;

    public static int AppTheme_Mobile_RetroNeon=0x7f160016;

    public static int AppTheme_Mobile_SteelBlue=0x7f160017;

    public static int AppTheme_Mobile_SunsetCinema=0x7f160018;

    public static int AppTheme_NeroAmoledOled=0x7f160019;

    public static int AppTheme_NordFrost=0x7f16001a;

    public static int AppTheme_RetroNeon=0x7f16001b;

    public static int AppTheme_SplashScreen=0x7f16001c;

    public static int AppTheme_SteelBlue=0x7f16001d;

    public static int AppTheme_SunsetCinema=0x7f16001e;

    public static int AppTheme_Tv=0x7f16001f;

    public static int AppTheme_Widget_Mobile_Button=0x7f160020;

    public static int AppTheme_Widget_Mobile_Button_Secondary=0x7f160021;

    public static int AppTheme_Widget_Tv_Button=0x7f160022;

    public static int BottomNavLabelStyle=0x7f16013b;

    public static int PreferenceThemeOverlay_Leanback_Amoled=0x7f1601b4;

    public static int Theme_Amoled_Dialog_Alert=0x7f1602e0;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config=0x7f190005;

    public static int provider_paths=0x7f190006;

    public static int settings_about_mobile=0x7f190007;

    public static int settings_about_tv=0x7f190008;

    public static int settings_mobile=0x7f190009;

    public static int settings_tv=0x7f19000a;
  }
}
