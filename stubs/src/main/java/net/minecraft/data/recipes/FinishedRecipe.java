// Stand-in for Minecraft's FinishedRecipe: a generated recipe's id, its JSON and its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    void m_7917_(JsonObject json);

    /** The whole recipe file: its "type" and the data m_7917_ writes. */
    JsonObject m_125966_();

    ResourceLocation m_6445_();

    @Nullable
    JsonObject m_5860_();

    @Nullable
    ResourceLocation m_6448_();
}
