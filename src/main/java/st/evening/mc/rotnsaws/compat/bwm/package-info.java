@NullMarked
package st.evening.mc.rotnsaws.compat.bwm;

import org.jspecify.annotations.NullMarked;
