/*
 * Side-neutral handle through which a machine switches its running sound on or off.
 */
package st.evening.mc.rotnsaws.util;

public interface MachineSound {
    void setPlaying(boolean playing);
}
