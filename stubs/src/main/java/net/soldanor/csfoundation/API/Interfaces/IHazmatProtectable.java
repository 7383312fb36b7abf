// Replacement of csfoundation's IHazmatProtectable, written from its callers: an item that lists the hazards it keeps out.
package net.soldanor.csfoundation.API.Interfaces;

import java.util.Set;

public interface IHazmatProtectable {

    Set<ProtectionType> getProtections();

    default boolean prevents(ProtectionType type) {
        return getProtections().contains(type);
    }

    default boolean preventsAny(ProtectionType... types) {
        for (ProtectionType type : types) {
            if (prevents(type)) return true;
        }
        return false;
    }
}
