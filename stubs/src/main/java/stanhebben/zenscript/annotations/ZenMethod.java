// Stand-in for ZenScript's ZenMethod (host stand-in, not its code).
package stanhebben.zenscript.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ZenMethod {
}
