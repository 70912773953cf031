/*
 * Holds a shared UTF-8 Charset, looked up once when the class initialises.
 */
package app.common;

import java.nio.charset.Charset;

public abstract class CharsetConstants {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
