package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldanor.csscp.CSSCP;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The decorative families, signs, cogs and corroded blocks are registered with the items that place them. */
class ScpDecorTest extends TestGame {

    /** The player is left at rest on a floor, so that no fall carries over into the next test. */
    @AfterEach
    void stopPlayer() {
        standAt(player.m_20183_());
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    // Every block of the mod but the two liquids has a block item of its own name, and the families' members are there.
    @Test
    void everyBlockHasItsItem() {
        List<String> missing = new ArrayList<>();
        int blocks = 0;
        for (Block b : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
            if (!id.m_135827_().equals(CSSCP.MOD_ID)) continue;
            blocks++;
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (!(item instanceof BlockItem bi && bi.m_40614_() == b)) missing.add(id.m_135815_());
        }
        assertEquals(List.of("scp_006", "scp_109"), missing.stream().sorted().toList(), "only the liquids go without an item");
        assertTrue(blocks > 900, "blocks: " + blocks);
        for (String id : new String[] {"wall_blue_trim", "confinement_wall_light_blue_mid_wide", "confinement_wall_black_trim",
                "block_corroded", "block_corroded_stairs", "block_corroded_slab", "corroded_tiles", "corroded_spread",
                "scp_914_cogs", "sign_scp_173", "heavy_facility_bricks_magenta"})
            assertNotSame(Blocks.f_50016_, block(id), id);
    }

    // The items place their blocks: a sign turned toward the player, a cog, corroded stairs built on their block.
    @Test
    void decorativeItemsPlaceTheirBlocks() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7495_(), Blocks.f_50752_.m_49966_());
        player.m_146922_(180.0F); // looking north
        useOn(pos.m_7495_(), Direction.UP, new ItemStack(item("sign_scp_173")));
        assertSame(block("sign_scp_173"), level.m_8055_(pos).m_60734_());
        assertEquals(Direction.SOUTH, level.m_8055_(pos).m_61143_(BlockStateProperties.f_61374_), "the sign faces the player");

        for (String id : new String[] {"scp_914_cogs", "block_corroded", "block_corroded_stairs"}) {
            pos = pos.m_7918_(2, 0, 0);
            level.m_46597_(pos.m_7495_(), Blocks.f_50752_.m_49966_());
            useOn(pos.m_7495_(), Direction.UP, new ItemStack(item(id)));
            assertSame(block(id), level.m_8055_(pos).m_60734_(), id);
        }
        assertInstanceOf(StairBlock.class, level.m_8055_(pos).m_60734_());
        player.m_146922_(0.0F);
    }
}
