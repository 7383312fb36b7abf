// Replacement of csfoundation's IEquipmentCap, written from its callers: head equipment that offers goggle modes, none unless it says so.
package net.soldanor.csfoundation.API.Interfaces;

import java.util.List;

import net.soldanor.csfoundation.API.Shader.NVGProfile;

public interface IEquipmentCap {

    default List<GogglesMode> getSupportedModes() {
        return List.of();
    }

    default boolean hasGoggleModes() {
        return !getSupportedModes().isEmpty();
    }

    /** The tint used while the given mode is on; null where the item offers no such view. */
    default NVGProfile getNVGProfile(GogglesMode mode) {
        return null;
    }
}
