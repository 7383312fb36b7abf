/*
 * Holds a client-side set of SCP entity UUIDs that SCP096HuntingSound polls through isHuntedBy.
 */
package net.soldanor.csscp.Client.Sounds;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class ClientSCP096State {

    /**
     * A HashSet collapses duplicates, so a single clearHunted removes a UUID even if it was marked
     * twice.
     */
    private static final Set<UUID> huntedBy = new HashSet<>();

    private ClientSCP096State() {}

    public static void markHunted(UUID scpEntityUUID) {
        huntedBy.add(scpEntityUUID);
    }

    public static void clearHunted(UUID scpEntityUUID) {
        huntedBy.remove(scpEntityUUID);
    }

    public static boolean isHuntedBy(UUID scpEntityUUID) {
        return huntedBy.contains(scpEntityUUID);
    }

    public static void clearAll() {
        huntedBy.clear();
    }
}
