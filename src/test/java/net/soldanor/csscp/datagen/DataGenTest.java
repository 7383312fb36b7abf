/*
 * Runs the mod's data generation once through the Forge launcher into a temporary folder and reads
 * the output back. One test checks single files as JSON: a blockstate, models, a shaped recipe, a
 * recipe cut from vanilla concrete, a tag and a loot table. Another compares the generated tags,
 * loot tables, worldgen and dimension files, as text, with the committed copies under
 * src/generated/resources. A third checks that a block without a loot table gets none. All tests
 * share out, which dataRun sets before any of them runs.
 */
package net.soldanor.csscp.datagen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import net.minecraftforge.fml.loading.Launcher;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The launcher's data run (--data --output DIR) writes what the mod's providers declare. */
class DataGenTest extends TestGame {
    /**
     * Set once by dataRun and null until then.
     */
    private static Path out;

    @BeforeAll
    static void dataRun(@TempDir Path dir) throws Exception {
        // The temp directory given to a static @BeforeAll method lives until every test of the
        // class has run.
        Launcher.main(new String[] {"--data", "--output", dir.toString()});
        out = dir;
    }

    private static JsonObject json(String path) throws IOException {
        // A missing file throws an IOException and a non-object root an IllegalStateException;
        // either one fails the calling test.
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    @Test
    void dataRunWritesBlockstatesModelsRecipesTagsAndLoot() throws IOException {
        JsonObject blockstate = json("assets/csscp/blockstates/basic_wall.json");
        // The empty variant key is the blockstate form for a block without properties.
        assertEquals("csscp:block/basic_wall", blockstate.getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
        JsonObject model = json("assets/csscp/models/block/basic_wall.json");
        assertEquals("minecraft:block/cube_all", model.get("parent").getAsString());
        assertEquals("csscp:block/basic_wall", model.getAsJsonObject("textures").get("all").getAsString());
        assertEquals("csscp:block/basic_wall", json("assets/csscp/models/item/basic_wall.json").get("parent").getAsString());

        JsonObject stairs = json("data/csscp/recipes/basic_wall_stairs.json");
        assertEquals("minecraft:crafting_shaped", stairs.get("type").getAsString());
        assertEquals("csscp:basic_wall", stairs.getAsJsonObject("key").getAsJsonObject("X").get("item").getAsString());
        assertEquals("csscp:basic_wall_stairs", stairs.getAsJsonObject("result").get("item").getAsString());
        assertEquals(4, stairs.getAsJsonObject("result").get("count").getAsInt());
        // Cut from a vanilla concrete that the provider looks up by id.
        JsonObject cut = json("data/csscp/recipes/concrete_bricks_red_sc.json");
        assertEquals("minecraft:red_concrete", cut.getAsJsonObject("ingredient").get("item").getAsString());
        assertEquals("csscp:concrete_bricks_red", cut.get("result").getAsString());

        assertTrue(json("data/csfoundation/tags/items/configuration_tools.json").getAsJsonArray("values")
                .contains(new JsonPrimitive("csscp:configuration_tool")));
        assertEquals("csscp:basic_wall", json("data/csscp/loot_tables/blocks/basic_wall.json").getAsJsonArray("pools")
                .get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** The tags, block loot tables, worldgen entries and dimensions the game reads are committed exactly as the providers write them. */
    @Test
    void committedGeneratedDataIsWhatTheProvidersWrite() throws IOException {
        Map<String, String> fresh = files(out);
        // Keeps only game data: data/csscp/tags/items/x.json stays, while
        // data/csscp/recipes/basic_wall_stairs.json and every assets/ path are dropped.
        fresh.keySet().removeIf(path -> !path.matches("data/[^/]+/(tags|loot_tables|worldgen|dimension|dimension_type)/.*"));
        // This path is relative, so it resolves against the working directory, which must be the
        // project root.
        Map<String, String> committed = files(Path.of("src", "generated", "resources"));
        // Keys are compared first, so a missing or extra file is reported before any content
        // difference.
        assertEquals(fresh.keySet(), committed.keySet());
        fresh.forEach((path, text) -> assertEquals(text, committed.get(path), path));
    }

    private static Map<String, String> files(Path root) throws IOException {
        // A TreeMap keeps the paths sorted, so a key-set mismatch prints in order.
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> walk = Files.walk(root)) {
            // Casting the stream's iterator method to Iterable allows a for-each; the try block
            // closes the walk.
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes so that Windows paths match the regex and the other
                // map's keys.
                files.put(root.relativize(file).toString().replace('\\', '/'), Files.readString(file));
            }
        }
        return files;
    }

    /** A block built with noLootTable gets a blockstate but no loot table. */
    @Test
    void blockWithoutLootHasNoTable() {
        assertTrue(Files.exists(out.resolve("assets/csscp/blockstates/tesla_arc.json")));
        assertFalse(Files.exists(out.resolve("data/csscp/loot_tables/blocks/tesla_arc.json")));
    }
}
