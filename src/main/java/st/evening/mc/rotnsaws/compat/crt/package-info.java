/**
 * Types in this package are non-null unless marked Nullable.
 */
@NullMarked
package st.evening.mc.rotnsaws.compat.crt;

import org.jspecify.annotations.NullMarked;
