package app.di;

public final class ClassNameAppender {
    public static String appendClassName(Class clazz, StringBuilder sb, char c) {
        // The separator char is appended after the name, so the result always ends with it.
        sb.append(og.a_2.a(he.v_2.a(clazz)));
        sb.append(c);
        return sb.toString();
    }
}
