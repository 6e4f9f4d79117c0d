package com.selravo.khanoomtala;

public final class R {
	public static final class anim {
		public static final int animation = 0x7f040000;

		public static final int fade_in = 0x7f040001;

		public static final int fade_out = 0x7f040002;
	}

	public static final class attr {
		public static final int cameraBearing = 0x7f010001;

		public static final int cameraTargetLat = 0x7f010002;

		public static final int cameraTargetLng = 0x7f010003;

		public static final int cameraTilt = 0x7f010004;

		public static final int cameraZoom = 0x7f010005;

		public static final int mapType = 0x7f010000;

		public static final int uiCompass = 0x7f010006;

		public static final int uiRotateGestures = 0x7f010007;

		public static final int uiScrollGestures = 0x7f010008;

		public static final int uiTiltGestures = 0x7f010009;

		public static final int uiZoomControls = 0x7f01000a;

		public static final int uiZoomGestures = 0x7f01000b;

		public static final int useViewLifecycle = 0x7f01000c;

		public static final int zOrderOnTop = 0x7f01000d;
	}

	public static final class color {
		public static final int actionbuttoncolor = 0x7f05001a;

		public static final int app_bg = 0x7f05000a;

		public static final int bgcolor = 0x7f050016;

		public static final int black = 0x7f05000c;

		public static final int common_action_bar_splitter = 0x7f050009;

		public static final int common_signin_btn_dark_text_default = 0x7f050000;

		public static final int common_signin_btn_dark_text_disabled = 0x7f050002;

		public static final int common_signin_btn_dark_text_focused = 0x7f050003;

		public static final int common_signin_btn_dark_text_pressed = 0x7f050001;

		public static final int common_signin_btn_default_background = 0x7f050008;

		public static final int common_signin_btn_light_text_default = 0x7f050004;

		public static final int common_signin_btn_light_text_disabled = 0x7f050006;

		public static final int common_signin_btn_light_text_focused = 0x7f050007;

		public static final int common_signin_btn_light_text_pressed = 0x7f050005;

		public static final int common_signin_btn_text_dark = 0x7f05001b;

		public static final int common_signin_btn_text_light = 0x7f05001c;

		public static final int darkgrey = 0x7f050011;

		public static final int darkorange = 0x7f050013;

		public static final int green = 0x7f050015;

		public static final int grey = 0x7f050019;

		public static final int gridentEndColor = 0x7f05000f;

		public static final int gridentStartColor = 0x7f05000e;

		public static final int header_text_color = 0x7f050010;

		public static final int lightblack = 0x7f050012;

		public static final int list_bg = 0x7f050017;

		public static final int orange = 0x7f050014;

		public static final int red = 0x7f050018;

		public static final int transparent = 0x7f05000d;

		public static final int white = 0x7f05000b;
	}

	public static final class drawable {
		public static final int add = 0x7f020000;

		public static final int appoint = 0x7f020001;

		public static final int arrow = 0x7f020002;

		public static final int arroww = 0x7f020003;

		public static final int back = 0x7f020004;

		public static final int bluebutton = 0x7f020005;

		public static final int bluepin = 0x7f020006;

		public static final int buttonbg = 0x7f020007;

		public static final int cartadd = 0x7f020008;

		public static final int changelanguage = 0x7f020009;

		public static final int chinese_back = 0x7f02000a;

		public static final int close = 0x7f02000b;

		public static final int common_signin_btn_icon_dark = 0x7f02000c;

		public static final int common_signin_btn_icon_disabled_dark = 0x7f02000d;

		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02000e;

		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02000f;

		public static final int common_signin_btn_icon_disabled_light = 0x7f020010;

		public static final int common_signin_btn_icon_focus_dark = 0x7f020011;

		public static final int common_signin_btn_icon_focus_light = 0x7f020012;

		public static final int common_signin_btn_icon_light = 0x7f020013;

		public static final int common_signin_btn_icon_normal_dark = 0x7f020014;

		public static final int common_signin_btn_icon_normal_light = 0x7f020015;

		public static final int common_signin_btn_icon_pressed_dark = 0x7f020016;

		public static final int common_signin_btn_icon_pressed_light = 0x7f020017;

		public static final int common_signin_btn_text_dark = 0x7f020018;

		public static final int common_signin_btn_text_disabled_dark = 0x7f020019;

		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02001a;

		public static final int common_signin_btn_text_disabled_focus_light = 0x7f02001b;

		public static final int common_signin_btn_text_disabled_light = 0x7f02001c;

		public static final int common_signin_btn_text_focus_dark = 0x7f02001d;

		public static final int common_signin_btn_text_focus_light = 0x7f02001e;

		public static final int common_signin_btn_text_light = 0x7f02001f;

		public static final int common_signin_btn_text_normal_dark = 0x7f020020;

		public static final int common_signin_btn_text_normal_light = 0x7f020021;

		public static final int common_signin_btn_text_pressed_dark = 0x7f020022;

		public static final int common_signin_btn_text_pressed_light = 0x7f020023;

		public static final int contact = 0x7f020024;

		public static final int coupons = 0x7f020025;

		public static final int dash = 0x7f020026;

		public static final int delete = 0x7f020027;

		public static final int desc_rounded_no_padding = 0x7f020028;

		public static final int desc_rounded_no_padding_black = 0x7f020029;

		public static final int discount = 0x7f02002a;

		public static final int edit_text_bg = 0x7f02002b;

		public static final int email = 0x7f02002c;

		public static final int enquiry = 0x7f02002d;

		public static final int eventcalander = 0x7f02002e;

		public static final int eventcalndr = 0x7f02002f;

		public static final int evt = 0x7f020030;

		public static final int facebook = 0x7f020031;

		public static final int facebook_icon = 0x7f020032;

		public static final int fail = 0x7f020033;

		public static final int favbuttonbg = 0x7f020034;

		public static final int favourite = 0x7f020035;

		public static final int french_back = 0x7f020036;

		public static final int gallery = 0x7f020037;

		public static final int green = 0x7f020038;

		public static final int grey = 0x7f020039;

		public static final int grident_bg = 0x7f02003a;

		public static final int home = 0x7f02003b;

		public static final int ic_launcher = 0x7f02003c;

		public static final int info = 0x7f02003d;

		public static final int input = 0x7f02003e;

		public static final int language = 0x7f02003f;

		public static final int line = 0x7f020040;

		public static final int list_trans_bg = 0x7f020041;

		public static final int location = 0x7f020042;

		public static final int locations = 0x7f020043;

		public static final int login = 0x7f020044;

		public static final int logo = 0x7f020045;

		public static final int magnifier = 0x7f020046;

		public static final int map = 0x7f020047;

		public static final int mapb = 0x7f020048;

		public static final int menu = 0x7f020049;

		public static final int more = 0x7f02004a;

		public static final int newsletter = 0x7f02004b;

		public static final int next = 0x7f02004c;

		public static final int notification = 0x7f02004d;

		public static final int notifications = 0x7f02004e;

		public static final int nxt = 0x7f02004f;

		public static final int ourteam = 0x7f020050;

		public static final int phone = 0x7f020051;

		public static final int pinkpin = 0x7f020052;

		public static final int pre = 0x7f020053;

		public static final int previous = 0x7f020054;

		public static final int red = 0x7f020055;

		public static final int redbuttonbg = 0x7f020056;

		public static final int register = 0x7f020057;

		public static final int repeat_bg = 0x7f020058;

		public static final int reset = 0x7f020059;

		public static final int rounded = 0x7f02005a;

		public static final int rounded_bg = 0x7f02005b;

		public static final int roundedgborder = 0x7f02005c;

		public static final int selected = 0x7f02005d;

		public static final int services = 0x7f02005e;

		public static final int settings = 0x7f02005f;

		public static final int share = 0x7f020060;

		public static final int slide_up = 0x7f020061;

		public static final int specailoffer = 0x7f020062;

		public static final int specailoffers = 0x7f020063;

		public static final int splash = 0x7f020064;

		public static final int success = 0x7f020065;

		public static final int tab_bg = 0x7f020066;

		public static final int testimonial = 0x7f020067;

		public static final int thumb = 0x7f020068;

		public static final int twitter = 0x7f020069;

		public static final int unselected = 0x7f02006a;

		public static final int website = 0x7f02006b;

		public static final int white_table_border = 0x7f02006c;

		public static final int whiterounded = 0x7f02006d;

		public static final int youtube = 0x7f02006e;

		public static final int yrounded = 0x7f02006f;
	}

	public static final class id {
		public static final int about_text = 0x7f060009;

		public static final int about_text_header = 0x7f060008;

		public static final int action_cancle = 0x7f06000e;

		public static final int anniversary = 0x7f060084;

		public static final int apply = 0x7f06004c;

		public static final int back_btn = 0x7f060041;

		public static final int bottom = 0x7f060030;

		public static final int bottom_container = 0x7f06007c;

		public static final int bottom_layout = 0x7f060056;

		public static final int btn_clear_credentials = 0x7f060093;

		public static final int btn_tweet = 0x7f060092;

		public static final int catlisttext = 0x7f06002a;

		public static final int catlistview = 0x7f06005c;

		public static final int checkList = 0x7f06008b;

		public static final int chkttext1 = 0x7f060049;

		public static final int chkttext2 = 0x7f06004a;

		public static final int chkttext3 = 0x7f06004b;

		public static final int comment = 0x7f060013;

		public static final int container = 0x7f06004d;

		public static final int containerphoto = 0x7f06006d;

		public static final int dcouponlist = 0x7f060038;

		public static final int delete = 0x7f06003f;

		public static final int desc = 0x7f06006b;

		public static final int dob = 0x7f060061;

		public static final int email = 0x7f060012;

		public static final int emailText = 0x7f060020;

		public static final int env = 0x7f060062;

		public static final int event_cal_date = 0x7f06003a;

		public static final int event_date = 0x7f06003d;

		public static final int event_title = 0x7f06003c;

		public static final int fName = 0x7f060018;

		public static final int fav = 0x7f060046;

		public static final int fav_list = 0x7f060044;

		public static final int fb = 0x7f060034;

		public static final int feedbackdate = 0x7f060097;

		public static final int feedbackname = 0x7f060096;

		public static final int feedbacktext = 0x7f060095;

		public static final int fpro_name = 0x7f06003e;

		public static final int gridView = 0x7f060040;

		public static final int heading_text = 0x7f060016;

		public static final int hybrid = 0x7f060004;

		public static final int image_caption = 0x7f06006c;

		public static final int img = 0x7f060039;

		public static final int img_layout = 0x7f060077;

		public static final int join = 0x7f060063;

		public static final int l_desc = 0x7f060055;

		public static final int l_mess = 0x7f060057;

		public static final int l_title = 0x7f060053;

		public static final int label = 0x7f060042;

		public static final int lan_text = 0x7f060047;

		public static final int lastnameTxt = 0x7f060019;

		public static final int left_container = 0x7f06003b;

		public static final int list_bg = 0x7f060029;

		public static final int list_container = 0x7f060037;

		public static final int lname = 0x7f06001a;

		public static final int location_name = 0x7f06004f;

		public static final int locationlistview = 0x7f06004e;

		public static final int login_status = 0x7f060091;

		public static final int logo = 0x7f060010;

		public static final int loyalty_gallery_img = 0x7f060051;

		public static final int map = 0x7f060059;

		public static final int menu_settings = 0x7f060098;

		public static final int mess = 0x7f060028;

		public static final int messText = 0x7f060027;

		public static final int middle_container = 0x7f060048;

		public static final int more_icon = 0x7f06005e;

		public static final int more_title = 0x7f06005f;

		public static final int morelist = 0x7f06005d;

		public static final int msg = 0x7f060087;

		public static final int muti_image_container = 0x7f060033;

		public static final int muti_image_container_top = 0x7f060054;

		public static final int name = 0x7f060011;

		public static final int nameTxt = 0x7f060017;

		public static final int next = 0x7f06002b;

		public static final int next_arrow = 0x7f060050;

		public static final int no1 = 0x7f06001d;

		public static final int no2 = 0x7f06001e;

		public static final int no3 = 0x7f06001f;

		public static final int none = 0x7f060000;

		public static final int normal = 0x7f060001;

		public static final int noti_desc = 0x7f060065;

		public static final int noti_status = 0x7f060066;

		public static final int noti_title = 0x7f060067;

		public static final int notilistview = 0x7f060064;

		public static final int nxt = 0x7f060045;

		public static final int ourteamlist = 0x7f060068;

		public static final int phoneText = 0x7f06001b;

		public static final int photo = 0x7f06006e;

		public static final int photo_gallery_img = 0x7f06006f;

		public static final int play = 0x7f06008c;

		public static final int pop_up_proname = 0x7f06007d;

		public static final int popup_img_view = 0x7f06007b;

		public static final int prefDate = 0x7f060022;

		public static final int prefTime = 0x7f060024;

		public static final int preferredText = 0x7f060021;

		public static final int preferredTimeText = 0x7f060023;

		public static final int pro_img = 0x7f060079;

		public static final int pro_list_container = 0x7f060070;

		public static final int pro_name = 0x7f06007e;

		public static final int pro_price = 0x7f060073;

		public static final int pro_price_label = 0x7f060072;

		public static final int product_desc = 0x7f060076;

		public static final int product_title = 0x7f060075;

		public static final int progressbar = 0x7f060078;

		public static final int prolistview = 0x7f060071;

		public static final int register_container = 0x7f06007f;

		public static final int requestservice = 0x7f060026;

		public static final int requestserviceText = 0x7f060025;

		public static final int right_h_view = 0x7f060043;

		public static final int rlActionSheet = 0x7f06000a;

		public static final int satellite = 0x7f060002;

		public static final int save = 0x7f060085;

		public static final int scroll = 0x7f06006a;

		public static final int scroll_container = 0x7f060015;

		public static final int search = 0x7f06005b;

		public static final int serach_bg = 0x7f06005a;

		public static final int share_container = 0x7f060088;

		public static final int sharebyemail = 0x7f06000b;

		public static final int sharebyfb = 0x7f06000c;

		public static final int sharebytw = 0x7f06000d;

		public static final int shareimg = 0x7f060089;

		public static final int short_desc = 0x7f060069;

		public static final int skip = 0x7f060086;

		public static final int social_container_top = 0x7f060032;

		public static final int stamp_card = 0x7f060058;

		public static final int sub_list_container = 0x7f06008e;

		public static final int sublistview = 0x7f06008f;

		public static final int submenu_list_text = 0x7f060090;

		public static final int submit = 0x7f060014;

		public static final int tap_to_view_img = 0x7f06007a;

		public static final int tbl = 0x7f060060;

		public static final int tbl_layout = 0x7f06001c;

		public static final int terrain = 0x7f060003;

		public static final int testimoniallistview = 0x7f060094;

		public static final int text = 0x7f060031;

		public static final int textswitcher = 0x7f06008d;

		public static final int title = 0x7f060006;

		public static final int top = 0x7f060005;

		public static final int top_container = 0x7f060007;

		public static final int top_layout = 0x7f060052;

		public static final int tvCancel = 0x7f06000f;

		public static final int tw = 0x7f060035;

		public static final int tweet_limit = 0x7f06008a;

		public static final int userdob = 0x7f060083;

		public static final int useremail = 0x7f060081;

		public static final int username = 0x7f060080;

		public static final int userphone = 0x7f060082;

		public static final int view1 = 0x7f06002c;

		public static final int view2 = 0x7f06002f;

		public static final int web_container = 0x7f06002d;

		public static final int web_view = 0x7f06002e;

		public static final int webview_layout = 0x7f060074;

		public static final int yt = 0x7f060036;
	}

	public static final class layout {
		public static final int about_info = 0x7f030000;

		public static final int about_us = 0x7f030001;

		public static final int actionsheet = 0x7f030002;

		public static final int activity_launch = 0x7f030003;

		public static final int addtestimonial = 0x7f030004;

		public static final int appointment = 0x7f030005;

		public static final int catlist_row = 0x7f030006;

		public static final int checkapp_launch = 0x7f030007;

		public static final int contact = 0x7f030008;

		public static final int customtabshape = 0x7f030009;

		public static final int dcoupon = 0x7f03000a;

		public static final int dcoupon_list = 0x7f03000b;

		public static final int eventcalendar_row = 0x7f03000c;

		public static final int fav_listrow = 0x7f03000d;

		public static final int gallery = 0x7f03000e;

		public static final int header = 0x7f03000f;

		public static final int home_activity = 0x7f030010;

		public static final int language_list = 0x7f030011;

		public static final int location_list = 0x7f030012;

		public static final int location_list_row = 0x7f030013;

		public static final int loyality_grid_row = 0x7f030014;

		public static final int loyalty = 0x7f030015;

		public static final int map_layout = 0x7f030016;

		public static final int menu = 0x7f030017;

		public static final int more = 0x7f030018;

		public static final int more_list = 0x7f030019;

		public static final int newsletter = 0x7f03001a;

		public static final int notification = 0x7f03001b;

		public static final int notification_description = 0x7f03001c;

		public static final int notification_listrow = 0x7f03001d;

		public static final int ourteam = 0x7f03001e;

		public static final int ourteam_row = 0x7f03001f;

		public static final int ourteamdesc = 0x7f030020;

		public static final int photogallery = 0x7f030021;

		public static final int photogallery_row = 0x7f030022;

		public static final int product = 0x7f030023;

		public static final int product_description = 0x7f030024;

		public static final int product_popup = 0x7f030025;

		public static final int prolist_row = 0x7f030026;

		public static final int register = 0x7f030027;

		public static final int reservation = 0x7f030028;

		public static final int selectedtabshape = 0x7f030029;

		public static final int selecttabbackground = 0x7f03002a;

		public static final int share_layout = 0x7f03002b;

		public static final int single_selected_list = 0x7f03002c;

		public static final int slideshow_layout = 0x7f03002d;

		public static final int spl_row = 0x7f03002e;

		public static final int submenu = 0x7f03002f;

		public static final int submenu_listrow = 0x7f030030;

		public static final int test = 0x7f030031;

		public static final int testimonial = 0x7f030032;

		public static final int testimonial_row = 0x7f030033;
	}

	public static final class menu {
		public static final int activity_launch = 0x7f090000;
	}

	public static final class string {
		public static final int app_name = 0x7f070015;

		public static final int auth_client_needs_enabling_title = 0x7f070010;

		public static final int auth_client_needs_installation_title = 0x7f070011;

		public static final int auth_client_needs_update_title = 0x7f070012;

		public static final int auth_client_play_services_err_notification_msg = 0x7f070013;

		public static final int auth_client_requested_by_msg = 0x7f070014;

		public static final int auth_client_using_bad_version_title = 0x7f07000f;

		public static final int common_google_play_services_enable_button = 0x7f070006;

		public static final int common_google_play_services_enable_text = 0x7f070005;

		public static final int common_google_play_services_enable_title = 0x7f070004;

		public static final int common_google_play_services_install_button = 0x7f070003;

		public static final int common_google_play_services_install_text_phone = 0x7f070001;

		public static final int common_google_play_services_install_text_tablet = 0x7f070002;

		public static final int common_google_play_services_install_title = 0x7f070000;

		public static final int common_google_play_services_unknown_issue = 0x7f070009;

		public static final int common_google_play_services_unsupported_text = 0x7f07000b;

		public static final int common_google_play_services_unsupported_title = 0x7f07000a;

		public static final int common_google_play_services_update_button = 0x7f07000c;

		public static final int common_google_play_services_update_text = 0x7f070008;

		public static final int common_google_play_services_update_title = 0x7f070007;

		public static final int common_signin_button_text = 0x7f07000d;

		public static final int common_signin_button_text_long = 0x7f07000e;

		public static final int hello_world = 0x7f070016;

		public static final int menu_settings = 0x7f070017;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f080000;

		public static final int AppTheme = 0x7f080001;

		public static final int CustomTheme = 0x7f080002;
	}

	public static final class styleable {
		public static final int[] MapAttrs = { 0x7f010000, 0x7f010001,
				0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d };

		public static final int MapAttrs_cameraBearing = 1;

		public static final int MapAttrs_cameraTargetLat = 2;

		public static final int MapAttrs_cameraTargetLng = 3;

		public static final int MapAttrs_cameraTilt = 4;

		public static final int MapAttrs_cameraZoom = 5;

		public static final int MapAttrs_mapType = 0;

		public static final int MapAttrs_uiCompass = 6;

		public static final int MapAttrs_uiRotateGestures = 7;

		public static final int MapAttrs_uiScrollGestures = 8;

		public static final int MapAttrs_uiTiltGestures = 9;

		public static final int MapAttrs_uiZoomControls = 10;

		public static final int MapAttrs_uiZoomGestures = 11;

		public static final int MapAttrs_useViewLifecycle = 12;

		public static final int MapAttrs_zOrderOnTop = 13;
	}
}
