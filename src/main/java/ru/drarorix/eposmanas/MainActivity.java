/*
 * Runs the app's main screen: a toolbar, a navigation drawer, a banner ad and a container that
 * shows one fragment at a time. Every screen change goes through showFragment, which records a
 * position in SetApplication.selectedPosition, and updateTitle reads that position back to set the
 * toolbar title. The positions are 0 for the info page, 1 to 5 for the drawer variants, 50 for
 * more apps and 55 for about; onBackPressed also handles 101.
 */
package ru.drarorix.eposmanas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.NavigationView.OnNavigationItemSelectedListener;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainActivity extends AppCompatActivity implements OnNavigationItemSelectedListener {

	/**
	 * Set each time the options menu is built, so it stays null until then.
	 */
	public static Menu optionsMenu; 
	LoadTask loadTask;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	AdView adView; 
	LinearLayout noAdsLayout;
	
	
	// this should return the titles for the action bar
	// you must specify it for each position in fragments list
	public static String getSectionTitle(int position) {
		// 0, 50 and 55 map to fixed strings, and 1 to 49 index SetApplication.sectionTitles. So
		// position 3 yields the array's fourth entry, the third variant's title. Any other
		// position, such as 101, gives an empty title.
		Context context = SetApplication.appContext;
		String title = "";
		if (position == 0)				
			title = context.getString(R.string.nav_info);
		if ((position > 0) && (position < 50)) {
			title = SetApplication.sectionTitles[position];
		}
		if (position == 50)				
			title = context.getString(R.string.action_more);
		if (position == 55)				
			title = context.getString(R.string.action_about);
		return title;
	}
	
	
	/**
	 * Writes 0 under the returnposition key, and apply saves it in the background. It needs
	 * preferences, which is assigned in onCreate.
	 */
	private void resetReturnPosition() {
		editor = preferences.edit(); 
		editor.putInt("returnposition", 0);
		editor.apply();		
	}
	
	
	/**
	 * The position is recorded before the container's fragment is swapped, so updateTitle and
	 * other readers of SetApplication.selectedPosition see the new screen. commit only schedules
	 * the swap.
	 */
	public void showFragment(int position, android.support.v4.app.Fragment fragment) {
		SetApplication.selectedPosition = position;
		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.container, fragment)
			.commit();
	}

	
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Drawer ids map to positions 1 to 5, each showing a ChapterListFragment, and nav_info
		// maps to 0. An unmatched id keeps the current screen but still clears the return
		// position, retitles the toolbar and closes the drawer.
		switch (id) {
			case R.id.var_1:
				showFragment(1, new ChapterListFragment());
				break;
			case R.id.var_2:
				showFragment(2, new ChapterListFragment());
				break;
			case R.id.var_3:
				showFragment(3, new ChapterListFragment());
				break;
			case R.id.var_4:
				showFragment(4, new ChapterListFragment());
				break;
			case R.id.var_5:
				showFragment(5, new ChapterListFragment());
				break;
			case R.id.nav_info:
				showFragment(0, new InfoFragment());
				break;
		}

		resetReturnPosition();
		updateTitle(SetApplication.selectedPosition);
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(Gravity.START);
		return true;
	}

	
	public void updateTitle(int newPos) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		String newTitle = MainActivity.getSectionTitle(newPos);
		toolbar.setTitle(newTitle);		
	}
	
	
	 /**
	  * Returns true only when a network is connected and an HTTP request to google.com answers
	  * with status 200, with the connect attempt limited to 1000 ms. Any IOException, such as a
	  * timeout, gives false.
	  */
	 public boolean isOnline() {
		    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    
		    if (netInfo != null && netInfo.isConnected()) {
		        try {
		            URL url = new URL("http://www.google.com/");
		            HttpURLConnection urlc = (HttpURLConnection) url
		                    .openConnection();
		            urlc.setRequestProperty("User-Agent", "test");
		            urlc.setRequestProperty("Connection", "close");
		            urlc.setConnectTimeout(1000);
		            urlc.connect();
		            boolean ok = (urlc.getResponseCode() == 200);
		            urlc.disconnect();
		            return ok;
		        } catch (IOException e) {
		            return (false);
		        }

		    }
		    return false;
		}

	 
	@Override
	public void onBackPressed() {
		// The checks run in order. An open drawer only closes. Position 0 clears the return
		// position and finishes the activity. Positions 1 to 99, which include the variants, more
		// apps (50) and about (55), go back to the info page. 101 reopens a ChapterListFragment at
		// SetApplication.returnPosition. Anything else falls to the default behaviour.
		int now = SetApplication.selectedPosition;
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		} else 
		if (now == 0) {
			resetReturnPosition();
			finish();
		} else
		if (( now > 0) && (now < 100)) {
			showFragment(0, new InfoFragment());
			updateTitle(SetApplication.selectedPosition);
			resetReturnPosition();
		} else
		if (now == 101) {
			showFragment(SetApplication.returnPosition, new ChapterListFragment());
			updateTitle(SetApplication.selectedPosition);
		} else {
			super.onBackPressed();
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawer, toolbar,
				R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// show initial fragment (our welcome screen)
		showFragment(0, new InfoFragment());
		// resetReturnPosition reads preferences, so it must not run before this assignment.
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());	
      
        adView=(AdView)findViewById(R.id.adViewmain); 
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest); 
                
        noAdsLayout = (LinearLayout)findViewById(R.id.noadsll); 
        
        loadTask = new LoadTask(this);
        // Starts the background LoadTask with this activity and an empty parameter array.
        loadTask.execute(new String[0][]);   	               
     }

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Kept in a static field so code outside this method can reach the menu.
		optionsMenu = menu;
		return true;
	}

	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
	    super.onDestroy();
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean done = true;
		int id = item.getItemId();

		if (id == R.id.action_like) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Needs an installed app that handles the market: scheme. Otherwise nothing opens.
			intent.setData(Uri.parse("market://details?id=ru.sampledev.eposmanas"));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}

		} else 
			if (id == R.id.action_more) {
				// 50 and 55 are the positions that getSectionTitle maps to the more-apps and about
				// titles.
				showFragment(50, new MoreAppsFragment());
				updateTitle(SetApplication.selectedPosition);
			} else 
				if (id == R.id.action_about) {
						showFragment(55, new AboutFragment());
						updateTitle(SetApplication.selectedPosition);
				}
					else {
						done = super.onOptionsItemSelected(item);	    	
					}

		return done;
	}


	 @Override
	  public void onPause() {
	    if (adView != null) {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  
	  @Override
	  public void onResume() {
	    if (adView != null) {
	      adView.resume();
	    }
	    super.onResume();
	    // The title is re-applied after the super call, so the toolbar matches
	    // SetApplication.selectedPosition when the activity comes back.
	    updateTitle(SetApplication.selectedPosition);
	  }
	  
	}
