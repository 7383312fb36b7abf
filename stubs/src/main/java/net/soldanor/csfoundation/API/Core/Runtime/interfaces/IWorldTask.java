// Replacement of csfoundation's IWorldTask, written from its callers: a task ticked with its server level until it reports it is done.
package net.soldanor.csfoundation.API.Core.Runtime.interfaces;

import net.minecraft.server.level.ServerLevel;

public interface IWorldTask {

    /** Runs one tick; returns true when the task is finished and may be dropped. */
    boolean tick(ServerLevel level);
}
