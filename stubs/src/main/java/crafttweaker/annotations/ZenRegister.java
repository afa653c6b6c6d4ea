// Stand-in for CraftTweaker's ZenRegister (host stand-in, not its code).
package crafttweaker.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ZenRegister {
}
