/**
 * Types in this package are non-null unless marked Nullable.
 */
@NullMarked
package st.evening.mc.rotnsaws.compat.jei;

import org.jspecify.annotations.NullMarked;
