package com.melraria.codetwounlock;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int logo_codetwounlock    = 0x7f040049;
        public static int icon_leaderboard      = 0x7f040042;
        public static int result_medal_stage    = 0x7f04006c;

        public static int games_1 = 0x7f04002f;
        public static int games_2 = 0x7f040030;
        public static int games_3 = 0x7f040031;
        public static int games_4 = 0x7f040032;
        public static int games_5 = 0x7f040033;
        public static int games_6 = 0x7f040034;
        public static int games_7 = 0x7f040035;
        public static int games_8 = 0x7f040036;
        public static int games_9 = 0x7f040037;

        public static int nature_1 = 0x7f04004b;
        public static int nature_2 = 0x7f04004c;
        public static int nature_3 = 0x7f04004d;
        public static int nature_4 = 0x7f04004e;
        public static int nature_5 = 0x7f04004f;
        public static int nature_6 = 0x7f040050;
        public static int nature_7 = 0x7f040051;
        public static int nature_8 = 0x7f040052;
        public static int nature_9 = 0x7f040053;

        public static int science_1 = 0x7f04006f;
        public static int science_2 = 0x7f040070;
        public static int science_3 = 0x7f040071;
        public static int science_4 = 0x7f040072;
        public static int science_5 = 0x7f040073;
        public static int science_6 = 0x7f040074;
        public static int science_7 = 0x7f040075;
        public static int science_8 = 0x7f040076;
        public static int science_9 = 0x7f040077;

        public static int splash_codetwounlock = 0x7f040078;

        public static int bg_home            = 0x7f04000a;
        public static int bg_daily           = 0x7f040005;
        public static int bg_premium         = 0x7f04000d;
        public static int bg_result_success  = 0x7f040010;
        public static int bg_result_failed   = 0x7f04000f;
        public static int bg_settings        = 0x7f040012;
        public static int bg_help            = 0x7f040009;
        public static int bg_leaderboard     = 0x7f04000b;
        public static int bg_profile         = 0x7f04000e;
        public static int bg_difficulty      = 0x7f040006;
        public static int bg_funfacts        = 0x7f040007;
        public static int bg_games           = 0x7f040008;
        public static int bg_nature          = 0x7f04000c;
        public static int bg_science         = 0x7f040011;

        public static int badge_daily        = 0x7f040000;
        public static int badge_free         = 0x7f040001;
        public static int badge_new          = 0x7f040002;
        public static int badge_premium      = 0x7f040003;
        public static int badge_rank         = 0x7f040004;

        public static int btn_back           = 0x7f040013;
        public static int btn_blue           = 0x7f040014;
        public static int btn_green          = 0x7f040015;
        public static int btn_orange         = 0x7f040016;
        public static int btn_pause          = 0x7f040017;
        public static int btn_purple         = 0x7f040018;
        public static int btn_red            = 0x7f040019;
        public static int btn_settings_icon  = 0x7f04001a;
        public static int btn_teal           = 0x7f04001b;

        public static int card_games         = 0x7f04001c;
        public static int card_games_sr      = 0x7f04001d;
        public static int card_nature        = 0x7f04001e;
        public static int card_nature_sr     = 0x7f04001f;
        public static int card_science       = 0x7f040020;
        public static int card_science_sr    = 0x7f040021;

        public static int daily_info_panel   = 0x7f040022;
        public static int daily_reward_panel = 0x7f040023;
        public static int daily_timer_panel  = 0x7f040024;

        public static int detector_correct   = 0x7f040025;
        public static int detector_empty     = 0x7f040026;
        public static int detector_partial   = 0x7f040027;

        public static int frame_gold         = 0x7f040028;

        public static int funfact_category_games   = 0x7f040029;
        public static int funfact_category_nature  = 0x7f04002a;
        public static int funfact_category_science = 0x7f04002b;
        public static int funfact_item_closed      = 0x7f04002c;
        public static int funfact_item_open        = 0x7f04002d;
        public static int funfact_menu_panel       = 0x7f04002e;

        public static int history_games      = 0x7f040038;
        public static int history_nature     = 0x7f040039;
        public static int history_science    = 0x7f04003a;

        public static int hud_panel          = 0x7f04003b;

        public static int icon_lock          = 0x7f040043;
        public static int icon_player        = 0x7f040044;
        public static int icon_settings      = 0x7f040045;
        public static int icon_unlock        = 0x7f040046;

        public static int leaderboard_panel  = 0x7f040047;
        public static int leaderboard_row    = 0x7f040048;

        public static int mystery_tile       = 0x7f04004a;

        public static int panel_blue         = 0x7f040061;
        public static int panel_gold         = 0x7f040062;
        public static int paypal_button      = 0x7f040063;

        public static int player_avatar_frame = 0x7f040064;
        public static int player_name_bar    = 0x7f040065;
        public static int player_rank_badge  = 0x7f040066;
        public static int player_stats_panel = 0x7f040067;

        public static int premium_info_panel  = 0x7f040068;
        public static int premium_price_badge = 0x7f040069;

        public static int registration_code_bar = 0x7f04006a;
        public static int registration_key_icon = 0x7f04006b;

        public static int result_stats_panel  = 0x7f04006d;
        public static int result_title_banner = 0x7f04006e;
    }

    public static final class raw {
        private raw() {}
        public static int music_games      = 0x7f090002;
        public static int music_nature     = 0x7f090004;
        public static int music_science    = 0x7f090005;
        public static int music_main_menu   = 0x7f090003;
        public static int audio_sources     = 0x7f090001;
        public static int applause          = 0x7f090000;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;
    }

    public static final class style {
        private style() {}
        public static int AppTheme = 0x7f0b0000;
    }
}
