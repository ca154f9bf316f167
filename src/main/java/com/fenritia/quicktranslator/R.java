package com.fenritia.quicktranslator;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int homeToolbarColor = 2130903544;
        public static final int primaryText = 2130903286;
        public static final int secondaryBackground = 2130903750;

        private attr() {
        }
    }

    public static final class color {
        public static final int accent_color = 2131034137;
        public static final int black = 2131034146;
        public static final int bottom_nav_color = 2131034147;
        public static final int dark_background = 2131034176;
        public static final int dark_on_background = 2131034177;
        public static final int dark_on_surface = 2131034178;
        public static final int dark_surface = 2131034179;
        public static final int fav_color = 2131034224;
        public static final int from = 2131034227;
        public static final int grey = 2131034228;
        public static final int ic_launcher_background = 2131034231;
        public static final int icon_tint = 2131034232;
        public static final int red = 2131034718;
        public static final int textinputlayout_outline = 2131034734;
        public static final int to = 2131034735;
        public static final int white = 2131034738;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131099796;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int border_round_corner = 2131165274;
        public static final int border_simple = 2131165275;
        public static final int ic_baseline_apps_24 = 2131165311;
        public static final int ic_baseline_arrow_back_24 = 2131165312;
        public static final int ic_baseline_arrow_back_ios_new_24 = 2131165313;
        public static final int ic_baseline_arrow_drop_down_24 = 2131165314;
        public static final int ic_baseline_category_24 = 2131165315;
        public static final int ic_baseline_content_copy_24 = 2131165316;
        public static final int ic_baseline_delete_24 = 2131165317;
        public static final int ic_baseline_download_24 = 2131165318;
        public static final int ic_baseline_download_done_24 = 2131165319;
        public static final int ic_baseline_favorite_24 = 2131165320;
        public static final int ic_baseline_favorite_border_24 = 2131165321;
        public static final int ic_baseline_keyboard_arrow_up_24 = 2131165322;
        public static final int ic_baseline_menu_24 = 2131165323;
        public static final int ic_baseline_mic_24 = 2131165324;
        public static final int ic_baseline_save_alt_24 = 2131165325;
        public static final int ic_baseline_search_24 = 2131165326;
        public static final int ic_baseline_settings_backup_restore_24 = 2131165327;
        public static final int ic_baseline_swap_vert_24 = 2131165328;
        public static final int ic_baseline_sync_24 = 2131165329;
        public static final int ic_baseline_tune_24 = 2131165330;
        public static final int ic_baseline_volume_up_24 = 2131165331;
        public static final int ic_launcher_background = 2131165334;
        public static final int ic_launcher_foreground = 2131165335;
        public static final int ic_twotone_info_24 = 2131165343;
        public static final int ic_twotone_sentiment_dissatisfied_24 = 2131165344;
        public static final int ic_twotone_sentiment_satisfied_alt_24 = 2131165345;
        public static final int ic_twotone_settings_24 = 2131165346;
        public static final int ic_twotone_share_24 = 2131165347;
        public static final int ic_twotone_warning_24 = 2131165348;
        public static final int language = 2131165349;
        public static final int logo = 2131165350;
        public static final int text_shade = 2131165395;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_medium = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int about = 2131296270;
        public static final int container = 2131296393;
        public static final int copy = 2131296399;
        public static final int delete = 2131296412;
        public static final int divider = 2131296428;
        public static final int divider2 = 2131296429;
        public static final int divider3 = 2131296430;
        public static final int drawer_icon = 2131296439;
        public static final int drawer_layout = 2131296440;
        public static final int editTextTextPersonName = 2131296448;
        public static final int fab2 = 2131296460;
        public static final int fab_go_up = 2131296461;
        public static final int fragmentContainerView = 2131296476;
        public static final int from_count = 2131296478;
        public static final int from_language = 2131296479;
        public static final int from_language_layout = 2131296480;
        public static final int from_language_not_ready = 2131296481;
        public static final int from_mic = 2131296482;
        public static final int from_mic_img = 2131296483;
        public static final int from_speaker = 2131296484;
        public static final int from_text = 2131296485;
        public static final int imageView = 2131296511;
        public static final int imageView3 = 2131296512;
        public static final int label = 2131296522;
        public static final int label2 = 2131296523;
        public static final int languages = 2131296525;
        public static final int mail = 2131296536;
        public static final int more_apps = 2131296569;
        public static final int nav_share = 2131296595;
        public static final int nav_view = 2131296596;
        public static final int no_thanks = 2131296609;
        public static final int parent = 2131296624;
        public static final int past_layout = 2131296629;
        public static final int recycler_view = 2131296642;
        public static final int settings = 2131296675;
        public static final int switchh = 2131296716;
        public static final int textView2 = 2131296742;
        public static final int textView7 = 2131296743;
        public static final int to_count = 2131296757;
        public static final int to_language = 2131296758;
        public static final int to_language_layout = 2131296759;
        public static final int to_language_not_ready = 2131296760;
        public static final int to_speaker = 2131296761;
        public static final int to_text = 2131296762;
        public static final int toolbar = 2131296764;
        public static final int update_msg = 2131296780;
        public static final int update_now = 2131296781;
        public static final int whats_new = 2131296793;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131492892;
        public static final int activity_home = 2131492893;
        public static final int activity_language_selection = 2131492894;
        public static final int activity_languages = 2131492895;
        public static final int activity_main = 2131492896;
        public static final int activity_settings = 2131492897;
        public static final int activity_splash = 2131492898;
        public static final int activity_update_available = 2131492899;
        public static final int app_bar_home = 2131492900;
        public static final int content_home = 2131492903;
        public static final int fragment_languages = 2131492921;
        public static final int fragment_translation = 2131492922;
        public static final int item_label = 2131492924;
        public static final int item_language = 2131492925;
        public static final int nav_header_home = 2131492974;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_home_drawer = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int click = 2131755008;
        public static final int stop = 2131755010;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int cant_identify_language = 2131820576;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820582;
        public static final int default_web_client_id = 2131820603;
        public static final int downloading = 2131820604;
        public static final int failed_to_load_model = 2131820610;
        public static final int failed_to_translate = 2131820611;
        public static final int gcm_defaultSenderId = 2131820616;
        public static final int google_api_key = 2131820617;
        public static final int google_app_id = 2131820618;
        public static final int google_crash_reporting_api_key = 2131820619;
        public static final int google_storage_bucket = 2131820620;
        public static final int hello_blank_fragment = 2131820621;
        public static final int nothing_to_translate = 2131820698;
        public static final int project_id = 2131820712;
        public static final int slogan = 2131820721;
        public static final int tag = 2131820724;
        public static final int translate = 2131820725;
        public static final int translating = 2131820726;
        public static final int translation_msg_short = 2131820727;

        private string() {
        }
    }

    public static final class style {
        public static final int App_Custom_Indicator = 2131886088;
        public static final int BottomNavigationView = 2131886350;
        public static final int BottomNavigationView_Active = 2131886351;
        public static final int DrawerStyle = 2131886355;
        public static final int MainActionBarStyle = 2131886357;
        public static final int MaterialButtonStyle = 2131886377;
        public static final int MaterialTextInputLayoutStyle = 2131886378;
        public static final int ThemeOverlay_App_BottomNavigationView = 2131886729;
        public static final int Theme_AppTheme = 2131886644;
        public static final int Theme_AppTheme_NoActionBar = 2131886645;
        public static final int Theme_HelpDial_AppBarOverlay = 2131886652;
        public static final int Theme_HelpDial_PopupOverlay = 2131886653;
        public static final int Widget_App_BottomNavigationView = 2131886830;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int provider_paths = 2132017155;
        public static final int root_preferences = 2132017157;

        private xml() {
        }
    }
}
