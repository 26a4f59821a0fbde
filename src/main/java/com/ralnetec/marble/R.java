package com.ralnetec.marble;

public final class R {

    private R() {
    }

    public static final class color {
        public static int Blue = 2131034112;
        public static int YELLO = 2131034113;
        public static int black = 2131034147;
        public static int white = 2131034856;

        private color() {
        }
    }

    public static final class drawable {
        public static int cricle = 2131165314;
        public static int ic_launcher_background = 2131165324;
        public static int ic_launcher_foreground = 2131165325;
        public static int marble_2 = 2131165346;
        public static int marble_gajanand1 = 2131165347;
        public static int right = 2131165408;
        public static int rong = 2131165409;

        private drawable() {
        }
    }

    public static final class id {
        public static int Attendance_Activity1_DATE = 2131230721;
        public static int Attendance_Activity1_NO = 2131230722;
        public static int Attendance_Activity1_USER_NAME = 2131230723;
        public static int Attendance_Activity1_YES = 2131230724;
        public static int Attendance_Activity1_companyname = 2131230725;
        public static int Attendance_Activity1_mobile1 = 2131230726;
        public static int Attendance_View1_User_Name = 2131230727;
        public static int Attendance_View1_company = 2131230728;
        public static int Attendance_View1_list1 = 2131230729;
        public static int Attendance_View_User1_View_User1_Name = 2131230730;
        public static int Attendance_View_User1_View_User1_list1 = 2131230731;
        public static int Attendance_View_User1_View_admintype_Name = 2131230732;
        public static int Attendance_View_User1_View_comapnyNAme = 2131230733;
        public static int Attendance_View_User_List1 = 2131230734;
        public static int Attendance_View_companyname2 = 2131230735;
        public static int COMPANYNAME00011 = 2131230738;
        public static int Company_Activity1_button1 = 2131230740;
        public static int Company_Activity1_companyName = 2131230741;
        public static int Company_Activity1_companyName_Result = 2131230742;
        public static int Company_Activity_Admin_Name = 2131230743;
        public static int Company_Activity_COUNFROM_PASSWORD = 2131230744;
        public static int Company_Activity_Create_company_button1 = 2131230745;
        public static int Company_Activity_HOLIDAY = 2131230746;
        public static int Company_Activity_PASSWORD1 = 2131230747;
        public static int Company_Activity_TOTAL_DAY = 2131230748;
        public static int Company_Activity_mobile = 2131230749;
        public static int Company_ActivitycompanyName = 2131230750;
        public static int Home_Activity_ADMIN_USER = 2131230752;
        public static int Home_Activity_JogaRam1 = 2131230753;
        public static int Home_Activity_User_Name = 2131230754;
        public static int Home_Activity_btn1 = 2131230755;
        public static int Home_Activity_btn10 = 2131230756;
        public static int Home_Activity_btn2 = 2131230757;
        public static int Home_Activity_btn3 = 2131230758;
        public static int Home_Activity_btn4 = 2131230759;
        public static int Home_Activity_btn5 = 2131230760;
        public static int Home_Activity_btn6 = 2131230761;
        public static int Home_Activity_btn9 = 2131230762;
        public static int MainActivity_button1 = 2131230764;
        public static int MainActivity_company = 2131230765;
        public static int MainActivity_jogaram = 2131230766;
        public static int NEW_ADMIN_USER_Activity_COUNFROM_PASSWORD = 2131230767;
        public static int NEW_ADMIN_USER_Activity_LIST1 = 2131230768;
        public static int NEW_ADMIN_USER_Activity_PASSWORD1 = 2131230769;
        public static int NEW_ADMIN_USER_Activity_button1 = 2131230770;
        public static int NEW_ADMIN_USER_Activity_mobile = 2131230771;
        public static int NEW_ADMIN_USER_Activity_name = 2131230772;
        public static int NEW_ADMIN_USER_Activity_type = 2131230773;
        public static int Password_Activity1_comapny = 2131230775;
        public static int Password_Activity1_password = 2131230776;
        public static int Password_Activity1_usrName = 2131230777;
        public static int Summary_Activity1_ADMINATN_YES = 2131230783;
        public static int Summary_Activity1_ADMIN_ATN_NO = 2131230784;
        public static int Summary_Activity1_ATN_NO = 2131230785;
        public static int Summary_Activity1_ATN_YES = 2131230786;
        public static int Summary_Activity1_User1_Name = 2131230787;
        public static int Summary_Activity1companyName = 2131230788;
        public static int Summary_Activity2_List1 = 2131230789;
        public static int Summary_Activity2_List2 = 2131230790;
        public static int Summary_Activity2_companyname2 = 2131230791;
        public static int User_Password_Change_Activity_User1_Name = 2131230794;
        public static int User_Password_Change_Activity_button1 = 2131230795;
        public static int User_Password_Change_Activity_company1 = 2131230796;
        public static int attendance_Activity1_DATE_SAVE = 2131230866;
        public static int editMainActivity_admin_user1 = 2131230955;
        public static int editMainActivity_password = 2131230956;
        public static int editMainActivity_user_Name = 2131230957;
        public static int editTextText_COUNFROM_PASSWORD = 2131230958;
        public static int editTextText_NEW_PASSWORD = 2131230959;
        public static int editTextText_OLD_PASSWORD = 2131230960;
        public static int imageView = 2131231008;
        public static int imageView1_right = 2131231009;
        public static int imageView1_rong = 2131231010;
        public static int onoff_btn = 2131231112;
        public static int textView = 2131231240;
        public static int txt_MobileNo99 = 2131231266;
        public static int txt_UserName99 = 2131231267;
        public static int txt_att_custome_ATENCE = 2131231268;
        public static int txt_att_custome_ATENCE1 = 2131231269;
        public static int txt_att_custome_ATENCE2 = 2131231270;
        public static int txt_att_custome_ATENCE_USER = 2131231271;
        public static int txt_att_custome_ATENCE_admin_Accipt = 2131231272;
        public static int txt_att_custome_list_DATE = 2131231273;
        public static int txt_att_custome_list_DATE1 = 2131231274;
        public static int txt_att_custome_list_DATE_USER = 2131231275;
        public static int txt_att_custome_list_layer1 = 2131231276;
        public static int txt_att_custome_list_user_Name = 2131231277;
        public static int txt_att_custome_list_user_Name1 = 2131231278;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int attendance_activity1 = 2131427357;
        public static int attendance_view_user1 = 2131427358;
        public static int attendanceview_admin = 2131427359;
        public static int company_activity = 2131427360;
        public static int company_activity1 = 2131427361;
        public static int home_activity = 2131427378;
        public static int new_admin_user_activity = 2131427430;
        public static int password_activity1 = 2131427437;
        public static int summary_activity1 = 2131427441;
        public static int summary_activity2 = 2131427442;
        public static int summary_activity2_custom = 2131427443;
        public static int user_list_activity = 2131427445;
        public static int user_password_change_activity = 2131427446;
        public static int view_attendance_admin_custom_list = 2131427447;
        public static int view_attendance_user_custom_list = 2131427448;
        public static int view_list_custom111 = 2131427449;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Company_name = 2131689472;
        public static int Edtor_jogaram = 2131689473;
        public static int app_name = 2131689502;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MARBLE = 2131755097;
        public static int Theme_MARBLE = 2131755560;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
