/*
 * Fixed catalog of other apps, stored as four parallel arrays. One index across icons, titles,
 * descriptions and package names describes one app, and each array holds seven entries.
 */
package ru.drarorix.eposmanas;

public class AppCatalog {

	public Integer[] icons =  {
		R.drawable.app_pddfree,
		R.drawable.app_kgconst,
		R.drawable.app_latin,
		R.drawable.app_kgproverbs,
		R.drawable.app_codexkr,
		R.drawable.app_skibaseskg,
		R.drawable.app_kzproverbs
	};
	
	public String[] titles = {
			"ПДД и Штрафы КР (Free)",
			"Конституция КР",
			"Латынь. Сборник крылатых фраз",
			"Кыргызские пословицы",
			"Кодексы КР",
			"Горнолыжные базы КР и РК",
			"Казахские пословицы"		
	};
	
	public String[] descriptions = {
			"Бесплатная версия программы. ПДД Кыргызской Республики, описание и размер штрафов, доп. функции и материалы",
			"Конституция Кыргызской Республики и государственная символика на кыргызском и русском языках", 
			"Более 1500 крылатых фраз, выражений, пословиц, цитат на латыне, история языка и правила произношения",
			"Более 2000 народных кыргызских пословиц на кыргызском языке (с переводом на русский язык)",
			"Все кодексы Кыргызской Республики в одном приложении на кыргызском и русском языках",
			"Горнолыжные базы КР и РК - описание, услуги и цены, контакты, расположение, а также маршруты до баз",
			"Около 1500 народных казахских пословиц на казахском языке (с переводом на русский язык)"
	};
	
	/**
	 * Package ids are in the same order as the titles, so index 2 gives the package of the third
	 * title.
	 */
	public String[] packageNames = {
	    "kg.sampledev.kgpdd",
		"kg.sampledev.kgconst",
		"ru.sampledev.latinphrases",
		"kg.sampledev.kgproverbs",
		"ru.sampledev.krcodex",
		"ru.sampledev.skibaseskg",
		"ru.sampledev.kzproverbs"
	};
		
	
	//get count items for list
	public int getCount() {
		// The count comes from titles alone, so every other array read at the same index must be
		// at least as long as titles.
		return titles.length;
	}
	
}
