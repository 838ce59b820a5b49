// Stand-in for the maker's game folder library, which can't be had here: the free-space check
// that comes before launching a game.
package com.gemini.gamefolder.util;

import android.os.Environment;
import android.os.StatFs;

public class ContantUtil {

    /**
     * True when the data partition has at least mb MB free.
     */
    public static boolean isRoomEnough(int mb) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes() >= mb * 1024L * 1024L;
    }
}
