/*
 * Holds process-wide state in static fields: the application context, the selected and return
 * positions, and a database helper that is created, built and opened before any activity starts.
 */
package ru.drarorix.eposmanas;

import android.app.Application;
import android.content.Context;

import java.io.IOException;

public class SetApplication extends Application {

	public static Context appContext;
    public static int selectedPosition = 0;
    public static int returnPosition = 0;
    
    /**
     * Index 0 is empty, so entries 1 to 5 line up with positions var_1 to var_5; sectionTitles
     * follows the same scheme.
     */
    public static String[] variantNames = {
    	"", "var_1", "var_2", "var_3", "var_4", "var_5"};
    
    
    public static DatabaseHelper database;
      	
    public static String[] sectionTitles = {
            "",
            "Версия Жусупа Мамая", //   1  //R.id.var_1
            "Версия Саякбая Каралаева", //   2 //R.id.var_2
            "Прозаический вариант", //   3 //R.id.var_3
            "Главы из «Великого похода»", //   4 //R.id.var_4
            "Сказание о девушке-богатыре" //   5 //R.id.var_5
    };       
     
    
	@Override
	public void onCreate() {
		super.onCreate();
				
		appContext = getApplicationContext();
	    	        
	    //создается объект класса DatabaseHelper и получает доступ к базе.
	  	database = new DatabaseHelper(this);
	  	
        	try {
        		// Creating database 
        		database.createDatabase();
        	} catch (IOException ioe) {
               // The database is built before it is opened. Any IOException from the build is
               // rethrown as an Error, which stops the app at launch.
               throw new Error("Ошибка создания базы");
           	}
        	
        	//Open our connection to the db  
        	database.openDatabase();
	}
	
}
