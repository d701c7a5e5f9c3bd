/*
 * Starts NetDataService by explicit intent with action "action.em_interface"; repeat calls
 * re-deliver the intent to a running service.
 */
package com.pelvano.bs.net;

import android.content.Context;
import android.content.Intent;

public class EmServiceUtils {


    public static void startEmService(Context context) {
        Intent intent = new Intent(context, NetDataService.class);
        intent.setAction("action.em_interface");
        context.startService(intent);
    }
}
