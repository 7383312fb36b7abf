// Stand-in for Minecraft's CriterionTriggerInstance: one advancement criterion, written as JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    JsonObject serializeCriterion();
}
