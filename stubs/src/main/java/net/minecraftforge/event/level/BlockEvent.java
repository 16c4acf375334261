// Stand-in for Forge's BlockEvent: its portal spawn event.
package net.minecraftforge.event.level;

public class BlockEvent {

    /** A nether portal about to spawn. */
    public static class PortalSpawnEvent extends BlockEvent {
    }
}
