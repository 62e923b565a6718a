package world.locator.runpost;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034717;
        public static final int purple_500 = 2131034718;
        public static final int purple_700 = 2131034719;
        public static final int teal_200 = 2131034732;
        public static final int teal_700 = 2131034733;
        public static final int white = 2131034736;

        private color() {
        }
    }

    public static final class id {
        public static final int actionAccount = 2131230768;
        public static final int actionAdd = 2131230769;
        public static final int actionHome = 2131230772;
        public static final int actionLocator = 2131230773;
        public static final int actionMessage = 2131230774;
        public static final int action_loginFragment_to_registerFragment = 2131230787;
        public static final int action_registerFragment_to_loginFragment = 2131230793;
        public static final int app_bar = 2131230810;
        public static final int auth_nav_host_fragment = 2131230814;
        public static final int bottom_app_bar = 2131230826;
        public static final int category_name = 2131230836;
        public static final int coordinator = 2131230863;
        public static final int error_view = 2131230913;
        public static final int forgot_btn = 2131230931;
        public static final int fragment_view = 2131230933;
        public static final int imageView = 2131230959;
        public static final int loginFragment = 2131230982;
        public static final int login_btn = 2131230983;
        public static final int login_input_lay = 2131230984;
        public static final int login_input_view = 2131230985;
        public static final int name_input_lay = 2131231045;
        public static final int name_input_view = 2131231046;
        public static final int nav_auth = 2131231047;
        public static final int nested_scroll_view = 2131231059;
        public static final int pass_input_lay = 2131231085;
        public static final int pass_input_view = 2131231086;
        public static final int price_view = 2131231101;
        public static final int progress_circular = 2131231102;
        public static final int recycler_view = 2131231107;
        public static final int registerFragment = 2131231108;
        public static final int register_btn = 2131231109;
        public static final int repeat_pass_input_lay = 2131231110;
        public static final int repeat_pass_input_view = 2131231111;
        public static final int tel_input_lay = 2131231197;
        public static final int tel_input_view = 2131231198;
        public static final int text_view = 2131231210;
        public static final int title_view = 2131231221;
        public static final int web_view = 2131231248;

        private id() {
        }
    }

    public static final class navigation {
        public static final int nav_auth = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static final int account = 2131886107;
        public static final int app_name = 2131886109;
        public static final int create_menu = 2131886139;
        public static final int default_web_client_id = 2131886140;
        public static final int empty_login = 2131886141;
        public static final int empty_name = 2131886142;
        public static final int empty_pass = 2131886143;
        public static final int forgot_password = 2131886150;
        public static final int gcm_defaultSenderId = 2131886151;
        public static final int google_api_key = 2131886152;
        public static final int google_app_id = 2131886153;
        public static final int google_crash_reporting_api_key = 2131886154;
        public static final int google_storage_bucket = 2131886155;
        public static final int home = 2131886157;
        public static final int locator = 2131886160;
        public static final int login = 2131886161;
        public static final int login_already_taken = 2131886162;
        public static final int login_btn = 2131886163;
        public static final int login_note = 2131886164;
        public static final int login_note_sms = 2131886165;
        public static final int login_or_email = 2131886166;
        public static final int login_or_pass_incorrect = 2131886167;
        public static final int message = 2131886199;
        public static final int name = 2131886256;
        public static final int password = 2131886259;
        public static final int password_not_equal = 2131886260;
        public static final int phone_incorrect = 2131886273;
        public static final int posts = 2131886274;
        public static final int project_id = 2131886275;
        public static final int promocode = 2131886276;
        public static final int register = 2131886277;
        public static final int register_btn = 2131886278;
        public static final int repeat_password = 2131886279;
        public static final int ruble_price = 2131886280;
        public static final int short_pass = 2131886282;
        public static final int short_promocode = 2131886283;
        public static final int something_went_wrong = 2131886284;
        public static final int tel = 2131886286;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Runpost = 2131952201;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    public static final class dimen {
        public static final int auth_padding = 2131099730;
        public static final int main_padding = 2131100013;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165336;
        public static final int ic_launcher_foreground = 2131165337;
        public static final int ic_round_add_24 = 2131165345;
        public static final int ic_round_home_24 = 2131165346;
        public static final int ic_round_message_24 = 2131165347;
        public static final int ic_round_person_24 = 2131165348;
        public static final int ic_round_search_24 = 2131165349;
        public static final int mbatlas = 2131165368;
        public static final int price_bage = 2131165424;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_auth = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int empty_fragment = 2131427374;
        public static final int home_posts_fragment = 2131427375;
        public static final int login_fragment = 2131427376;
        public static final int nested_recycler_view_item = 2131427425;
        public static final int online_show_item = 2131427432;
        public static final int post_item = 2131427435;
        public static final int registration_fragment = 2131427436;
        public static final int web_fragment = 2131427441;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_menu = 2131558400;

        private menu() {
        }
    }
}
