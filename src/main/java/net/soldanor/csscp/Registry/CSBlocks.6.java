package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.soldanor.csfoundation.API.Blocks.LayerBlock;
import net.soldanor.csscp.Block.Decorations.SCPSignBlock;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;

/**
 * Holds the mod's block suppliers as static finals, which are initialised in textual order the
 * first time the class loads. Each block is created inside a lambda passed to registerBlock, so
 * its constructor runs only when that lambda is called, not during field initialisation. Every
 * stair and slab repeats its base block's property chain in full rather than sharing a Properties
 * instance. Any change to a base block's values must be copied into its variants by hand.
 */
public class CSBlocks {

    // ************************************************************************
    // ** Containment Area
    // ************************************************************************

    public static final Supplier<Block> RUSTED_CONTAINMENT_FLOOR = registerBlock("rusted_containment_floor", () -> new Block(Block.Properties.m_284310_().m_60978_(5.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The stair's base-state supplier names RUSTED_CONTAINMENT_FLOOR inside a lambda in a static
     * initializer, so that field must stay declared above this line. If it were moved below, the
     * code would not compile because of an illegal forward reference. Because the lookup sits in a
     * lambda, get() only runs when the stair invokes that supplier, not when this field is
     * initialised.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_FLOOR_STAIRS = registerBlock("rusted_containment_floor_stairs", () -> new StairBlock(() -> RUSTED_CONTAINMENT_FLOOR.get().m_49966_(), Block.Properties.m_284310_().m_60978_(5.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * SlabBlock takes no base-state supplier, so unlike the stairs this line does not depend on
     * where the floor block is declared.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_FLOOR_SLAB = registerBlock("rusted_containment_floor_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(5.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * DRYWALL uses 1.0F and WHITE. The damaged variant below uses 0.5F and LIGHT_GRAY, and its
     * stairs and slab copy the damaged base, not DRYWALL.
     */
    public static final Supplier<Block> DRYWALL = registerBlock("drywall", () -> new Block(Block.Properties.m_284310_().m_60978_(1.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * Same ordering rule as the floor stairs: DRYWALL must be declared above this line.
     */
    public static final Supplier<Block> DRYWALL_STAIRS = registerBlock("drywall_stairs", () -> new StairBlock(() -> DRYWALL.get().m_49966_(), Block.Properties.m_284310_().m_60978_(1.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56736_).m_60999_()));
    public static final Supplier<Block> DRYWALL_SLAB = registerBlock("drywall_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(1.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56736_).m_60999_()));
    public static final Supplier<Block> DRYWALL_DAMAGED = registerBlock("drywall_damaged", () -> new Block(Block.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * The base-state supplier points at DRYWALL_DAMAGED, so these stairs take on the damaged
     * block's state, not the plain drywall's.
     */
    public static final Supplier<Block> DRYWALL_DAMAGED_STAIRS = registerBlock("drywall_damaged_stairs", () -> new StairBlock(() -> DRYWALL_DAMAGED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56736_).m_60999_()));
    public static final Supplier<Block> DRYWALL_DAMAGED_SLAB = registerBlock("drywall_damaged_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * Both pillars are RotatedPillarBlock with 6.0F, the largest value passed to m_60978_ in this
     * class. Neither has stairs or a slab, so nothing depends on their declaration order.
     */
    public static final Supplier<Block> CONTAINMENT_PILLAR = registerBlock("containment_pillar", () -> new RotatedPillarBlock(Block.Properties.m_284310_().m_60978_(6.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> RUSTED_CONTAINMENT_PILLAR = registerBlock("rusted_containment_pillar", () -> new RotatedPillarBlock(Block.Properties.m_284310_().m_60978_(6.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));

    // ************************************************************************
    // ** SCP-Specific Blocks
    // ************************************************************************

    public static final Supplier<Block> SIGN_SCP_005 = registerBlock("sign_scp_005", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * Every sign, including SIGN_SCP_005 just above, uses the same chain: 0.5F,
     * SoundType.f_154660_, no DyeColor call, and m_60955_ where the solid blocks end in m_60999_.
     * To add a sign, copy this chain exactly and change only the field name and the id string.
     */
    public static final Supplier<Block> SIGN_SCP_006 = registerBlock("sign_scp_006", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_008 = registerBlock("sign_scp_008", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_009 = registerBlock("sign_scp_009", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_035 = registerBlock("sign_scp_035", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_049 = registerBlock("sign_scp_049", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_063 = registerBlock("sign_scp_063", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_096 = registerBlock("sign_scp_096", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_106 = registerBlock("sign_scp_106", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_109 = registerBlock("sign_scp_109", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_124 = registerBlock("sign_scp_124", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_131 = registerBlock("sign_scp_131", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_148 = registerBlock("sign_scp_148", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_173 = registerBlock("sign_scp_173", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_198 = registerBlock("sign_scp_198", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_207 = registerBlock("sign_scp_207", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_221 = registerBlock("sign_scp_221", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_330 = registerBlock("sign_scp_330", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_409 = registerBlock("sign_scp_409", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * Ids stay entirely lowercase, as Minecraft resource location paths require. The field name
     * uppercases suffixes such as _j and _ru, but the id string must not.
     */
    public static final Supplier<Block> SIGN_SCP_420_J = registerBlock("sign_scp_420_j", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_427 = registerBlock("sign_scp_427", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_429 = registerBlock("sign_scp_429", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_457 = registerBlock("sign_scp_457", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_458 = registerBlock("sign_scp_458", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_500 = registerBlock("sign_scp_500", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_610 = registerBlock("sign_scp_610", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_714 = registerBlock("sign_scp_714", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_914 = registerBlock("sign_scp_914", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_939 = registerBlock("sign_scp_939", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_966 = registerBlock("sign_scp_966", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_999 = registerBlock("sign_scp_999", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_1025 = registerBlock("sign_scp_1025", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_1033_RU = registerBlock("sign_scp_1033_ru", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_1048 = registerBlock("sign_scp_1048", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * This id extends sign_scp_1048 with a suffix, and both are separate entries with their own
     * supplier. Each id in this class must stay distinct.
     */
    public static final Supplier<Block> SIGN_SCP_1048_SAFE = registerBlock("sign_scp_1048_safe", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_2295 = registerBlock("sign_scp_2295", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * The last three signs have no SCP number in their ids, yet they use the same SCPSignBlock
     * class and the same properties as the numbered ones.
     */
    public static final Supplier<Block> SIGN_SAFE = registerBlock("sign_safe", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_EUCLID = registerBlock("sign_euclid", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_KETER = registerBlock("sign_keter", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));

    // ************************************************************************
    // ** Decorative Blocks
    // ************************************************************************

    public static final Supplier<Block> RUBBLE = registerBlock("rubble", () -> new LayerBlock(Block.Properties.m_284310_().m_60978_(2.0F).m_60918_(SoundType.f_56742_).m_222994_()));
    /**
     * RUBBLE just above is a LayerBlock with 2.0F, SoundType.f_56742_ and m_222994_ in place of
     * m_60999_. It has no DyeColor and no stairs or slab. Each hazard colour from here on is
     * declared as base, stairs, slab, in that order, with 4.0F and SoundType.f_154663_. Only the
     * DyeColor and the ids change between colours.
     */
    public static final Supplier<Block> HAZARD_BLOCK_WHITE = registerBlock("hazard_block_white", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Refers to HAZARD_BLOCK_WHITE by name, so the colour's base block must stay above its stairs.
     * The same holds for every colour below.
     */
    public static final Supplier<Block> HAZARD_BLOCK_WHITE_STAIRS = registerBlock("hazard_block_white_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_WHITE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_WHITE_SLAB = registerBlock("hazard_block_white_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_GRAY = registerBlock("hazard_block_gray", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_GRAY_STAIRS = registerBlock("hazard_block_gray_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_GRAY_SLAB = registerBlock("hazard_block_gray_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_LIGHT_GRAY = registerBlock("hazard_block_light_gray", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_LIGHT_GRAY_STAIRS = registerBlock("hazard_block_light_gray_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_LIGHT_GRAY_SLAB = registerBlock("hazard_block_light_gray_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_RED = registerBlock("hazard_block_red", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_RED_STAIRS = registerBlock("hazard_block_red_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_RED_SLAB = registerBlock("hazard_block_red_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_YELLOW = registerBlock("hazard_block_yellow", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_YELLOW_STAIRS = registerBlock("hazard_block_yellow_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_YELLOW.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_YELLOW_SLAB = registerBlock("hazard_block_yellow_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_ORANGE = registerBlock("hazard_block_orange", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_ORANGE_STAIRS = registerBlock("hazard_block_orange_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_ORANGE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_ORANGE_SLAB = registerBlock("hazard_block_orange_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> HAZARD_BLOCK_BROWN = registerBlock("hazard_block_brown", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The DyeColor here matches HAZARD_BLOCK_BROWN. When a stair's properties are copied, keep its
     * colour equal to its base block's.
     */
    public static final Supplier<Block> HAZARD_BLOCK_BROWN_STAIRS = registerBlock("hazard_block_brown_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_BROWN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_154663_).m_60999_()));
    
}
