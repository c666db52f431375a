/*
 * Appends a class's Kotlin full name, then one character, to the builder and returns the builder's
 * whole text.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import org.koin.ext.KClassExtKt;

public final class ClassNameAppender {
    public static String appendClassName(Class clazz, StringBuilder sb, char c) {
        sb.append(KClassExtKt.getFullName(Reflection.getOrCreateKotlinClass(clazz)));
        sb.append(c);
        return sb.toString();
    }
}
