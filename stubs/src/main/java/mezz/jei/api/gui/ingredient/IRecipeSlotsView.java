// Stand-in for JEI's IRecipeSlotsView: the slots of a laid-out recipe, as drawn.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
