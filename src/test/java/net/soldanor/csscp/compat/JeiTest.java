/*
 * Checks the SCP-914 JEI integration through game.jei. The REFINEMENT category must be registered
 * as SCP914JeiCategory, list exactly the shipped recipes and lay out item slots at fixed
 * coordinates. An entity result gets its setting's texture drawn instead of a slot. The recipe
 * helper finds a recipe by id suffix and the slot helper picks the stacks at one position; both
 * throw when nothing matches.
 */
package net.soldanor.csscp.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.soldanor.csscp.Compatibility.SCP914JeiCategory;
import net.soldanor.csscp.Recipe.SCP914Recipe;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.Test;

/** JEI finds the plugin, which registers the SCP-914 category with the shipped refinement recipes, and lays them out. */
class JeiTest extends TestGame {

    private static SCP914Recipe recipe(String path) {
        // Takes the first recipe whose id path ends with path; orElseThrow fails the test if none
        // does.
        return game.jei.getRecipes(SCP914JeiCategory.REFINEMENT).stream()
                .filter(r -> r.m_6423_().m_135815_().endsWith(path)).findFirst().orElseThrow();
    }

    private static List<ItemStack> slot(List<PluginLoader.Slot> slots, int x, int y) {
        // The coordinates must match exactly; a moved slot throws NoSuchElementException.
        return slots.stream().filter(s -> s.x() == x && s.y() == y).findFirst().orElseThrow().stacks();
    }

    @Test
    void refinementCategoryListsTheShippedRecipesAndLaysOutTheirSlots() {
        assertInstanceOf(SCP914JeiCategory.class, game.jei.getCategories().get(SCP914JeiCategory.REFINEMENT));
        Set<String> listed = game.jei.getRecipes(SCP914JeiCategory.REFINEMENT).stream()
                .map(r -> r.m_6423_().m_135815_()).collect(Collectors.toSet());
        // This is set equality, so adding, renaming or removing a shipped recipe fails here.
        assertEquals(Set.of("scp914/1to1_iron_ingot", "scp914/1to1_zombie", "scp914/coarse_keycard_2", "scp914/fine_keycard_1",
                "scp914/rough_keycard_1", "scp914/very_fine_keycard_3"), listed);

        List<PluginLoader.Slot> slots = game.jei.layOut(SCP914JeiCategory.REFINEMENT, recipe("very_fine_keycard_3"));
        // The keycard and the battery, at (8, 14) and (25, 14).
        assertEquals(2, slots.stream().filter(s -> s.role() == RecipeIngredientRole.INPUT).count());
        assertSame(item("keycard_3"), slot(slots, 8, 14).get(0).m_41720_());
        assertSame(item("battery_9v"), slot(slots, 25, 14).get(0).m_41720_());
        assertSame(item("keycard_5"), slot(slots, 133, 22).get(0).m_41720_());
        assertSame(item("keycard_omni"), slot(slots, 159, 24).get(0).m_41720_(), "the chanced result");

        // an entity result gets no slot; the page draws its setting's texture and the creature
        SCP914Recipe zombie = recipe("1to1_zombie");
        assertTrue(game.jei.layOut(SCP914JeiCategory.REFINEMENT, zombie).stream().noneMatch(s -> s.role() == RecipeIngredientRole.OUTPUT));
        // Its blits list records each draw, so the page's first blit can be read back.
        GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_());
        ((SCP914JeiCategory) game.jei.getCategories().get(SCP914JeiCategory.REFINEMENT)).draw(zombie, null, graphics, 0, 0);
        // The background is the first thing drawn.
        assertEquals("textures/jeigui/914_1to1.png", graphics.blits.get(0).texture().m_135815_());
        assertTrue(shipped(graphics.blits.get(0).texture()));
    }
}
