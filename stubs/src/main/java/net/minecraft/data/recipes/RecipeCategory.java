// Stand-in for Minecraft's RecipeCategory: the recipe-book tab a generated recipe is filed under.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building_blocks", "building"),
    TOOLS("tools", "equipment"),
    COMBAT("combat", "equipment"),
    DECORATIONS("decorations", "misc");

    private final String folder;
    private final String craftingCategory;

    RecipeCategory(String folder, String craftingCategory) {
        this.folder = folder;
        this.craftingCategory = craftingCategory;
    }

    public String getFolderName() {
        return folder;
    }

    /** The crafting-book category ("building", "equipment", "misc") that crafting recipes of this tab carry. */
    public String craftingCategory() {
        return craftingCategory;
    }
}
