@NullMarked
package st.evening.mc.rotnsaws;

import org.jspecify.annotations.NullMarked;
