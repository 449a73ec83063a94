/*
 * Groups the scene code strings as constants, so callers pass a scene by name instead of a
 * literal; each value equals its name except appcode.
 */
package com.xj.HD_wallpaper.tools.net;

/**
 * 场景
 */

public interface Scene {

    String ecy="ecy";

    String kjbz="kjbz";

    String rwbz = "rwbz";

    String xkbz = "xkbz";

    String fjbz = "fjbz";

    String yjbz = "yjbz";

    String spbz = "spbz";

    String nstxnan = "nstxnan";

    String nstxnv = "nstxnv";

    String shkt = "shkt";

    String rmbz = "rmbz";

    String qltx = "qltx";

    String appcode = "head_sculpture";

    String mmd = "mmd";

    String jjbz = "jjbz";



    String jdbz = "jdbz";

    String jrtjtx = "jrtjtx";
}
