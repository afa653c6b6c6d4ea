@NullMarked
package st.evening.mc.rotnsaws.network;

import org.jspecify.annotations.NullMarked;
