// Stand-in for Forge's GlobalLootModifierProvider: writes data/forge/loot_modifiers/global_loot_modifiers.json listing the modifiers start() adds.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final List<String> entries = new ArrayList<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void start();

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        start();
        JsonObject json = new JsonObject();
        json.addProperty("replace", false);
        JsonArray array = new JsonArray();
        // No add method fills entries in this stub, so the array is always empty; Forge's add
        // lists each modifier and writes its own file.
        entries.forEach(array::add);
        json.add("entries", array);
        return DataProvider.m_253162_(cache, json, output.m_247566_(PackOutput.Target.DATA_PACK)
                .resolve("forge").resolve("loot_modifiers").resolve("global_loot_modifiers.json"));
    }

    @Override
    public String m_6055_() {
        return "Global Loot Modifiers : " + modid;
    }
}
