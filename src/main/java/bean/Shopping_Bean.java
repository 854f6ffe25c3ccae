/*
 * Holder for one shopping-list row. DBHelper.Get_RC_Ing_shopping fills every field from the
 * Shopping table except flag_title, which stays false there and marks a row that stands for a
 * recipe's header rather than an ingredient.
 */
package bean;

/**
 * One row of the shopping list: an ingredient of a recipe, or (flag_title) the header of a recipe.
 */
public class Shopping_Bean {
	/**
	 * Primary key of the Shopping row, the value make_IsDelete takes to tick one item.
	 */
	private int shoppint_id;
	private int recipe_id;
	private String recipe_name;
	private String ingredient_name;
	/**
	 * 0 while the item is still to buy, 1 once ticked; Check_sub_type_count counts the rows still
	 * at 0.
	 */
	private int isDeleted;
	private boolean flag_title;

	public int getShoppint_id() {
		return shoppint_id;
	}

	public void setShoppint_id(int shoppint_id) {
		this.shoppint_id = shoppint_id;
	}

	public int getRecipe_id() {
		return recipe_id;
	}

	public void setRecipe_id(int recipe_id) {
		this.recipe_id = recipe_id;
	}

	public String getRecipe_name() {
		return recipe_name;
	}

	public void setRecipe_name(String recipe_name) {
		this.recipe_name = recipe_name;
	}

	public String getIngredient_name() {
		return ingredient_name;
	}

	public void setIngredient_name(String ingredient_name) {
		this.ingredient_name = ingredient_name;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public boolean isFlag_title() {
		return flag_title;
	}

	public void setFlag_title(boolean flag_title) {
		this.flag_title = flag_title;
	}
}
