// Replacement of csfoundation's INetworkLockable, written from its callers: a channel output (block entity) that the channel's
// lock votes lock and unlock.
package net.soldanor.csfoundation.World;

public interface INetworkLockable {

    boolean isNetworkLocked();

    void setNetworkLocked(boolean locked);
}
