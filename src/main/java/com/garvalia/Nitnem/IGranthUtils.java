package com.garvalia.Nitnem;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Static helpers only. Nothing here keeps per-instance state.
 */
public class IGranthUtils {

	/*
	 * Handles all commonly required functions
	 * required for iGranth package
	 */
	
	private static Typeface gurmukhiFont;
	
	/*
	 * Sets the font 
	 */
	public static synchronized void setGurmukhiFont(TextView tv,Context context){
		// The Typeface is cached after the first load. synchronized makes concurrent first callers
		// load it only once. The other overloads load a new Typeface on every call.
		if(gurmukhiFont==null)
		gurmukhiFont = Typeface.createFromAsset(context.getAssets(), Constants.GURMUKHI_FONT);
		tv.setTypeface(gurmukhiFont);
	}
	
	public static void setFontForPbiTranslation(TextView tv, Context context){
		Typeface translationFont = Typeface.createFromAsset(context.getAssets(), Constants.TRANSLATION_FONT);
		tv.setTypeface(translationFont);
	}
	/*
	 * Sets font for the given EditText
	 */
	public static void setGurmukhiFont(EditText et,Context context){
		Typeface tf = Typeface.createFromAsset(context.getAssets(), Constants.GURMUKHI_FONT);
		et.setTypeface(tf);
	}
	/*
	 * Return the characters separately
	 * in the string
	 */
	public static char[] getCharacters(String string){
		// Null and "" both give an empty array.
		if(string != null && string.length() > 0){
			return string.toCharArray();
		}else{
			return new char[0];
		}
	}
	/*
	 * Checks if passed string is null
	 * Return "" in case its null
	 */
	public static String checkNull(String value){
		if(value == null){
			return "";
		}
		// Non-null values come back trimmed, so "  ab " becomes "ab".
		return value.trim();
	}
	/*
	 * Returns the string with line break character added at end,
	 * or "" if the trimmed string is empty
	 */
	public static String addLineBreak(String value){
		String s = checkNull(value);
		if(s.equals("")){
			return ""; 
		}else{
			return s + "\n";
		}
	}
	/*
	 * Returns string required to be used in the
	 * search sql query
	 * example: if "GURMUKHI" query -> "'G% U% R% M% U% K% H% I%'"
	 */
	public static String getStringForQuery(String string){
		// Each character becomes its own prefix term, and the terms are joined by spaces: "ab"
		// gives "'a% b%'". Null or empty input gives a lone "'".
		char [] chars = getCharacters(string);
		final StringBuffer selection = new StringBuffer();
		final String matchString = "%";
		boolean first = true;
		for(char character : chars){
			// Quotes are doubled so they stay inside the SQL literal
			String escaped = character == '\'' ? "''" : String.valueOf(character);
			if(first){
				selection.append("'"+escaped+matchString);
				first = false;
			}else{
				selection.append(" "+escaped+matchString);
			}
		}
		selection.append("'");
		return selection.toString();
	}

	public static String readTemplate(Context context)throws Exception{
    	BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open("template.txt")));
    	StringBuilder sb = new StringBuilder();
          String line;
          while ((line = br.readLine()) != null) {
             sb.append(line).append("\n");
          }
          br.close();
          return sb.toString();
	}
	
}
