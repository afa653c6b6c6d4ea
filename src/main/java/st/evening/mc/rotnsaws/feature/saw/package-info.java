/**
 * Types in this package are non-null by default under JSpecify.
 */
@NullMarked
package st.evening.mc.rotnsaws.feature.saw;

import org.jspecify.annotations.NullMarked;
