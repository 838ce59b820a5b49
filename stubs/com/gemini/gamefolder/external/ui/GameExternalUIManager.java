// Stand-in for the maker's game folder library, which can't be had here: its toast helper.
package com.gemini.gamefolder.external.ui;

import android.content.Context;
import android.widget.Toast;

public class GameExternalUIManager {

    public static void ShowToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
