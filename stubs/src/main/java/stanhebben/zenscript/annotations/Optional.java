// Stand-in for ZenScript's Optional (host stand-in, not its code): a parameter a script may leave out.
package stanhebben.zenscript.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Optional {
    long valueLong() default 0;
}
