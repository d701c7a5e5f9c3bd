// Stand-in for ReLinker: loads the native library by name from the library path.
package com.getkeepsafe.relinker;

import android.content.Context;

public class ReLinker {

    public static void loadLibrary(Context context, String library) {
        // Unlike ReLinker, nothing retries by unpacking the library from the APK.
        System.loadLibrary(library);
    }
}
