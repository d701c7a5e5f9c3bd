/*
 * Builds a debug string by reflection, walking from the object's own class up to, but not
 * including, Object.
 */
package com.pelvano.bs.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectUtil {

    /**
     * "ClassName{field=value, ...}" over the instance fields of the class and its superclasses.
     */
    public static String reflectToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(obj.getClass().getSimpleName()).append('{');
        boolean first = true;
        // Subclass fields come first, then each superclass's in turn; a field name shadowed in a
        // subclass can appear twice.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields are skipped, so only per-instance state is shown.
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    // The first flag keeps the separator off the first entry: fields a=1 and b=x
                    // give "Foo{a=1, b=x}".
                    sb.append(first ? "" : ", ").append(f.getName()).append('=').append(f.get(obj));
                    first = false;
                } catch (Exception e) {
                    // field not readable: left out
                }
            }
        }
        return sb.append('}').toString();
    }
}
