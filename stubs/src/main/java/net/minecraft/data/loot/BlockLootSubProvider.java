// Stand-in for Minecraft's BlockLootSubProvider (with Forge's getKnownBlocks): builds one loot table per block and checks none is missing.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
    }

    protected abstract void m_245660_();

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        Set<ResourceLocation> seen = new HashSet<>();
        // enabledFeatures is never consulted, so every known block needs a table; Minecraft skips
        // blocks not enabled by that set.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.m_60589_();
            if (id != null && seen.add(id)) {
                LootTable.Builder builder = map.remove(id);
                if (builder == null) {
                    throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, ForgeRegistries.BLOCKS.getKey(block)));
                }
                output.accept(id, builder);
            }
        }
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }

    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS.getValues();
    }

    /** The block's table id; a block built without loot table files its table under minecraft:empty, which generation rejects. */
    private static ResourceLocation lootTableId(Block block) {
        ResourceLocation id = block.m_60589_();
        return id != null ? id : ResourceLocation.fromNamespaceAndPath("minecraft", "empty");
    }

    private static LootItemCondition.Builder hasSilkTouch() {
        return MatchTool.toolEnchanted(Enchantments.f_44985_);
    }

    private static LootItemCondition.Builder stateIs(Block block, String property, String value) {
        return LootItemBlockStatePropertyCondition.m_81769_(block)
                .m_81784_(StatePropertiesPredicate.Builder.m_67693_().hasPropertyNamed(property, value));
    }

    protected <T extends FunctionUserBuilder<T>> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        return explosionResistant.contains(item.m_5456_()) ? builder.m_79073_() : builder.m_79078_(ApplyExplosionDecay.m_80037_());
    }

    protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> builder) {
        return explosionResistant.contains(item.m_5456_()) ? builder.m_79073_() : builder.m_79080_(ExplosionCondition.m_81661_());
    }

    protected LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.m_79147_().m_79161_(applyExplosionCondition(item, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(item))));
    }

    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(AlternativesEntry.alternatives(LootItem.m_79579_(block).m_79080_(hasSilkTouch()), otherwise)));
    }

    protected LootTable.Builder m_247398_(Block block) {
        return LootTable.m_79147_().m_79161_(applyExplosionCondition(block, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(block).m_79080_(stateIs(block, "half", "lower")))));
    }

    protected LootTable.Builder m_247233_(Block block) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(m_246108_(block, LootItem.m_79579_(block)
                        .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(2.0F)).m_79080_(stateIs(block, "type", "double"))))));
    }

    public void m_245644_(Block block) {
        m_247577_(block, LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79080_(hasSilkTouch())
                .m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(block))));
    }

    public void m_245724_(Block block) {
        m_247577_(block, createSingleItemTable(block));
    }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        m_247577_(block, factory.apply(block));
    }

    protected void m_247577_(Block block, LootTable.Builder builder) {
        map.put(lootTableId(block), builder);
    }
}
