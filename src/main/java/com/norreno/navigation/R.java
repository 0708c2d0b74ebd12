package com.norreno.navigation;

/** Application-specific resources for Navigation */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int headerLayout = 0x7f0402e5;
    public static int menu = 0x7f040418;
    public static int menuGravity = 0x7f04041a;
    public static int menuSpacing = 0x7f04041b;
  }

  public static final class color {
    private color() {}

    public static int navigation_item_tint = 0x7f0603eb;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_menu_item = 0x7f080097;
  }

  public static final class id {
    private id() {}

    public static int iv_navigation_item_icon = 0x7f0b0208;
    public static int tv_navigation_item_label = 0x7f0b03e2;
  }

  public static final class layout {
    private layout() {}

    public static int item_navigation = 0x7f0e0087;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] NavigationSlideView = new int[] {
      0x7f0402e5,
      0x7f040418,
      0x7f04041a,
      0x7f04041b
    };
    public static int NavigationSlideView_headerLayout = 0;
    public static int NavigationSlideView_menu = 1;
    public static int NavigationSlideView_menuGravity = 2;
    public static int NavigationSlideView_menuSpacing = 3;
  }
}
