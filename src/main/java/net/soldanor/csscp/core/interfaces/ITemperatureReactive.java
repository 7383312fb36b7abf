/*
 * Callbacks for reacting to spew hitting a block position and to heat, cold, water or gas exposure
 * given as an integer temperature.
 */
package net.soldanor.csscp.core.interfaces;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface ITemperatureReactive
{
    /**
     * type gives the kind of spew that hit hitPos.
     */
    void onSpewed(ServerLevel level, BlockPos hitPos, BlockState state, SpewType type);

    void onHeatExposed(int temp);

    void onCoolExposed(int temp);

    void onWaterExposed(int temp);

    void onGasExposed(int temp);

    /**
     * The four kinds of spew passed to onSpewed.
     */
    enum SpewType
    {
        WATER,
        FLAME,
        GAS,
        FROST
    }
}
