// Replacement of csfoundation's LibBaseBlockStateProvider, written from its callers: blockstate and model helpers for common
// block shapes (cubes, cubes with distinct top/bottom, families with stairs and slab, pillars, lamps, layers, splatters, crops,
// centered doors), each writing the blockstate, its models from vanilla parents (or the mod's "template_" models) and the item model.
package net.soldanor.csfoundation.API.DataGen;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldanor.csfoundation.API.Blocks.DoubleTallCropBlock;
import net.soldanor.csfoundation.API.Blocks.LayerBlock;
import net.soldanor.csfoundation.API.Blocks.LibLightBlock;
import net.soldanor.csfoundation.API.Blocks.SplatterBlock;

public abstract class LibBaseBlockStateProvider extends BlockStateProvider {

    public LibBaseBlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        super(output, modid, exFileHelper);
    }

    /** The block's registry path. */
    protected String name(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).m_135815_();
    }

    private ResourceLocation blockTex(String path) {
        return modLoc("block/" + path);
    }

    /** The serialized value of the named property in this state, or null when the state has no such property. */
    private static String valueName(BlockState state, String property) {
        for (Property<?> p : state.m_61147_()) {
            if (p.m_61708_().equals(property)) {
                Object value = state.m_61143_(p);
                return value instanceof StringRepresentable s ? s.m_7912_() : String.valueOf(value).toLowerCase();
            }
        }
        return null;
    }

    private void itemFrom(Block block, ModelFile model) {
        simpleBlockItem(block, model);
    }

    protected void blockWithItem(Supplier<? extends Block> block) {
        blockWithItem(block, null);
    }

    /** A cube with the texture block/<id> on all sides, with an item; renderType may be null. */
    protected void blockWithItem(Supplier<? extends Block> supplier, String renderType) {
        Block block = supplier.get();
        String id = name(block);
        BlockModelBuilder model = models().withExistingParent(id, mcLoc("block/cube_all")).texture("all", blockTex(id));
        if (renderType != null) model.renderType(renderType);
        simpleBlock(block, model);
        itemFrom(block, model);
    }

    /** A cube with the given top, bottom and side textures (block/<name>), with an item. */
    protected void blockWithDifferentSides(Supplier<? extends Block> supplier, String top, String bottom, String side) {
        Block block = supplier.get();
        ModelFile model = models().withExistingParent(name(block), mcLoc("block/cube_bottom_top"))
                .texture("top", blockTex(top))
                .texture("bottom", blockTex(bottom))
                .texture("side", blockTex(side));
        simpleBlock(block, model);
        itemFrom(block, model);
    }

    /** The base cube and, where registered as <id>_stairs and <id>_slab in modid, its stairs and slab, all on texture block/<id>. */
    protected void blockFamily(Supplier<? extends Block> supplier, String modid) {
        Block base = supplier.get();
        String id = name(base);
        ResourceLocation tex = ResourceLocation.fromNamespaceAndPath(modid, "block/" + id);
        ModelFile full = models().withExistingParent(id, mcLoc("block/cube_all")).texture("all", tex);
        simpleBlock(base, full);
        itemFrom(base, full);

        Block stairs = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath(modid, id + "_stairs"));
        if (stairs != null && stairs != base && ForgeRegistries.BLOCKS.getKey(stairs) != null
                && name(stairs).equals(id + "_stairs")) {
            stairs(stairs, tex);
        }
        Block slab = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath(modid, id + "_slab"));
        if (slab != null && slab != base && ForgeRegistries.BLOCKS.getKey(slab) != null
                && name(slab).equals(id + "_slab")) {
            slab(slab, full, tex);
        }
    }

    private void stairs(Block block, ResourceLocation tex) {
        String id = name(block);
        ModelFile straight = textured(models().withExistingParent(id, mcLoc("block/stairs")), tex);
        ModelFile inner = textured(models().withExistingParent(id + "_inner", mcLoc("block/inner_stairs")), tex);
        ModelFile outer = textured(models().withExistingParent(id + "_outer", mcLoc("block/outer_stairs")), tex);
        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            boolean top = "top".equals(valueName(state, "half"));
            String shape = valueName(state, "shape");
            int yRot = (int) facing.m_122427_().m_122435_();
            if ("inner_left".equals(shape) || "outer_left".equals(shape)) yRot += 270;
            if (!"straight".equals(shape) && top) yRot += 90;
            yRot %= 360;
            ModelFile model = "straight".equals(shape) ? straight : shape != null && shape.startsWith("inner") ? inner : outer;
            return ConfiguredModel.builder().modelFile(model).rotationX(top ? 180 : 0).rotationY(yRot)
                    .uvLock(yRot != 0 || top).build();
        });
        itemFrom(block, straight);
    }

    private void slab(Block block, ModelFile doubleModel, ResourceLocation tex) {
        String id = name(block);
        ModelFile bottom = textured(models().withExistingParent(id, mcLoc("block/slab")), tex);
        ModelFile top = textured(models().withExistingParent(id + "_top", mcLoc("block/slab_top")), tex);
        getVariantBuilder(block).forAllStates(state -> {
            String type = valueName(state, "type");
            ModelFile model = "top".equals(type) ? top : "double".equals(type) ? doubleModel : bottom;
            return ConfiguredModel.builder().modelFile(model).build();
        });
        itemFrom(block, bottom);
    }

    private static ModelFile textured(BlockModelBuilder model, ResourceLocation tex) {
        return model.texture("bottom", tex).texture("top", tex).texture("side", tex);
    }

    /** A pillar: the column model upright on axis y, the horizontal column model turned onto x and z. */
    protected void pillarBlockHorizontal(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        String id = name(block);
        ModelFile vertical = models().withExistingParent(id, mcLoc("block/cube_column"))
                .texture("side", side).texture("end", end);
        ModelFile horizontal = models().withExistingParent(id + "_horizontal", mcLoc("block/cube_column_horizontal"))
                .texture("side", side).texture("end", end);
        getVariantBuilder(block).forAllStates(state -> {
            String axis = valueName(state, "axis");
            if ("x".equals(axis)) return ConfiguredModel.builder().modelFile(horizontal).rotationX(90).rotationY(90).build();
            if ("z".equals(axis)) return ConfiguredModel.builder().modelFile(horizontal).rotationX(90).build();
            return ConfiguredModel.builder().modelFile(vertical).build();
        });
    }

    /** A horizontal block from a six-texture cube: front north, back south, left east, right west, then turned by FACING. */
    protected void horizontalBlockWithConfiguredSides(Block block, String topTex, String bottomTex, String frontTex,
                                                      String backTex, String leftTex, String rightTex, String particleTex) {
        ModelFile model = models().cube(name(block), blockTex(bottomTex), blockTex(topTex), blockTex(frontTex),
                        blockTex(backTex), blockTex(leftTex), blockTex(rightTex))
                .texture("particle", blockTex(particleTex));
        horizontalBlock(block, model);
        itemFrom(block, model);
    }

    /** Lamps: the cube block/<id> when unlit and block/<id>_on when LIT; the item shows the unlit one. */
    @SafeVarargs
    protected final void registerLamp(Supplier<? extends Block>... lamps) {
        for (Supplier<? extends Block> supplier : lamps) {
            Block block = supplier.get();
            String id = name(block);
            ModelFile off = models().withExistingParent(id, mcLoc("block/cube_all")).texture("all", blockTex(id));
            ModelFile on = models().withExistingParent(id + "_on", mcLoc("block/cube_all")).texture("all", blockTex(id + "_on"));
            getVariantBuilder(block).forAllStates(state ->
                    ConfiguredModel.builder().modelFile(state.m_61143_(LibLightBlock.LIT) ? on : off).build());
            itemFrom(block, off);
        }
    }

    /** Layers: one snow-height model per layer count (a full cube at eight), all on texture block/<id>. */
    protected void layerBlock(Supplier<? extends Block> supplier) {
        Block block = supplier.get();
        String id = name(block);
        ModelFile[] models = new ModelFile[9];
        for (int layers = 1; layers <= 8; layers++) {
            models[layers] = layers < 8
                    ? models().withExistingParent(id + "_height" + layers * 2, mcLoc("block/snow_height" + layers * 2))
                            .texture("texture", blockTex(id)).texture("particle", blockTex(id))
                    : models().withExistingParent(id + "_block", mcLoc("block/cube_all")).texture("all", blockTex(id));
        }
        getVariantBuilder(block).forAllStates(state ->
                ConfiguredModel.builder().modelFile(models[state.m_61143_(LayerBlock.LAYERS)]).build());
        itemFrom(block, models[1]);
    }

    /**
     * Splatters on the template block/template_<template> (a splatter lying on the floor, texture key <template>). Each state
     * shows the first covered face, in UP, DOWN, NORTH, SOUTH, EAST, WEST order, turned onto its side.
     */
    protected void registerTemplatedMultiFaceSplatters(String template, Supplier<? extends Block> supplier) {
        Block block = supplier.get();
        String id = name(block);
        ModelFile model = models().withExistingParent(id, modLoc("block/template_" + template))
                .texture(template, blockTex(id)).texture("particle", blockTex(id));
        getVariantBuilder(block).forAllStates(state -> {
            ConfiguredModel.Builder b = ConfiguredModel.builder().modelFile(model);
            if (state.m_61143_(SplatterBlock.UP)) return b.build();
            if (state.m_61143_(SplatterBlock.DOWN)) return b.rotationX(180).build();
            if (state.m_61143_(SplatterBlock.NORTH)) return b.rotationX(90).rotationY(180).build();
            if (state.m_61143_(SplatterBlock.SOUTH)) return b.rotationX(90).build();
            if (state.m_61143_(SplatterBlock.EAST)) return b.rotationX(90).rotationY(270).build();
            if (state.m_61143_(SplatterBlock.WEST)) return b.rotationX(90).rotationY(90).build();
            return b.build();
        });
        itemFrom(block, model);
    }

    /** A crop model per texture stage, <name>_stage<n> on texture <modid>:block/<name>_stage<n>; ages map evenly onto stages. */
    protected void registerDoubleTallCrop(DoubleTallCropBlock block, String modid, String name, String renderType) {
        int stages = Math.max(1, block.getTextureCount());
        int ages = block.m_7419_() + 1;
        ModelFile[] models = new ModelFile[stages];
        for (int s = 0; s < stages; s++) {
            models[s] = models().withExistingParent(name + "_stage" + s, mcLoc("block/crop"))
                    .texture("crop", ResourceLocation.fromNamespaceAndPath(modid, "block/" + name + "_stage" + s))
                    .renderType(renderType);
        }
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(models[Math.min(stages - 1, state.m_61143_(block.m_7959_()) * stages / ages)]).build());
    }

    protected void registerCenteredDoor(Block block, ResourceLocation bottomTex, ResourceLocation topTex, ResourceLocation renderType) {
        registerCenteredDoor(block, bottomTex, topTex, renderType, false);
    }

    /**
     * A centered door: lower and upper models, closed and open, turned by FACING. With separateOpenTextures the open models
     * use the textures <bottom>_open and <top>_open.
     */
    protected void registerCenteredDoor(Block block, ResourceLocation bottomTex, ResourceLocation topTex,
                                        ResourceLocation renderType, boolean separateOpenTextures) {
        String id = name(block);
        ResourceLocation bottomOpenTex = separateOpenTextures ? suffixed(bottomTex, "_open") : bottomTex;
        ResourceLocation topOpenTex = separateOpenTextures ? suffixed(topTex, "_open") : topTex;
        ModelFile bottom = door(id + "_bottom", "block/door_bottom_left", bottomTex, topTex, renderType);
        ModelFile top = door(id + "_top", "block/door_top_left", bottomTex, topTex, renderType);
        ModelFile bottomOpen = door(id + "_bottom_open", "block/door_bottom_left_open", bottomOpenTex, topOpenTex, renderType);
        ModelFile topOpen = door(id + "_top_open", "block/door_top_left_open", bottomOpenTex, topOpenTex, renderType);
        getVariantBuilder(block).forAllStates(state -> {
            boolean lower = state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER;
            boolean open = state.m_61143_(BlockStateProperties.f_61446_);
            ModelFile model = lower ? (open ? bottomOpen : bottom) : (open ? topOpen : top);
            int yRot = ((int) state.m_61143_(BlockStateProperties.f_61374_).m_122435_() + 90) % 360;
            return ConfiguredModel.builder().modelFile(model).rotationY(yRot).build();
        });
    }

    private ModelFile door(String name, String parent, ResourceLocation bottomTex, ResourceLocation topTex, ResourceLocation renderType) {
        return models().withExistingParent(name, mcLoc(parent))
                .texture("bottom", bottomTex).texture("top", topTex).renderType(renderType);
    }

    private static ResourceLocation suffixed(ResourceLocation loc, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(loc.m_135827_(), loc.m_135815_() + suffix);
    }
}
