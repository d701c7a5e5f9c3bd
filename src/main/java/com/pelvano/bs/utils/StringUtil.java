package com.pelvano.bs.utils;

public class StringUtil {

    /**
     * The update note for a dialog: "" for none, and each written "\n" made a line break.
     */
    public static String formatUpdateNote(String note) {
        // Replaces the two characters backslash and n, so "a\nb" as typed text becomes two lines.
        return note == null ? "" : note.replace("\\n", "\n");
    }

    public static String build(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
