package com.solrinex.devild.lotterybhutan;

public final class R {
  private R() {}

  public static final class color {
    public static int colorAccent = 2131034163;
    public static int colorPrimary = 2131034164;
    public static int colorPrimaryDark = 2131034165;

    private color() {}
  }

  public static final class dimen {
    public static int banner_height = 2131099730;
    public static int banner_width = 2131099731;
    public static int detail_text_size = 2131099794;
    public static int leaderboard_height = 2131099810;
    public static int leaderboard_width = 2131099811;
    public static int mrect_height = 2131100237;
    public static int mrect_width = 2131100238;
    public static int native_main_image_height = 2131100437;
    public static int sample_text_size = 2131100453;
    public static int skyscraper_height = 2131100454;
    public static int skyscraper_width = 2131100455;
    public static int spinner_text_size = 2131100456;
    public static int title_size = 2131100457;

    private dimen() {}
  }

  public static final class drawable {
    public static int act = 2131165304;
    public static int bng = 2131165310;
    public static int grad_sea = 2131165345;
    public static int ic_launcher_background = 2131165356;
    public static int ic_launcher_foreground = 2131165357;
    public static int logos = 2131165367;
    public static int off = 2131165440;
    public static int rs = 2131165443;
    public static int shar = 2131165444;
    public static int starr = 2131165445;

    private drawable() {}
  }

  public static final class id {
    public static int adView = 2131230790;
    public static int ad_choices_container = 2131230791;
    public static int ad_unit = 2131230792;
    public static int b1 = 2131230812;
    public static int banner_container = 2131230813;
    public static int bt1 = 2131230830;
    public static int but1 = 2131230831;
    public static int but2 = 2131230832;
    public static int but3 = 2131230833;
    public static int engtool = 2131230914;
    public static int line = 2131230976;
    public static int linein = 2131230980;
    public static int lineup = 2131230981;
    public static int luck = 2131230984;
    public static int my_webview = 2131231045;
    public static int na1 = 2131231046;
    public static int na2 = 2131231047;
    public static int na222 = 2131231048;
    public static int na3 = 2131231049;
    public static int na5 = 2131231050;
    public static int naga = 2131231051;
    public static int native_ad_body = 2131231052;
    public static int native_ad_call_to_action = 2131231053;
    public static int native_ad_container = 2131231054;
    public static int native_ad_icon = 2131231055;
    public static int native_ad_media = 2131231056;
    public static int native_ad_social_context = 2131231057;
    public static int native_ad_sponsored_label = 2131231058;
    public static int native_ad_title = 2131231059;
    public static int native_cta = 2131231060;
    public static int native_icon_image = 2131231061;
    public static int native_icon_view = 2131231062;
    public static int native_main_image = 2131231063;
    public static int native_outer_view = 2131231064;
    public static int native_privacy_information_icon_image = 2131231065;
    public static int native_text = 2131231066;
    public static int native_title = 2131231067;
    public static int no = 2131231078;
    public static int off = 2131231087;
    public static int offim = 2131231088;
    public static int old = 2131231092;
    public static int pbar = 2131231121;
    public static int pbar2 = 2131231122;
    public static int pdfview = 2131231123;
    public static int ptxt = 2131231132;
    public static int raj = 2131231134;
    public static int rel = 2131231137;
    public static int rs = 2131231146;
    public static int scl = 2131231151;
    public static int scrollv = 2131231158;
    public static int shim = 2131231174;
    public static int st2 = 2131231199;
    public static int txt = 2131231261;
    public static int web = 2131231276;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;
    public static int activity_offer = 2131427357;
    public static int activity_old = 2131427358;
    public static int activity_oldview = 2131427359;
    public static int activity_pdfact = 2131427360;
    public static int activity_video = 2131427361;
    public static int native_ad_layout = 2131427434;
    public static int native_ad_layout1 = 2131427435;
    public static int native_ad_list_item = 2131427436;
    public static int native_banner_ad_layout = 2131427437;
    public static int native_banner_ad_layout1 = 2131427438;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_round = 2131558401;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131755036;
    public static int default_web_client_id = 2131755074;
    public static int firebase_database_url = 2131755083;
    public static int gcm_defaultSenderId = 2131755084;
    public static int google_api_key = 2131755085;
    public static int google_app_id = 2131755086;
    public static int google_crash_reporting_api_key = 2131755087;
    public static int google_storage_bucket = 2131755088;
    public static int learn_more = 2131755092;
    public static int native_main_image = 2131755195;
    public static int native_privacy_information_icon_image = 2131755197;
    public static int project_id = 2131755214;
    public static int text = 2131755229;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131820555;

    private style() {}
  }

  public static final class xml {
    public static int network_security_config = 2131951618;

    private xml() {}
  }
}
