package by.calrimex.titan.kassa;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int dp16 = 2131099740;
    public static int dp28 = 2131099741;
    public static int dp36 = 2131099742;
    public static int dp4 = 2131099743;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131165283;
    public static int ic_launcher_foreground = 2131165284;
    public static int logo = 2131165289;
    public static int tap_card = 2131165306;
  }

  public static final class font {
    private font() {}

    public static int rubik_bold = 2131230720;
    public static int rubik_italic = 2131230721;
    public static int rubik_regular = 2131230722;
  }

  public static final class id {
    private id() {}

    public static int barcode_scanner = 2131296321;
  }

  public static final class layout {
    private layout() {}

    public static int layout = 2131492897;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int app = 2131558400;
    public static int app_round = 2131558401;
  }

  public static final class string {
    private string() {}

    public static int SCAN_FIRST_MARC_CODE = 2131689472;
    public static int SCAN_SECOND_MARC_CODE = 2131689473;
    public static int app_name = 2131689502;
    public static int light_theme = 2131689532;
  }

  public static final class style {
    private style() {}

    public static int Theme_Kassa = 2131755286;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131886080;
    public static int data_extraction_rules = 2131886081;
  }
}
