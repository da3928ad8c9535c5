package com.rentenia.feature.equalizer;

public final class R {
  private R() {}

  public static final class string {
    public static int equalizerEditFlatPresetTitle = 2132019728;

    public static int cds_close = 2132019744;

    public static int preview_custom_eq_band_high = 2132019035;

    public static int preview_custom_eq_band_low = 2132019036;

    public static int preview_custom_eq_band_mid = 2132019037;

    public static int preview_custom_eq_band_mid_high = 2132019038;

    public static int preview_custom_eq_band_mid_low = 2132019039;

    public static int preview_custom_eq_band_presence = 2132019040;

    public static int custom_eq_save_button = 2132017568;

    public static int custom_eq_saving_title = 2132017569;

    public static int custom_eq_title = 2132017570;

    public static int eq_description = 2132017631;

    public static int eq_preset_title = 2132017654;

    public static int eq_title = 2132017659;

    public static int feature_eq_title = 2132017764;

    private string() {}
  }

  public static final class raw {
    public static int dreamboat = 2131951631;

    private raw() {}
  }

  public static final class attr {
    public static int featureCloseIcon = 2130969279;

    public static int eqLoaderIcon = 2130969226;

    public static int eqHeaderIcon = 2130969225;

    private attr() {}
  }

  public static final class style {
    public static int BottomSheet = 2132082990;

    public static int Theme_Equalizer = 2132083432;

    private style() {}
  }

  public static final class drawable {
    public static int ic_x_close_circle = 2131232744;

    public static int icon_close = 2131232800;

    public static int button_on_off = 2131232801;

    public static int ic_loader = 2131231919;

    public static int ic_equalizer_preset_shortcut_pop = 2131231794;

    public static int ic_equalizer_preset_shortcut_flat = 2131231790;

    public static int ic_equalizer_preset_shortcut_bass_boost = 2131231789;

    public static int ic_equalizer_screen = 2131231797;

    public static int ic_equalizer_preset_shortcut_music = 2131231792;

    public static int ic_close = 2131231700;

    public static int ic_chevron_back = 2131231692;

    public static int ic_equalizer_preset_shortcut_rock = 2131231795;

    public static int ic_equalizer_preset_shortcut_podcast = 2131231793;

    public static int ic_equalizer_shortcut = 2131231798;

    public static int ic_equalizer_preset_shortcut_movie = 2131231791;

    public static int ic_equalizer_home = 2131231787;

    private drawable() {}
  }
}
