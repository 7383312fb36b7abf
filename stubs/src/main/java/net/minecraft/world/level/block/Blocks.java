// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_60996_()));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final LiquidBlock f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, Properties.m_284310_().m_280170_().m_60910_().m_60978_(100.0F).m_222994_().m_278788_()));
    /**
     * Fire, soul fire and both campfires are plain blocks here, not Minecraft's fire and campfire
     * classes, so they neither burn nor spread, and a campfire has no lit property and always
     * gives its light.
     */
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60953_(state -> 15)));
    public static final Block f_50084_ = register("soul_fire", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60953_(state -> 10)));
    public static final Block f_50683_ = register("campfire", new Block(Properties.m_284310_().m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_60955_().m_60953_(state -> 15)));
    public static final Block f_50684_ = register("soul_campfire", new Block(Properties.m_284310_().m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_60955_().m_60953_(state -> 10)));
    public static final FarmBlock f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_().m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    public static final SnowLayerBlock f_50125_ = register("snow", new SnowLayerBlock(Properties.m_284310_().m_280170_().m_60977_().m_60978_(0.1F).m_60999_()));
    public static final Block f_50126_ = register("ice", new Block(Properties.m_284310_().m_60977_().m_60978_(0.5F).m_60918_(SoundType.f_56744_).m_60955_()));
    public static final Block f_50142_ = register("nether_portal", new Block(Properties.m_284310_().m_60910_().m_60977_().m_60913_(-1.0F, 0.0F).m_60918_(SoundType.f_56744_).m_60953_(state -> 11)));
    public static final CakeBlock f_50145_ = register("cake", new CakeBlock(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50257_ = register("end_portal", new Block(Properties.m_284310_().m_60910_().m_60953_(state -> 15).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final Block f_50258_ = register("end_portal_frame", new Block(Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60953_(state -> 1).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final Block f_50375_ = register("barrier", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.8F).m_222994_().m_60955_()));
    /**
     * Minecraft's light block takes its level from a level property; here it is a plain block that
     * always gives 15.
     */
    public static final Block f_152480_ = register("light", new Block(Properties.m_284310_().m_280170_().m_60913_(-1.0F, 3600000.8F).m_222994_().m_60955_().m_60953_(state -> 15)));
    public static final Block f_50446_ = register("end_gateway", new Block(Properties.m_284310_().m_60910_().m_60953_(state -> 15).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final Block f_50454_ = register("structure_void", new Block(Properties.m_284310_().m_280170_().m_60910_().m_222994_()));
    public static final Block f_50627_ = register("cave_air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_60996_()));
    public static final Block f_50677_ = register("structure_block", new Block(Properties.m_284310_().m_60999_().m_60913_(-1.0F, 3600000.0F).m_222994_()));

    public static final Block f_50066_ = register("white_bed", new BedBlock(net.minecraft.world.item.DyeColor.WHITE, Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(0.2F).m_60955_()));
    public static final Block f_50154_ = register("oak_door", new DoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), net.minecraft.world.level.block.state.properties.BlockSetType.f_271198_));
    public static final Block f_50216_ = register("oak_trapdoor", new TrapDoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), net.minecraft.world.level.block.state.properties.BlockSetType.f_271198_));

    private static <T extends Block> T register(String id, T block) {
        ((MappedRegistry<Block>) BuiltInRegistries.f_256975_).register(ResourceKey.m_135785_(Registries.f_256747_, new ResourceLocation(id)), block);
        return block;
    }
}
