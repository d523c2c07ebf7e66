package com.quavivel.scheduler;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060021;

    public static final int colorBlack = 0x7f060034;

    public static final int colorCancel = 0x7f060035;

    public static final int colorGreen = 0x7f060036;

    public static final int colorRed = 0x7f060037;

    public static final int colorWhite = 0x7f060038;

    public static final int colorYellow = 0x7f060039;

    public static final int purple = 0x7f060265;

    public static final int purple_200 = 0x7f060266;

    public static final int purple_500 = 0x7f060267;

    public static final int purple_700 = 0x7f060268;

    public static final int teal_200 = 0x7f06027e;

    public static final int teal_700 = 0x7f06027f;

    public static final int transparent = 0x7f060285;

    public static final int white = 0x7f060286;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add = 0x7f080056;

    public static final int back_task_dialog = 0x7f080059;

    public static final int clock = 0x7f080072;

    public static final int cross = 0x7f080086;

    public static final int dialog_back = 0x7f08008c;

    public static final int google_icon = 0x7f08008f;

    public static final int horizontal_line = 0x7f080092;

    public static final int ic_launcher_background = 0x7f08009b;

    public static final int ic_launcher_foreground = 0x7f08009c;

    public static final int ic_notify0 = 0x7f0800a4;

    public static final int ic_notify1 = 0x7f0800a5;

    public static final int ic_room_no = 0x7f0800a6;

    public static final int icon_calendar = 0x7f0800ab;

    public static final int icon_calender_purple = 0x7f0800ac;

    public static final int icon_clock = 0x7f0800ad;

    public static final int icon_clock_purple = 0x7f0800ae;

    public static final int icon_code = 0x7f0800af;

    public static final int icon_delete = 0x7f0800b0;

    public static final int icon_edit = 0x7f0800b1;

    public static final int icon_home = 0x7f0800b2;

    public static final int icon_reset = 0x7f0800b3;

    public static final int icon_teacher = 0x7f0800b4;

    public static final int import_routine = 0x7f0800b5;

    public static final int info = 0x7f0800b6;

    public static final int key = 0x7f0800b7;

    public static final int logo_icon = 0x7f0800ba;

    public static final int logout = 0x7f0800bb;

    public static final int manage = 0x7f0800c5;

    public static final int me = 0x7f0800d0;

    public static final int me_female = 0x7f0800d1;

    public static final int more_icon = 0x7f0800d2;

    public static final int no_class = 0x7f0800de;

    public static final int pending = 0x7f0800eb;

    public static final int plus = 0x7f0800ec;

    public static final int profile_back = 0x7f0800ed;

    public static final int profile_icon = 0x7f0800ee;

    public static final int relax = 0x7f0800f2;

    public static final int rounded_dialog = 0x7f0800f5;

    public static final int routine_icon = 0x7f0800ff;

    public static final int scan_icon = 0x7f080100;

    public static final int setting = 0x7f080101;

    public static final int signin = 0x7f080102;

    public static final int signup = 0x7f080103;

    public static final int task_icon = 0x7f080106;

    public static final int teacher = 0x7f080107;

    public static final int tick = 0x7f08010b;

    public static final int update = 0x7f08010e;

    public static final int vartical_line = 0x7f08010f;

    public static final int warning = 0x7f080110;
  }

  public static final class font {
    private font() {}

    public static final int acme = 0x7f090000;
  }

  public static final class id {
    private id() {}

    public static final int RL = 0x7f0a0011;

    public static final int aboutFragment = 0x7f0a001e;

    public static final int action_addRoutineFragment_to_dashboardFragment = 0x7f0a0044;

    public static final int action_dashboardFragment_to_aboutFragment = 0x7f0a004e;

    public static final int action_dashboardFragment_to_addRoutineFragment = 0x7f0a004f;

    public static final int action_dashboardFragment_to_logRegFragment = 0x7f0a0050;

    public static final int action_dashboardFragment_to_manageRoutineFragment = 0x7f0a0051;

    public static final int action_logRegFragment_to_dashboardFragment = 0x7f0a0054;

    public static final int action_manageRoutineFragment_to_editRoutineFragment = 0x7f0a0055;

    public static final int action_routineFragment_pop = 0x7f0a005b;

    public static final int addRoutineFragment = 0x7f0a0060;

    public static final int all = 0x7f0a0065;

    public static final int bottomNav = 0x7f0a007c;

    public static final int bottom_image = 0x7f0a007d;

    public static final int btn_add = 0x7f0a008b;

    public static final int btn_add_routine = 0x7f0a008c;

    public static final int btn_cancel = 0x7f0a008d;

    public static final int btn_enter = 0x7f0a008e;

    public static final int btn_import_update = 0x7f0a008f;

    public static final int btn_ok = 0x7f0a0090;

    public static final int btn_scan = 0x7f0a0091;

    public static final int calendarView = 0x7f0a0095;

    public static final int card_about = 0x7f0a0098;

    public static final int card_add_routine = 0x7f0a0099;

    public static final int card_import_routine = 0x7f0a009a;

    public static final int card_logout = 0x7f0a009b;

    public static final int card_manage_routine = 0x7f0a009c;

    public static final int card_my_routine_key = 0x7f0a009d;

    public static final int card_profile = 0x7f0a009e;

    public static final int card_routine = 0x7f0a009f;

    public static final int card_scheduler = 0x7f0a00a0;

    public static final int chipTask = 0x7f0a00b0;

    public static final int chipTaskLayout = 0x7f0a00b1;

    public static final int chip_layout = 0x7f0a00b3;

    public static final int choose_day = 0x7f0a00b4;

    public static final int choose_day_layout = 0x7f0a00b5;

    public static final int course_code = 0x7f0a00ca;

    public static final int course_teacher = 0x7f0a00cb;

    public static final int course_teacher_initial = 0x7f0a00cc;

    public static final int course_title = 0x7f0a00cd;

    public static final int dashboardFragment = 0x7f0a00d3;

    public static final int date_layout = 0x7f0a00d5;

    public static final int day = 0x7f0a00d7;

    public static final int delete = 0x7f0a00dc;

    public static final int donut_view = 0x7f0a0103;

    public static final int down_dash = 0x7f0a0104;

    public static final int edit = 0x7f0a0114;

    public static final int editRoutineFragment = 0x7f0a0115;

    public static final int editTextCourseCode = 0x7f0a0116;

    public static final int editTextCourseName = 0x7f0a0117;

    public static final int editTextCourseRoomNo = 0x7f0a0118;

    public static final int editTextCourseTeacherInitial = 0x7f0a0119;

    public static final int editTextCourseTeacherName = 0x7f0a011a;

    public static final int editTextDialogLayout = 0x7f0a011b;

    public static final int editTextEmailLayout = 0x7f0a011c;

    public static final int editTextNameLayout = 0x7f0a011d;

    public static final int editTextPassLayout = 0x7f0a011e;

    public static final int edit_layout = 0x7f0a011f;

    public static final int empty_task = 0x7f0a0124;

    public static final int endTime = 0x7f0a0126;

    public static final int end_time = 0x7f0a0128;

    public static final int et_course_code = 0x7f0a012b;

    public static final int et_course_name = 0x7f0a012c;

    public static final int et_course_teacher = 0x7f0a012d;

    public static final int et_course_teacher_initial = 0x7f0a012e;

    public static final int et_dialog = 0x7f0a012f;

    public static final int et_email = 0x7f0a0130;

    public static final int et_name = 0x7f0a0131;

    public static final int et_pass = 0x7f0a0132;

    public static final int et_room_no = 0x7f0a0133;

    public static final int et_task = 0x7f0a0134;

    public static final int extend_time_check_box = 0x7f0a0138;

    public static final int fragmentContainerView = 0x7f0a014a;

    public static final int g_sign_in = 0x7f0a014e;

    public static final int greeting_layout = 0x7f0a0154;

    public static final int greeting_name = 0x7f0a0155;

    public static final int hr = 0x7f0a0166;

    public static final int i_button = 0x7f0a0167;

    public static final int icon_layout = 0x7f0a016a;

    public static final int icon_status = 0x7f0a016c;

    public static final int img_update = 0x7f0a0178;

    public static final int import_notify = 0x7f0a017a;

    public static final int import_routine = 0x7f0a017b;

    public static final int intro_layout = 0x7f0a017e;

    public static final int kay_layout = 0x7f0a0185;

    public static final int logRegFragment = 0x7f0a0198;

    public static final int login = 0x7f0a0199;

    public static final int loginFragment = 0x7f0a019a;

    public static final int logo = 0x7f0a019b;

    public static final int mProgressBar = 0x7f0a019d;

    public static final int mToolbar = 0x7f0a019e;

    public static final int manageRoutineFragment = 0x7f0a019f;

    public static final int monday = 0x7f0a01ba;

    public static final int mondayFragment = 0x7f0a01bb;

    public static final int more = 0x7f0a01c2;

    public static final int moreFragment = 0x7f0a01c3;

    public static final int nav_graph = 0x7f0a01de;

    public static final int no_class = 0x7f0a01ec;

    public static final int no_routine = 0x7f0a01ed;

    public static final int not_now = 0x7f0a01f1;

    public static final int progress_layout = 0x7f0a0210;

    public static final int progress_view = 0x7f0a0211;

    public static final int qr_key = 0x7f0a0212;

    public static final int registrationFragment = 0x7f0a0216;

    public static final int relax_icon = 0x7f0a0217;

    public static final int reset_date = 0x7f0a0218;

    public static final int room_no = 0x7f0a021e;

    public static final int routine = 0x7f0a0221;

    public static final int routineFragment = 0x7f0a0222;

    public static final int routineRV = 0x7f0a0223;

    public static final int routine_code = 0x7f0a0224;

    public static final int saturday = 0x7f0a0227;

    public static final int saturdayFragment = 0x7f0a0228;

    public static final int saveLoginCheckBox = 0x7f0a0229;

    public static final int scan_routine = 0x7f0a022e;

    public static final int set_alarm0 = 0x7f0a0242;

    public static final int set_alarm1 = 0x7f0a0243;

    public static final int sign_up = 0x7f0a024a;

    public static final int signup = 0x7f0a024b;

    public static final int sing_in = 0x7f0a024d;

    public static final int splashLogo = 0x7f0a025a;

    public static final int splashText = 0x7f0a025b;

    public static final int startTime = 0x7f0a0268;

    public static final int start_time = 0x7f0a026b;

    public static final int sunday = 0x7f0a0272;

    public static final int sundayFragment = 0x7f0a0273;

    public static final int tabLayout = 0x7f0a0275;

    public static final int task = 0x7f0a0284;

    public static final int taskFragment = 0x7f0a0285;

    public static final int task_card = 0x7f0a0286;

    public static final int task_count = 0x7f0a0287;

    public static final int task_date = 0x7f0a0288;

    public static final int task_layout = 0x7f0a0289;

    public static final int task_recycler = 0x7f0a028a;

    public static final int thursday = 0x7f0a02aa;

    public static final int thursdayFragment = 0x7f0a02ab;

    public static final int time_layout = 0x7f0a02ad;

    public static final int todays_date = 0x7f0a02b2;

    public static final int tuesday = 0x7f0a02c0;

    public static final int tuesdayFragment = 0x7f0a02c1;

    public static final int tv_about = 0x7f0a02c2;

    public static final int tv_com = 0x7f0a02c3;

    public static final int tv_forgotpass = 0x7f0a02c4;

    public static final int tv_mis = 0x7f0a02c5;

    public static final int tv_pen = 0x7f0a02c6;

    public static final int tv_progress = 0x7f0a02c7;

    public static final int tv_progress_percentage = 0x7f0a02c8;

    public static final int tv_scan_me = 0x7f0a02c9;

    public static final int tv_task = 0x7f0a02ca;

    public static final int tv_terms_condition = 0x7f0a02cb;

    public static final int tv_title_dialog = 0x7f0a02cc;

    public static final int up_dash = 0x7f0a02d1;

    public static final int user_email = 0x7f0a02d3;

    public static final int user_name = 0x7f0a02d4;

    public static final int viewPager = 0x7f0a02d7;

    public static final int viewpager = 0x7f0a02de;

    public static final int wednesday = 0x7f0a02e1;

    public static final int wednesdayFragment = 0x7f0a02e2;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0d001c;

    public static final int activity_splash_screen = 0x7f0d001d;

    public static final int custom_import_button = 0x7f0d0021;

    public static final int custom_single_edit_dialog = 0x7f0d0022;

    public static final int fragment_about = 0x7f0d003c;

    public static final int fragment_add_routine = 0x7f0d003d;

    public static final int fragment_dashboard = 0x7f0d003e;

    public static final int fragment_edit_routine = 0x7f0d003f;

    public static final int fragment_log_reg = 0x7f0d0040;

    public static final int fragment_login = 0x7f0d0041;

    public static final int fragment_manage_routine = 0x7f0d0042;

    public static final int fragment_monday = 0x7f0d0043;

    public static final int fragment_more = 0x7f0d0044;

    public static final int fragment_registration = 0x7f0d0045;

    public static final int fragment_routine = 0x7f0d0046;

    public static final int fragment_saturday = 0x7f0d0047;

    public static final int fragment_sunday = 0x7f0d0048;

    public static final int fragment_task = 0x7f0d0049;

    public static final int fragment_thursday = 0x7f0d004a;

    public static final int fragment_tuesday = 0x7f0d004b;

    public static final int fragment_wednesday = 0x7f0d004c;

    public static final int key_bottom_sheet = 0x7f0d004f;

    public static final int manage_routine_item = 0x7f0d0054;

    public static final int routine_item = 0x7f0d0089;

    public static final int task_dialog = 0x7f0d008e;

    public static final int task_item = 0x7f0d008f;
  }

  public static final class menu {
    private menu() {}

    public static final int nav_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0001;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f13001d;

    public static final int default_web_client_id = 0x7f130038;

    public static final int firebase_database_url = 0x7f13003e;

    public static final int gcm_defaultSenderId = 0x7f13003f;

    public static final int google_api_key = 0x7f130040;

    public static final int google_app_id = 0x7f130041;

    public static final int google_crash_reporting_api_key = 0x7f130042;

    public static final int google_storage_bucket = 0x7f130043;

    public static final int hello_blank_fragment = 0x7f130044;

    public static final int project_id = 0x7f130097;

    public static final int scanning = 0x7f13009a;
  }

  public static final class style {
    private style() {}

    public static final int BottomSheetDialogStyle = 0x7f14010d;

    public static final int Theme_Scheduler = 0x7f14029f;

    public static final int bottomSheetBackground = 0x7f140460;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;
  }
}
