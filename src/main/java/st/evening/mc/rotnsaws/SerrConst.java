/*
 * Mod id and version shared by the mod annotation, config, registrations and network channel.
 */
package st.evening.mc.rotnsaws;

public class SerrConst {
    public static final String MOD_ID = "serrated";
    public static final String VERSION = "1.0.0";

    private SerrConst() {
    }

}
