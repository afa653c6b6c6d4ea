@NullMarked
package st.evening.mc.rotnsaws.util;

import org.jspecify.annotations.NullMarked;
