/**
 * Makes non-null the default for type usages in the init package, per JSpecify's NullMarked.
 */
@NullMarked
package st.evening.mc.rotnsaws.init;

import org.jspecify.annotations.NullMarked;
