// Replacement of csfoundation's IVisionRestricted, written from its callers: an entity seen only through goggles in a given mode.
package net.soldanor.csfoundation.API.Interfaces;

public interface IVisionRestricted {

    GogglesMode getRequiredVisionMode();
}
