package com.gardetix.origamidragons;

public final class R {
    private R() {
    }

    public static final class color {
        public static int appColor = 2131099677;
        public static int black = 2131099682;
        public static int colorBg = 2131099701;
        public static int colorPrimary = 2131099702;
        public static int colorPrimaryDark = 2131099703;
        public static int pleerColor = 2131100407;
        public static int pleerSec = 2131100408;
        public static int white = 2131100432;

        private color() {
        }
    }

    public static final class drawable {
        public static int back = 2131230844;
        public static int bg = 2131230845;
        public static int ic_launcher_background = 2131230973;
        public static int ic_launcher_foreground = 2131230974;
        public static int ic_onesignal_large_icon_default = 2131230983;
        public static int like = 2131230985;
        public static int play = 2131231059;
        public static int share = 2131231060;
        public static int speed = 2131231061;

        private drawable() {
        }
    }

    public static final class id {
        public static int adView = 2131361863;
        public static int adView100 = 2131361864;
        public static int adView50 = 2131361865;
        public static int banner_view = 2131361893;
        public static int bkBt = 2131361901;
        public static int bkLk = 2131361902;
        public static int btSpeed = 2131361916;
        public static int imagePrew = 2131362119;
        public static int imageShare = 2131362120;
        public static int playPrew = 2131362254;
        public static int playerMyLiner = 2131362255;
        public static int playerView = 2131362256;
        public static int prView = 2131362260;
        public static int prewWrp = 2131362262;
        public static int spinner = 2131362337;
        public static int textSpeed = 2131362386;
        public static int topBar = 2131362407;
        public static int webIndex = 2131362443;
        public static int yaLiner = 2131362455;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_ads = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_video = 2131558430;
        public static int exo_player_control_view = 2131558451;
        public static int exo_player_view = 2131558452;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ads_banner = 2131886107;
        public static int ads_id = 2131886108;
        public static int ads_interstitial = 2131886109;
        public static int ads_region = 2131886110;
        public static int app_name = 2131886112;
        public static int err_bt = 2131886150;
        public static int err_data = 2131886151;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951625;
        public static int AppTheme_AdAttribution = 2131951626;

        private style() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132082689;

        private xml() {
        }
    }
}
