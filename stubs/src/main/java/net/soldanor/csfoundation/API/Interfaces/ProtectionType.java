// Replacement of csfoundation's ProtectionType, written from its callers: the kinds of hazard a worn or held item can keep out.
package net.soldanor.csfoundation.API.Interfaces;

public enum ProtectionType {
    AIRBORNE,
    CONTACT,
    MEMETIC,
    COGNITIVE,
    VISUAL,
    VISUAL_COGNITIVE,
    RADIATION,
    THERMAL
}
