/*
 * Plain Serializable holder for one recipe: its id, name, favourite flag, and the text of its
 * timings, benefits, ingredients and directions, each with a getter and setter. Being Serializable
 * lets it travel as an Intent extra; the tests read it back from the detail screen's intent under
 * the key recipeBean.
 */
package bean;

import java.io.Serializable;

/**
 * One row of the Recipe table, handed from the lists and the calendar to the detail screen.
 */
public class RecipeBean implements Serializable {
	private int id;
	private String name;
	/**
	 * Kept as an int, as the Recipe column is: the tests read 1 for a recipe marked favourite and
	 * 0 once it is unmarked.
	 */
	private int isFavorite;
	private String timings;
	private String benefits;
	/**
	 * All ingredients of the recipe in one string; the detail screen shows them as one table row
	 * each.
	 */
	private String ingredients;
	private String directions;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public String getTimings() {
		return timings;
	}

	public void setTimings(String timings) {
		this.timings = timings;
	}

	public String getBenefits() {
		return benefits;
	}

	public void setBenefits(String benefits) {
		this.benefits = benefits;
	}

	public String getIngredients() {
		return ingredients;
	}

	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}

	public String getDirections() {
		return directions;
	}

	public void setDirections(String directions) {
		this.directions = directions;
	}
}
