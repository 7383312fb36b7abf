// Stand-in for Forge's ForgeRegistries: the registries the mod registers into or reads, and their keys.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = forge("sound_event");
    public static final IForgeRegistry<Block> BLOCKS = defaulted("block");
    /**
     * Forge's fluid registry gives minecraft:empty for an unknown id; built with forge() here, it
     * has no default.
     */
    public static final IForgeRegistry<Fluid> FLUIDS = forge("fluid");
    public static final IForgeRegistry<Item> ITEMS = defaulted("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = forge("block_entity_type");
    /**
     * Forge's entity type registry defaults to minecraft:pig, but this stub gives it no default.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = forge("entity_type");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = forge("mob_effect");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = forge("enchantment");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = forge("particle_type");
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = forge("recipe_type");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = forge("recipe_serializer");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = forge("menu");

    private static <T> IForgeRegistry<T> forge(String name) {
        return new ForgeRegistry<>(ResourceKey.m_135788_(ResourceLocation.withDefaultNamespace(name)));
    }

    /** As Forge's block and item registries: an unknown id gives minecraft:air. */
    private static <T> IForgeRegistry<T> defaulted(String name) {
        return new ForgeRegistry<>(ResourceKey.m_135788_(ResourceLocation.withDefaultNamespace(name)), ResourceLocation.withDefaultNamespace("air"));
    }

    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.m_135788_(ResourceLocation.fromNamespaceAndPath("forge", "fluid_type"));
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.m_135788_(ResourceLocation.fromNamespaceAndPath("forge", "biome_modifier"));
    }
}
