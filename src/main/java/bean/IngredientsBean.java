package bean;

/**
 * One ingredient line of a recipe, checked when it is on the shopping list.
 */
public class IngredientsBean {
	private String ingredientName;
	private boolean checked;

	public String getIngredientName() {
		return ingredientName;
	}

	public void setIngredientName(String ingredientName) {
		this.ingredientName = ingredientName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
