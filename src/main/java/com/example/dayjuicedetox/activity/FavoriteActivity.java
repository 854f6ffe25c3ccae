/*
 * Lists the recipes marked as favorite, read from the local database through DBHelper, with a
 * search box, a clear button and a side index bar. Each load goes through InitListViewData, which
 * opens the database, reads the Name column of the favorites query and closes it again. onCreate,
 * onResume, the search watcher and the cancel button all rebuild the adapter from a freshly loaded
 * list. Tapping a row looks up the full recipe by its name and passes it to RecipeDetailActivity
 * as a serialized RecipeBean.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bean.RecipeBean;

import com.garmerix.sevendayjuice.R;
import com.example.dayjuicedetox.adapters.RecipeAdapterNew;
import com.example.dayjuicedetox.utils.SideBar;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import db_helper.DBHelper;

import java.io.IOException;
import java.util.ArrayList;

public class FavoriteActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private Intent tabIntent;
    private final String unitId = "ca-app-pub-0000000000000000/0000000000";
    private AdView ad;

    LinearLayout LL;

    ImageView iv;

    /**
     * Replaced rather than updated on every reload or search, and each new instance is set on the
     * list straight away.
     */
    private RecipeAdapterNew adapter;

    private EditText etSearch;

    private RecipeBean recipeBean;

    /**
     * Every method that touches the database first replaces this with a new helper, so none of
     * them relies on another having opened it.
     */
    private DBHelper dbHelper;

    ListView list;

    /**
     * Favorite names from the most recent load, in cursor order; backs the adapter built from it.
     */
    public ArrayList<String> stringList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createDataBase has to run before any query. An IOException is only printed, and the code
        // goes on to query whatever database is present.
        dbHelper = new DBHelper(this);

        try {
            dbHelper.createDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // This pass only logs each favorite name before the layout is set; the list is filled
        // later by InitListViewData. On an empty result, moveToFirst leaves the cursor after the
        // last row, so the loop body never runs.
        Cursor c = dbHelper.getData_fav();
        c.moveToFirst();

        int nameCol = c.getColumnIndex("Name");

        while(c.isAfterLast() == false)
        {
            String Name = c.getString(nameCol);
            Log.d("Log", "Name :: " + Name);
            c.moveToNext();
        }
        c.close();

        // The layout is set only after the database read, and every findViewById below depends on
        // it.
        setContentView(R.layout.activity_favorite);

        ad = new AdView(this, AdSize.BANNER, unitId);
        LinearLayout lLayout = (LinearLayout)findViewById(R.id.LL);
        lLayout.addView(ad);
        AdRequest adRequest = new AdRequest();
        ad.loadAd(adRequest);

        // This screen marks the Recipes tab as active rather than having a tab of its own.
        ImageButton imgBtn = (ImageButton) findViewById(R.id.imgBtnRecipes);
        imgBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_recipes_active));
        LL = (LinearLayout)findViewById(R.id.linearLayout);
        LL.setBackgroundResource(R.drawable.tab_2);

        // The search watcher and the ivCancel case toggle this icon between visible and gone.
        iv = (ImageView)findViewById(R.id.ivCancel);
        iv.setOnClickListener(this);

        findViewById(R.id.ivRecipeDetailBack).setOnClickListener(this);

        //Tab buttons
        findViewById(R.id.imgBtn7days).setOnClickListener(this);
        findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
        findViewById(R.id.imgBtnShopping).setOnClickListener(this);
        findViewById(R.id.imgBtnFaq).setOnClickListener(this);
        findViewById(R.id.imgBtnExtras).setOnClickListener(this);

        etSearch = (EditText) findViewById(R.id.etSearch);
        list = (ListView)findViewById(R.id.myListView);

        // Initial load. onResume runs right after onCreate and loads the list again.
        stringList = InitListViewData();

        adapter=new RecipeAdapterNew(this, R.layout.row_receipe, stringList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);


        // Gives the side index bar this list view. Later code swaps only the adapter and never the
        // view, so the bar keeps the same view.
        SideBar indexBar = (SideBar)findViewById(R.id.sideBar);
        indexBar.setListView(list);

        etSearch.addTextChangedListener(searchTextWatcher);
    }

    /**
     * The watcher reloads the full list on every change instead of filtering the previous result,
     * so deleting characters widens the match again.
     */
    private TextWatcher searchTextWatcher = new TextWatcher()
    {

        // Reloads the favorites and filters them by the search text
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            stringList = InitListViewData();

            // Skips any text change that arrives before onCreate has set both the adapter and the
            // search box.
            if((adapter != null) && (etSearch != null))
            {
                // For non-empty text, a fresh adapter over the full list is filtered by that text
                // and the cancel icon is shown; RecipeAdapterNew's filter decides how names match.
                if(!(etSearch.getText().toString().equalsIgnoreCase("")))
                {
                    iv.setVisibility(View.VISIBLE);

                    adapter = new RecipeAdapterNew(FavoriteActivity.this, R.layout.row_receipe,
                            stringList);

                    adapter.getFilter().filter(etSearch.getText().toString());
                    list.setAdapter(adapter);
                }

                else
                {
                    // Empty text restores the unfiltered list and hides the cancel icon.
                    adapter = new RecipeAdapterNew(FavoriteActivity.this, R.layout.row_receipe,
                            stringList);

                    list.setAdapter(adapter);
                    iv.setVisibility(View.GONE);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Copies the Name column of every favorite row into a new list, then closes both the cursor
     * and the helper. With no favorites it returns an empty list, never null.
     */
    private ArrayList<String> InitListViewData() {

        dbHelper = new DBHelper(this);
        try {
            dbHelper.createDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }

        Cursor c = dbHelper.getData_fav();
        c.moveToFirst();

        int nameCol = c.getColumnIndex("Name");

        ArrayList<String> StringList = new ArrayList<String>();



        while(c.isAfterLast() == false)
        {
            String Name = c.getString(nameCol);
            StringList.add(Name);

            Log.d("Log", "Name :: " + Name);
            c.moveToNext();
        }
        c.close();
        dbHelper.close();
        return StringList;
    }


    /**
     * Reloads the favorites each time the activity returns to the foreground, so changes made
     * elsewhere appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("DevUser","Call");
        // This local variable shadows the list field but finds the same view by id.
        ListView list = (ListView)findViewById(R.id.myListView);

        stringList = InitListViewData();

        adapter = new RecipeAdapterNew(FavoriteActivity.this, R.layout.row_receipe, stringList);

        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Clearing reloads the list first; setText("") then fires the watcher, which reloads
            // again through its empty-text branch.
            case R.id.ivCancel:
                stringList = InitListViewData();
                adapter=new RecipeAdapterNew(this, R.layout.row_receipe, stringList);
                list.setAdapter(adapter);
                etSearch.setText("");
                iv.setVisibility(View.GONE);
                break;

            // The back button goes to RecipeActivity with the same flags and zero transition as
            // the tab buttons.
            case R.id.ivRecipeDetailBack:tabIntent = new Intent(this,RecipeActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

            case R.id.imgBtn7days:tabIntent = new Intent(this,SevenDaysActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

            case R.id.imgBtnRecipes:tabIntent = new Intent(this,RecipeActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

            case R.id.imgBtnShopping:tabIntent = new Intent(this,ShoppingListActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

            case R.id.imgBtnFaq:tabIntent = new Intent(this,FAQActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

            case R.id.imgBtnExtras:tabIntent = new Intent(this,ExtrasActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // A new bean for each tap, so fields from an earlier tap never carry into this one.
        recipeBean = new RecipeBean();

        // The row's visible name is the lookup key: getData is queried by this text, not by
        // position or id.
        TextView tv = (TextView) view
                .findViewById(R.id.textView);

        dbHelper = new DBHelper(this);

        try {
            dbHelper.createDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }

        Cursor c = dbHelper.getData(tv.getText().toString());
        c.moveToFirst();

        int idCol = c.getColumnIndex("ID");
        int ingredientsCol = c.getColumnIndex("Ingrediants");
        int directionCol = c.getColumnIndex("Directions");
        int benefitCol = c.getColumnIndex("Benefits");
        int isFavoriteCol = c.getColumnIndex("Isfavorite");
        int timingCol = c.getColumnIndex("Timings");

        // Each row overwrites the bean, so with several matching rows the last one wins; with
        // none, the bean stays as constructed. ID and Isfavorite are read as text and parsed, so a
        // non-numeric value throws NumberFormatException.
        while(c.isAfterLast() == false)
        {
            recipeBean.setId(Integer.parseInt(c.getString(idCol)));
            recipeBean.setName(tv.getText().toString());
            recipeBean.setIngredients(c.getString(ingredientsCol));
            recipeBean.setDirections(c.getString(directionCol));
            recipeBean.setBenefits(c.getString(benefitCol));
            recipeBean.setIsFavorite(Integer.parseInt(c.getString(isFavoriteCol)));
            recipeBean.setTimings(c.getString(timingCol));

            c.moveToNext();
        }
        c.close();
        dbHelper.close();

        // The bean travels as a Serializable extra under the key recipeBean, and the receiver has
        // to read that same key.
        Intent switchIntent = new Intent(this, RecipeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recipeBean", recipeBean);
        switchIntent.putExtras(bundle);
        startActivity(switchIntent);
    }
}
