/*
 * Holds the app's shared keys and fixed values: bani titles, extra and preference key names,
 * database column names, file paths and font asset paths. Fields of an interface are implicitly
 * public, static and final. Classes either implement the interface to use the names unqualified,
 * as the database helper does with DB_NAME and DB_PATH, or qualify them, as in
 * Constants.GURMUKHI_FONT. Most string values are keys, so changing one breaks data already stored
 * or passed under the old key.
 */
package com.garvalia.Nitnem;

import android.graphics.Color;

public interface Constants {

    int ACTIVITY_VIEW = 1;
    String JAPJI_SAHIB = "Japji Sahib";
    String JAP_SAHIB = "Jaap Sahib";
    String TWAPRASAD_SWIYE = "Twaprasad Swaiye";
    String CHAUPAI_SAHIB = "Chaupai Sahib";

    String ANAND_SAHIB = "Anand Sahib";
    String REHRAS_SAHIB = "Rehras Sahib";
    String SOHILA_SAHIB = "Sohila Sahib";
    String SUKHMANI_SAHIB = "Sukhmani Sahib";
    String ASA_DI_VAAR = "Asa Di Vaar";

    String ARDAS = "Ardas";
    String SGGS = "Guru Granth Sahib";

    String ZOOM = "ZOOM";
    long ZOOM_VIS_DELAY = 5000;

    String SCROLL_X = "SCROLL_X";
    String SCROLL_Y = "SCROLL_Y";

    String CURR_TEXT_SIZE = "CURR_TEXT_SIZE";

    String PREFS = "PREFS";

    /**
     * Serves both as the asset name that is copied and as the file name under DB_PATH.
     */
    String DB_NAME = "iG.sqlite";
    /**
     * The database helper deletes a file with this name under DB_PATH before it builds the new
     * database.
     */
    String OLD_DB_NAME = "iG.db";
    String INDEX_PATH = "/data/data/com.etkin.nitnem/index/";
    /**
     * Ends with a slash, because code joins it directly to DB_NAME to form the full database file
     * path.
     */
    String DB_PATH = "/data/data/com.etkin.nitnem/databases/";
    String LINE = "GURMUKHI";
    String LINE_NUMBER = "LINE_ID";
    String PAGE = "page";
    String PARA = "paragraph";
    String RAAG = "raag";
    String PAGE_NUMBER = "PAGE_NUMBER";
    String LOC = "LOC";
    String WRITER = "writer";
    /**
     * Holds the same column name as LINE, so either constant selects that column.
     */
    String LINE_DETAILS = "GURMUKHI";
    String LINE_MEANING_PUN = "line_meaning_punjabi";
    String LINE_MEANING_ENG = "line_meaning_english";
    String KOSH_MEANINGS = "KOSH_MEANINGS";
    String TRANSLITERATION = "fieldDesEngTranslitration";
    String SHABAD_ARTH = "fieldDesPunjabiTeekaShabadArth";
    String BHAV_ARTH = "fieldDesPunjabiTeekaBhavArth";
    String LINE_INDEX = "FIRST_LETTERS";
    String SEARCHED_TUK_ID = "SEARCHED_TUK_ID";
    /**
     * Parsed once, when the interface is initialised, into an ARGB int; a six-digit hex string
     * gets full alpha.
     */
    int SEARCHED_TUK_BG_COLOR = Color.parseColor("#fff8dc");

    /**
     * The three search modes are told apart only by these distinct int values, 0, 1 and 2.
     */
    int FIRST_LETTERS_FROM_START = 0;
    int FIRST_LETTERS_FROM_ANYWHERE = 1;
    int MATCH_ALL_WORDS = 2;

    String SHOW_TRANS = "SHOW_TRANSLATION";
    String PAGE_TO_DISPLAY = "PAGE_TO_DISPLAY";
    String MEANINGS_TO_DISPLAY = "MEANINGS_TO_DISPLAY";
    String WORDS_TO_DISPLAY = "WORDS_TO_DISPLAY";
    String SHABAD_ID = "SHABAD_ID";
    String WORD_TO_DISPLAY = "WORD_TO_DISPLAY";
    String SHABAD_TO_DISPLAY = "SHABAD_TO_DISPLAY";

    String PAGE_NO="PAGE_NO";
    String SHABAD_SOURCE_ID = "SOURCE_ID";

    // Constants for DB
    String KEY_ROWID = "ID";

    // Settings options
    String HOME_PAGE_BG_COLOR = "homePageBgColor";
    String HOME_PAGE_FONT_SIZE = "homePageFontSize";
    String HOME_PAGE_FONT_COLOR = "homePageFontColor";
    String BANI_TO_DISPLAY = "BANI_TO_DISPLAY";

    String BANI_LIST_BG_COLOR = "baniListBgColor = Color.WHITE";
    String BANI_LIST_FONT_SIZE = "baniListFontSize";
    String BANI_LIST_FONT_COLOR = "baniListFontColor";

    String BANI_VIEW_BG_COLOR = "baniViewBgColor";
    String BANI_VIEW_FONT_SIZE = "baniViewFontSize";
    String BANI_VIEW_FONT_COLOR = "baniViewFontColor";

    String SHABAD_TEXT_SIZE = "SHABAD_TEXT_SIZE";
    String SHABAD_TRANS_SIZE = "SHABAD_TRANS_SIZE";
    String SHABAD_ENG_TRANS_SIZE = "SHABAD_ENG_TRANS_SIZE";

    String SGGS_TOP_COLOR = "sggsTopBgColor";
    String SGGS_BG_COLOR = "sggsViewBgColor";
    String SGGS_FONT_SIZE = "sggsViewFontSize";
    String SGGS_FONT_COLOR = "sggsViewFontColor";
    String DEFAULT_PAGE = "DEFAULT_PAGE";
    /**
     * These font paths are relative to the assets folder and are passed to
     * Typeface.createFromAsset.
     */
    String GURMUKHI_FONT = "fonts/gurbaniakharheavy.ttf";
    String IIGS_FONT = "fonts/gurmukhiiigs.ttf";
    String TRANSLATION_FONT = "fonts/anmoluni.ttf";

    String LAST_SGGS_PAGE = "LAST_SGGS_PAGE";

    String NEW_FEATURES_SHOWN = "NEW_FEATURES_SHOWN";

    String SEARCH_QUERY = "query";
    String SEARCH_OPTION = "option";
    String HOME_PAGE_COLOR = "HOME_PAGE_COLOR";

}
