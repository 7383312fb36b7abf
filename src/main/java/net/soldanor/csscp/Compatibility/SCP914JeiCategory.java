/*
 * Lays out and draws a JEI page for each SCP-914 refinement recipe. setRecipe places up to six
 * input slots and item outputs. draw paints a background texture chosen by the recipe's setting, a
 * centred chance label, and a 3D preview when the main result spawns an entity instead of an item.
 * getTooltipStrings shows the setting name while the mouse is over the dial area. Preview entities
 * are built once per entity id and kept in entityCache, so every frame reuses the same instance.
 */
package net.soldanor.csscp.Compatibility;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.soldanor.csscp.Recipe.SCP914Recipe;
import net.soldanor.csscp.Recipe.SCP914Setting;
import net.soldanor.csscp.Registry.CSBlocks;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

public class SCP914JeiCategory implements IRecipeCategory<SCP914Recipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("csscp", "refinement");
    public static final RecipeType<SCP914Recipe> REFINEMENT = new RecipeType<>(UID, SCP914Recipe.class);

    private static final int MAX_INPUTS = 6;
    /**
     * Six positions form a 3 by 2 grid with a 17 px step. MAX_INPUTS must not exceed the number of
     * rows here, or setRecipe would index past the array.
     */
    private static final int[][] INPUT_SLOTS = {{8, 14}, {25, 14}, {42, 14}, {8, 31}, {25, 31}, {42, 31}};
    private static final int OUTPUT_X = 133;
    private static final int OUTPUT_Y = 22;
    private static final int OUTPUT_CHANCE_X = 159;
    private static final int OUTPUT_CHANCE_Y = 24;

    /**
     * 133 + 8 = 141, the centre of the 16 px output slot; the chance label and the entity preview
     * are both centred on this x.
     */
    private static final int OUTPUT_SLOT_CENTER_X = OUTPUT_X + 8;
    private static final int ENTITY_X = OUTPUT_SLOT_CENTER_X;
    /**
     * 22 + 32 = 54, which puts the label below the output slot; ENTITY_Y is 22 + 28 = 50.
     */
    private static final int CHANCE_LABEL_Y = OUTPUT_Y + 32;

    private static final int BACKGROUND_W = 176;
    private static final int BACKGROUND_H = 64;

    private static final int ENTITY_Y = OUTPUT_Y + 28;
    /**
     * Inclusive bounds, 76..105 by 15..44, give a 30 by 30 hover box over the dial.
     */
    private static final int DIAL_HOVER_X1 = 76;
    private static final int DIAL_HOVER_Y1 = 15;
    private static final int DIAL_HOVER_X2 = 105;
    private static final int DIAL_HOVER_Y2 = 44;

    private final IDrawable background;
    private final IDrawable icon;
    /**
     * When the factory returns null, HashMap.computeIfAbsent stores no entry, so a failed id is
     * tried again on the next frame.
     */
    private final Map<ResourceLocation, Entity> entityCache = new HashMap<>();

    public SCP914JeiCategory(IGuiHelper guiHelper) {
        // The background is blank because draw paints the real texture, which differs for each
        // setting.
        this.background = guiHelper.createBlankDrawable(BACKGROUND_W, BACKGROUND_H);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(CSBlocks.SCP_914_DIAL.get()));
    }

    @Override @NotNull public RecipeType<SCP914Recipe> getRecipeType() { return REFINEMENT; }
    @Override @NotNull public Component getTitle() { return Component.m_237115_("jei.csscp.refinement"); }
    @Override @NotNull public IDrawable getBackground() { return background; }
    @Override @Nullable public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, SCP914Recipe recipe, @NotNull IFocusGroup focusGroup) {
        List<Ingredient> ingredients = recipe.m_7527_();
        // Ingredients past the sixth get no slot. For example, 8 ingredients show only the first
        // 6.
        int count = Math.min(ingredients.size(), MAX_INPUTS);
        for (int i = 0; i < count; i++) {
            builder.addSlot(RecipeIngredientRole.INPUT, INPUT_SLOTS[i][0], INPUT_SLOTS[i][1]).addIngredients(ingredients.get(i));
        }
        var result = recipe.getResult();
        var chanced = recipe.getChancedResult();
        // An entity-spawn result gets no item slot; draw renders it at the same spot instead.
        if (result != null && !result.isEntitySpawn()) {
            ItemStack resultItem = result.getItem();
            if (resultItem != null && !resultItem.m_41619_()) {
                builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_X, OUTPUT_Y).addItemStack(resultItem);
            }
        }
        // The chanced output gets its own slot to the right of the main output. Its chance is only
        // drawn as text in draw.
        if (chanced != null && chanced.getOutput() != null && !chanced.getOutput().isEntitySpawn()) {
            ItemStack chancedItem = chanced.getOutput().getItem();
            if (chancedItem != null && !chancedItem.m_41619_()) {
                builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_CHANCE_X, OUTPUT_CHANCE_Y).addItemStack(chancedItem);
            }
        }
    }

    @Override
    @NotNull
    public List<Component> getTooltipStrings(@NotNull SCP914Recipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        // The key is "scp914.setting." plus the setting's m_7912_ value. The same value also picks
        // the background file in settingTexture.
        if (mouseX >= DIAL_HOVER_X1 && mouseX <= DIAL_HOVER_X2 && mouseY >= DIAL_HOVER_Y1 && mouseY <= DIAL_HOVER_Y2) {
            return List.of(Component.m_237115_("scp914.setting." + recipe.getSetting().m_7912_()).m_130940_(ChatFormatting.GOLD));
        }
        return Collections.emptyList();
    }

    @Override
    public void draw(@NotNull SCP914Recipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {

        ResourceLocation texture = settingTexture(recipe.getSetting());
        // The texture is drawn at 176 by 64 with a texture size of 176 by 64, so it maps one to
        // one onto the background.
        guiGraphics.m_280163_(texture, 0, 0, 0, 0, BACKGROUND_W, BACKGROUND_H, BACKGROUND_W, BACKGROUND_H);

        var chanced = recipe.getChancedResult();
        if (chanced != null) {
            Font font = Minecraft.m_91087_().f_91062_;
            // A chance of 0.25 becomes "25.0%". The format assumes getChance is a fraction, not a
            // percentage.
            String pct = String.format("%.1f%%", chanced.getChance() * 100f);
            Component chanceLabel = Component.m_237110_("jei.csscp.refinement.chance", pct);
            int labelWidth = font.m_92852_(chanceLabel);
            // A label 30 px wide starts at 141 - 15 = 126, which centres it on the output slot.
            int labelX = OUTPUT_SLOT_CENTER_X - labelWidth / 2;
            guiGraphics.m_280614_(font, chanceLabel, labelX, CHANCE_LABEL_Y, 0xFFFFFF, true);
        }

        var result = recipe.getResult();
        if (result != null && result.isEntitySpawn() && result.getEntityId() != null) {
            renderEntity(guiGraphics, ENTITY_X, ENTITY_Y, result.getEntityId());
        }
    }

    private ResourceLocation settingTexture(SCP914Setting setting) {
        return ResourceLocation.fromNamespaceAndPath("csscp", "textures/jeigui/914_" + setting.m_7912_() + ".png");
    }

    @Nullable
    private Entity getOrCreateEntity(ResourceLocation entityId) {
        // Returns null when there is no client level or the id is not in the Forge entity
        // registry; callers must check for null.
        return entityCache.computeIfAbsent(entityId, id -> {
            Minecraft mc = Minecraft.m_91087_();
            ClientLevel level = mc.f_91073_;
            if (level == null) return null;
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            if (type == null) return null;
            Entity entity = type.m_20615_(level);
            if (entity instanceof LivingEntity living) {
                living.f_267362_.m_267566_(0f, 0f);
                living.m_21310_(20);
            }
            return entity;
        });
    }

    private void renderEntity(GuiGraphics guiGraphics, int x, int y, ResourceLocation entityId) {
        Entity entity = getOrCreateEntity(entityId);
        if (entity == null) return;
        int scale = 16;
        if (entity instanceof LivingEntity living) {
            float bbHeight = living.m_20206_();
            if (bbHeight > 0) {
                // The model is sized to about 32 px tall, with a cap of 24. Height 1.8 gives 32 /
                // 1.8 ≈ 17.8, which truncates to 17. Height 0.5 gives 64, capped to 24. A zero
                // height, or an entity that is not a LivingEntity, keeps the default of 16.
                scale = (int) Math.min(24f, (32f) / bbHeight);
            }
        }
        renderEntityInGui(guiGraphics, x, y, scale, entity);
    }

    private void renderEntityInGui(GuiGraphics guiGraphics, int x, int y, int scale, Entity entity) {
        Minecraft mc = Minecraft.m_91087_();
        // The same cached entity is drawn every frame, so these fields are reset to fixed values
        // on each call. That keeps state set by an earlier frame from changing the pose shown.
        if (entity instanceof LivingEntity living) {
            living.f_20883_ = 0F;
            living.m_146922_(0F);
            living.m_146926_(0F);
            living.f_20885_ = 0F;
            living.f_20886_ = 0F;
            living.f_19859_ = 0F;
            living.f_19860_ = 0F;
            living.f_19854_ = living.m_20185_();
            living.f_19855_ = living.m_20186_();
            living.f_19856_ = living.m_20189_();
            living.m_20334_(0, 0, 0);
            living.m_21310_(20);
        }
        PoseStack poseStack = guiGraphics.m_280168_();
        // This push is paired with the pop at the end. Without the pair, the translation, scale
        // and rotation would leak into whatever JEI draws afterwards.
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, 50.0);
        // The z scale is negative and z is offset by 50, which places the model in front of the
        // background layer.
        poseStack.m_85841_(scale, scale, -scale);
        // Flip upright for GUI space and turn the model to face the viewer
        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
        Quaternionf yRotation = new Quaternionf().rotateY((float) Math.PI);
        rotation.mul(yRotation);
        poseStack.m_252781_(rotation);
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        // The dispatcher flag is turned off only around this one render and set back to true after
        // the buffers are drawn.
        dispatcher.m_114468_(false);
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
        // Render at full brightness
        dispatcher.m_114384_(entity, 0.0, 0.0, 0.0, 0.0F, 1.0F, poseStack, bufferSource, 15728880);
        bufferSource.m_109911_();
        dispatcher.m_114468_(true);
        poseStack.m_85849_();
    }
}
