/*
 * Supplies the global loot modifier data provider for the csscp namespace. Its start() adds no
 * modifiers.
 */
package net.soldanor.csscp.DataGen;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.GlobalLootModifierProvider;

public class CSGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public CSGlobalLootModifiersProvider(PackOutput output) {
        super(output, "csscp");
    }

    @Override
    protected void start() {}

}
