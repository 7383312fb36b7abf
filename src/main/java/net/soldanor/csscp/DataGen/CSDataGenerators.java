/*
 * Registers the mod's data providers with the Forge data generator during the gather-data event,
 * each gated on whether the run asks for client or server output. All providers share one
 * PackOutput, the model and tag providers also receive the existing-file helper, and the tag and
 * worldgen providers share one lookup-provider future. The only link between providers is the
 * block tag generator's result, which goes into the item tag generator's constructor.
 */
package net.soldanor.csscp.DataGen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.soldanor.csscp.CSSCP;
import net.soldanor.csscp.DataGen.loot.CSBlockLootTables;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds every csscp data provider to the generator when Forge gathers data. Client providers write
 * assets (blockstates, models), server providers write data (recipes, loot tables, tags, loot
 * modifiers, worldgen). The block tag provider is added before the item tag provider, which reads
 * its finished tags.
 */
@Mod.EventBusSubscriber(modid = CSSCP.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CSDataGenerators {

    /**
     * Runs on the mod event bus and fires only during a data run, so nothing here executes in
     * normal play.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The lookup provider stays a future here and is handed on unresolved to both tag
        // providers and the worldgen provider.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // When a run asks only for server data, includeClient is false and both asset providers
        // are skipped.
        generator.addProvider(event.includeClient(), new CSBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new CSItemModelProvider(packOutput, existingFileHelper));

        generator.addProvider(event.includeServer(), new CSRecipeProvider(packOutput));
        // Set.of() marks no loot table as required, and the single sub-provider entry builds
        // CSBlockLootTables through its constructor reference for the f_81421_ parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(CSBlockLootTables::new, LootContextParamSets.f_81421_))));

        // addProvider returns the provider it registered, typed as it was passed, which is what
        // lets the block tag generator be kept in a local.
        CSBlockTagGenerator blockTagGenerator = generator.addProvider(event.includeServer(),
                new CSBlockTagGenerator(packOutput, lookupProvider, existingFileHelper));
        // The item tag generator is built from the block tag generator's m_274426_ result, so this
        // call has to stay after the block tag generator is created.
        generator.addProvider(event.includeServer(), new CSItemTagGenerator(packOutput, lookupProvider,
                blockTagGenerator.m_274426_(), existingFileHelper));

        generator.addProvider(event.includeServer(), new CSGlobalLootModifiersProvider(packOutput));
        generator.addProvider(event.includeServer(), new CSWorldgenProvider(packOutput, lookupProvider));
    }
}
