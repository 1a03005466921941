package uk.co.eldano.games.BlockJam;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int block2e=0x7f020000;
        public static final int block2ep=0x7f020001;
        public static final int block2s=0x7f020002;
        public static final int block2sp=0x7f020003;
        public static final int block3e=0x7f020004;
        public static final int block3ep=0x7f020005;
        public static final int block3s=0x7f020006;
        public static final int block3sp=0x7f020007;
        public static final int count_0=0x7f020008;
        public static final int count_1=0x7f020009;
        public static final int count_2=0x7f02000a;
        public static final int count_3=0x7f02000b;
        public static final int count_4=0x7f02000c;
        public static final int count_5=0x7f02000d;
        public static final int count_6=0x7f02000e;
        public static final int count_7=0x7f02000f;
        public static final int count_8=0x7f020010;
        public static final int count_9=0x7f020011;
        public static final int frame=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int robot2s=0x7f020014;
        public static final int robot2sp=0x7f020015;
        public static final int wall=0x7f020016;
        public static final int wordlevel=0x7f020017;
        public static final int wordmoves=0x7f020018;
    }
    public static final class id {
        public static final int block_jam=0x7f060000;
        public static final int blurb=0x7f060001;
        public static final int btnStart=0x7f060005;
        public static final int icon=0x7f060002;
        public static final int instructions=0x7f060006;
        public static final int level_quit=0x7f06000f;
        public static final int level_restart=0x7f060007;
        public static final int level_retreat=0x7f06000d;
        public static final int level_skip=0x7f06000e;
        public static final int text=0x7f060004;
        public static final int title=0x7f060003;
        public static final int view_group=0x7f060009;
        public static final int view_large=0x7f06000a;
        public static final int view_medium=0x7f06000b;
        public static final int view_small=0x7f06000c;
        public static final int view_submenu=0x7f060008;
    }
    public static final class layout {
        public static final int block_jam_layout=0x7f030000;
    }
    public static final class menu {
        public static final int blockjam=0x7f050000;
    }
    public static final class string {
        public static final int First_Game=0x7f040005;
        public static final int First_Key=0x7f04002d;
        public static final int Game_1=0x7f040006;
        public static final int Game_10=0x7f04000f;
        public static final int Game_11=0x7f040010;
        public static final int Game_12=0x7f040011;
        public static final int Game_13=0x7f040012;
        public static final int Game_14=0x7f040013;
        public static final int Game_15=0x7f040014;
        public static final int Game_16=0x7f040015;
        public static final int Game_17=0x7f040016;
        public static final int Game_18=0x7f040017;
        public static final int Game_19=0x7f040018;
        public static final int Game_2=0x7f040007;
        public static final int Game_20=0x7f040019;
        public static final int Game_21=0x7f04001a;
        public static final int Game_22=0x7f04001b;
        public static final int Game_23=0x7f04001c;
        public static final int Game_24=0x7f04001d;
        public static final int Game_25=0x7f04001e;
        public static final int Game_26=0x7f04001f;
        public static final int Game_27=0x7f040020;
        public static final int Game_28=0x7f040021;
        public static final int Game_29=0x7f040022;
        public static final int Game_3=0x7f040008;
        public static final int Game_30=0x7f040023;
        public static final int Game_31=0x7f040024;
        public static final int Game_32=0x7f040025;
        public static final int Game_33=0x7f040026;
        public static final int Game_34=0x7f040027;
        public static final int Game_35=0x7f040028;
        public static final int Game_36=0x7f040029;
        public static final int Game_37=0x7f04002a;
        public static final int Game_38=0x7f04002b;
        public static final int Game_4=0x7f040009;
        public static final int Game_5=0x7f04000a;
        public static final int Game_6=0x7f04000b;
        public static final int Game_7=0x7f04000c;
        public static final int Game_8=0x7f04000d;
        public static final int Game_9=0x7f04000e;
        public static final int Key_1=0x7f04002e;
        public static final int Key_10=0x7f040037;
        public static final int Key_11=0x7f040038;
        public static final int Key_12=0x7f040039;
        public static final int Key_13=0x7f04003a;
        public static final int Key_14=0x7f04003b;
        public static final int Key_15=0x7f04003c;
        public static final int Key_16=0x7f04003d;
        public static final int Key_17=0x7f04003e;
        public static final int Key_18=0x7f04003f;
        public static final int Key_19=0x7f040040;
        public static final int Key_2=0x7f04002f;
        public static final int Key_20=0x7f040041;
        public static final int Key_21=0x7f040042;
        public static final int Key_22=0x7f040043;
        public static final int Key_23=0x7f040044;
        public static final int Key_24=0x7f040045;
        public static final int Key_25=0x7f040046;
        public static final int Key_26=0x7f040047;
        public static final int Key_27=0x7f040048;
        public static final int Key_28=0x7f040049;
        public static final int Key_29=0x7f04004a;
        public static final int Key_3=0x7f040030;
        public static final int Key_30=0x7f04004b;
        public static final int Key_31=0x7f04004c;
        public static final int Key_32=0x7f04004d;
        public static final int Key_33=0x7f04004e;
        public static final int Key_34=0x7f04004f;
        public static final int Key_35=0x7f040050;
        public static final int Key_36=0x7f040051;
        public static final int Key_37=0x7f040052;
        public static final int Key_38=0x7f040053;
        public static final int Key_39=0x7f040054;
        public static final int Key_4=0x7f040031;
        public static final int Key_5=0x7f040032;
        public static final int Key_6=0x7f040033;
        public static final int Key_7=0x7f040034;
        public static final int Key_8=0x7f040035;
        public static final int Key_9=0x7f040036;
        public static final int Last_Game=0x7f04002c;
        public static final int app_name=0x7f040000;
        public static final int app_version=0x7f040001;
        public static final int eula_accept=0x7f040003;
        public static final int eula_refuse=0x7f040004;
        public static final int eula_title=0x7f040002;
        public static final int menu_instructions=0x7f040064;
        public static final int menu_large=0x7f04005c;
        public static final int menu_level=0x7f04005f;
        public static final int menu_medium=0x7f04005d;
        public static final int menu_quit=0x7f040063;
        public static final int menu_restart=0x7f040061;
        public static final int menu_retreat=0x7f040060;
        public static final int menu_skip=0x7f040062;
        public static final int menu_small=0x7f04005e;
        public static final int menu_view=0x7f04005b;
        public static final int mode_game_over_midfix=0x7f040057;
        public static final int mode_level_over_low=0x7f040056;
        public static final int mode_level_over_prefix=0x7f040055;
        public static final int text_continue=0x7f040059;
        public static final int text_restart=0x7f04005a;
        public static final int text_start=0x7f040058;
    }
}
