/*
 * Reads and updates the bundled SQLite scripture database. A page number, bani name, shabad id or
 * search key becomes a WHERE clause or query over the shabad table. The result is built into a
 * Shabad holding its Tuk lines, or into a flat Tuk list. Bani names map to inclusive id ranges
 * held in a static table that is filled on first lookup and shared by every instance. Callers must
 * call open() or openWritable() first, and most read methods close the database when done, so each
 * later query needs another open(); the favorite export and import methods open and close by
 * themselves.
 */
package com.garvalia.Nitnem;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Constants so that the column names, bani keys and DB_NAME used below resolve without
 * a prefix.
 */
public class ShabadDAO implements Constants {

    private static final String DATABASE_TABLE = "shabad";
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "SGGSDbAdapter";
    /**
     * Shared by all instances and filled lazily by initBaniCoords when empty; values are always
     * BaniCoords and are cast back on lookup.
     */
    private static Map<String, Serializable> baniCoords = new HashMap<String, Serializable>();
    private SQLiteStatement compiledCreateViewQuery;
    private final Context context;
    /**
     * Replaced by each open() or openWritable() call, and closed by the read methods once their
     * cursor is consumed.
     */
    private SQLiteDatabase db;
    private DatabaseHelper dbHelper;

    public ShabadDAO(Context ctx) {
        this.context = ctx;
    }

    /**
     * Maps each bani key to the Shabad ids it covers; every pair is used as an inclusive SQL
     * BETWEEN range, and start/end matter only when range is null.
     */
    private static void initBaniCoords() {

        baniCoords.put(JAPJI_SAHIB, new BaniCoords(1, 385, null));

        baniCoords.put(JAP_SAHIB, new BaniCoords(68292, 68736, null));
        baniCoords.put(TWAPRASAD_SWIYE, new BaniCoords(68827, 68867, null));
        baniCoords.put(CHAUPAI_SAHIB, new BaniCoords(88585, 88637, null));
        baniCoords.put(ANAND_SAHIB, new BaniCoords(39128, 39337, null));
        // The start and end of 0 are ignored because a range array is given; its six pairs are
        // ORed together, so Rehras pulls in the Chaupai and Anand Sahib id spans as well.
        baniCoords.put(REHRAS_SAHIB, new BaniCoords(0, 0, new int[][]{
                {386, 533},
                {88585, 88637},//Chaupai Sahib
                {77219, 77223},
                {39128,39155}, //Anand Sahib Pauri 1
                {39332,39337}, //Anand Sahib Pauri 40
                {60327,60337},
        }));
        baniCoords.put(SOHILA_SAHIB, new BaniCoords(534, 587, null));
        // Two id ranges per page
        baniCoords.put(ASA_DI_VAAR, new BaniCoords(0, 0, new int[][]{
                {20253, 20258}
                , {20756, 20775}
                , {20259, 20262}, {20776, 20810}, {20263, 20266}, {20811,
                20843}, {20267, 20270}, {20844, 20874}, {20271, 20275},
                {20875, 20912}, {20276, 20279}, {20913, 20938}, {20280, 20283},
                {20939, 20971}, {20284, 20287}, {20972, 20994}, {20288, 20292},
                {20995, 21030}, {20293, 20296}, {21031, 21059}, {20297, 20300},
                {21060, 21088}, {20301, 20304}, {21089, 21112}, {20305, 20309},
                {21113, 21138}, {20310, 20313}, {21139, 21164}, {20314, 20317},
                {21165, 21199}, {20318, 20321}, {21200, 21233}, {20322, 20326},
                {21234, 21249}, {20327, 20330}, {21250, 21272}, {20331, 20334},
                {21273, 21297}, {20335, 20338}, {21298, 21318}, {20339, 20343},
                {21319, 21332}, {20344, 20347}, {21333, 21359}, {20348, 20351},
                {21360, 21371}, {20352, 20355}, {21372, 21386}

        }));
        // Holds 24 ranges with one per page, so getTuksForPagedBani accepts page numbers 1 to 24
        // for this bani.
        baniCoords.put(SUKHMANI_SAHIB, new BaniCoords(0,0,new int[][]{
                {11495,11584},
                {11585,11668},
                {11669,11752},
                {11753,11835},
                {11836,11918},
                {11919,12002},
                {12003,12087},
                {12088,12172},
                {12173,12258},
                {12259,12342},
                {12343,12426},
                {12427,12510},
                {12511,12594},
                {12595,12678},
                {12679,12760},
                {12761,12843},
                {12844,12927},
                {12928,13009},
                {13010,13093},
                {13094,13177},
                {13178,13261},
                {13262,13345},
                {13346,13429},
                {13430,13512}
        }));
        
    }

    /**
     * Creates a new helper on every call, so each open() must be matched by close() to release it.
     */
    public ShabadDAO open() throws SQLException {

        dbHelper = new DatabaseHelper(context);
        db = dbHelper.getReadableDatabase();
        return this;
    }

    public ShabadDAO openWritable() throws SQLException {

        dbHelper = new DatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns the live cursor without closing the database; the caller owns the cursor, and
     * results are capped at the first 100 rows.
     */
    public Cursor fetchAllLines() {

        return db.query(DATABASE_TABLE, new String[]{KEY_ROWID, LINE, LINE_DETAILS},
                null, null, null, null, null, "100");
    }

    /**
     * Turns a 1-based page number into the id clause for the two paged banis; for any other bani
     * the returned string is empty.
     */
    private String getIdsToFetchShabadForPagedBani(String bani, int pageNumber) {

        BaniCoords baniCoord = (BaniCoords) baniCoords.get(bani);
        StringBuilder sb = new StringBuilder();

        if (bani.equals(SUKHMANI_SAHIB)) {
            int[][] range = baniCoord.getRange();
            // Page n uses row n-1; for example, page 1 gives " id between 11495 and 11584", and a
            // page outside 1 to 24 throws ArrayIndexOutOfBoundsException.
            sb.append(" id between ").append(range[pageNumber - 1][0]).append(" and ").append(range[pageNumber - 1][1]);
        } else if (bani.equals(ASA_DI_VAAR)) {
            int[][] range = baniCoord.getRange();
            // Page n uses rows 2(n-1) and 2(n-1)+1; for example, page 3 reads rows 4 and 5, giving
            // " id between 20263 and 20266 OR  id between 20811 and 20843".
            sb.append(" id between ").append(range[(pageNumber - 1) * 2][0]).append(" and ").append(range[(pageNumber - 1) * 2][1]).append(" OR ");
            sb.append(" id between ").append(range[((pageNumber - 1) * 2) + 1][0]).append(" and ").append(range[((pageNumber - 1) * 2) + 1][1]);
        }

        return sb.toString();

    }

    /**
     * Builds one BETWEEN clause from start/end when there is no range array, or else one clause
     * per range row joined by OR.
     */
    private String getIdsToFetchShabad(BaniCoords baniCoord) {
        StringBuilder sb = new StringBuilder();
        if (baniCoord.getRange() == null) {
            sb.append(" id between ").append(baniCoord.getStart()).append(" and ").append(baniCoord.getEnd());
        } else {
            int[][] range = baniCoord.getRange();
            for (int[] i : range) {

                // Adds the separator only once a clause already exists, so the result never starts
                // with OR.
                if (sb.length() > 0) {
                    sb.append(" OR ");
                }

                sb.append(" id between ").append(i[0]).append(" and ").append(i[1]);
            }
        }
        return sb.toString();
    }

    /**
     * Runs the statement directly with no transaction around it.
     */
    public void fireSql(String sql) {
        db.execSQL(sql);
    }

    /**
     * Matches on ang_id, so every SGGS line on that page is returned in the order SQLite yields,
     * because no sort is requested.
     */
    public Shabad getTuksForPageOnSGGS(int pageNumber) {
        String query = " source_id='SGGS' and ang_id=" + pageNumber;
        return fetchShabadForQuery(query, false);
    }

    public Shabad getTuksForBani(String bani) {

        // The map is filled on first use, not when the class loads.
        if (baniCoords.isEmpty()) {
            initBaniCoords();
        }
        // The key is trimmed both here and in the lookup below, unlike in getTuksForPagedBani; an
        // unknown bani returns null rather than an empty Shabad.
        if (baniCoords.containsKey(bani.trim())) {

            BaniCoords baniCoord = (BaniCoords) baniCoords.get(bani.trim());
            String query = getIdsToFetchShabad(baniCoord);
            return fetchShabadForQuery(query, false);
        }
        return null;
    }

    public Shabad getTuksForPagedBani(String bani, int pageNumber) {
        if (baniCoords.isEmpty()) {
            initBaniCoords();
        }
        // The bani name is used untrimmed here; an unknown bani returns null.
        if (baniCoords.containsKey(bani)) {
            String query = getIdsToFetchShabadForPagedBani(bani, pageNumber);
            return fetchShabadForQuery(query, false);
        }
        return null;
    }

    public List<Shabad.Tuk> searchTuksForFirstLetters(String key,
                                                      Integer order) throws SQLException {

        // Escape quotes so the search text cannot break out of the literal
        String safeKey = key != null ? key.replace("'", "''") : null;
        // The column order must match the indexes read in searchTuks (0 ID, 1 Shabad_ID, 2
        // Gurmukhi, 3 Transliteration, 4 SOURCE_ID, 8 msid). The leading and trailing % match the
        // key anywhere in FIRST_LETTERS.
        String query = "select ID, Shabad_ID,Gurmukhi, Transliteration, SOURCE_ID, AUTHOR, RAAG, ANG_ID, msid from Shabad where FIRST_LETTERS like '%"
                + safeKey + "%'";

        return searchTuks(query);
    }

    /**
     * Looks up all the words in one IN query and returns word to meaning; words with no row in
     * kosh are simply absent from the map.
     */
    public HashMap<String, String> searchKoshForWords(String... words) {

        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Doubles single quotes so that a word such as b'c is sent as 'b''c' inside the IN
            // list.
            if (word.contains("'")) {
                word = word.replace("'", "''");
            }
            sb.append("'").append(word).append("'");
        }

        Cursor c = db.rawQuery("select word, meaning from kosh where word in ("
                + sb.toString() + ")", null);
        HashMap<String, String> definitions = new HashMap<String, String>();
        // The database is closed in both branches, so the DAO must be reopened before its next
        // query.
        if (c != null && c.getCount() > 0) {

            c.moveToFirst();
            do {
                definitions.put(c.getString(0), c.getString(1));
            } while (c.moveToNext());
            c.close();
            db.close();
        } else {
            c.close();
            db.close();
        }
        return definitions;
    }

    /**
     * Runs one statement in a transaction; if execSQL throws, endTransaction runs without the
     * success mark, the change is rolled back and the exception propagates.
     */
    public void executeQuery(String query) throws SQLException {
        db.beginTransaction();
        try {
            db.execSQL(query);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    // Corrects known text errors in the bundled database; stops at the first failing statement.
    public void updateDbToFixTypes() {

        // Holds the statement currently being run; each update runs on its own without a
        // transaction, so those already run stay applied if a later one throws.
        String sql = null;
        try {
            sql = "update Shabad set Gurmukhi='CpY CMd ] q\u00cd pRswid ]' where ID=68297;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='ABgq hYN ] ibrkq hYN ]' where ID=68597;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='jgqys\u00cdr hYN ] prmys\u00cdr hYN ]' where ID=68672;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='kruxwkr hYN ] ibsM\u00cdBr hYN ]' where ID=68678;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='srbys\u00cdr hYN ] jgqys\u00cdr hYN ] 175]' where ID=68679;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AikRqw ikRq hYN ] AimRqw imRq hYN ] 177]' where ID=68683;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AimRqys\u00cdr hNY ] prmys\u00cdr hNY ]' where ID=68686;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='ibs\u00cdMBr hYN ] kruxwlX hYN ]' where ID=68690;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo sUrj sUrjy nmo cMdR cMdyR ]' where ID=68699;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo ibMRd ibMRdy nmo bIj bIjy ] 185]' where ID=68702;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AgMj ] ABMj ] Al`K ] AB`K ] 191]' where ID=68718;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo srb idAwly ] nmo srb pwly ] 28]' where ID=68358;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='pRBMgI pRmwQy ] smsqI ibBUqy ] 49]' where ID=68402;";
            db.execSQL(sql);
            sql = "update Shabad set Transliteration='Prabhangee pramaathe|| Samastee bibhootey||49||' where ID=68402;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo rwj rwjys\u00cdrM prm rUpy ]50]' where ID=68404;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo rwj rwjys\u00cdrM prm ibRDy ]51]' where ID=68406;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AByKI ABrmI ABogI ABugqy ]' where ID=68409;";
            db.execSQL(sql);
            sql = "update Shabad set Transliteration='Abhekhee abharmee abhogee abhugte||' where ID=68409;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo jog jogys\u00cdrM prm jugqy ]53]' where ID=68410;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AnUpy ArUpy smsqul invwsI ] 58]' where ID=68420;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='ADo aurD ArDM AGM EG hrqw ] 59]' where ID=68422;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='prM prm prmys\u00cdrM poRC pwlM ]' where ID=68423;";
            db.execSQL(sql);
            sql = "update Shabad set Transliteration='Achhedee abhedee anaamang akaamang||' where ID=68425;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='Awid purK audwr mUriq Ajoin Awid AsyK ]' where ID=68470;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='dys Aaur n Bys jwkr rUp ryK n rwg ]' where ID=68471;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='inRbwD srUp hYN ] AgwD hYN AnUp hYN ] 127]' where ID=68577;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='inRkwmM ibBUqy ] smsqul srUpy ]' where ID=68727;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='sdYvM srUp hYN ] ABydI AnUp hYN ]' where ID=68574;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AlyK hYN ] AByK hYN ]' where ID=68601;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AFwh hYN ] Agwh hYN ] 139]' where ID=68602;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='ik kwml krIm hYN ] ik rwzk rhIm hYN ] 151]' where ID=68629;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='krImul kmwl hYN ] ik jurAiq jmwl hYN ] 158]' where ID=68643;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='ik Ajb srUp hYN ] ik simqo ibBUq hYN ] 159]' where ID=68645;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo srb mwny ] smsqI inDwny ] 64]' where ID=68434;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='srb ibs\u00cd ricE suXMBv gVn BMjnhwr ] 83]' where id=68484;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AnBUq AMg ] AwBw ABMg ]' where ID=68506;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='ik pwk ibAYb hYN ] ik gYbul ZYb hYN ] 108]' where id=68539;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='ik srb~qR mwinXYN ] sdYvM pRDwinXYN ]' where id=68558;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='hrIPul AjImYN ] rzwiek XkInYN ] 123]' where id=68569;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='pRBugiq pRBw hYN ] su jugiq suDw hYN ] 125]' where id=68573;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='n poqYR n p`uqYR ] n s`qRY n imqYR ]' where id=68621;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='AgMjul gnIm hYN ] rzwiek rhIm hYN ] 154]' where id=68635;";
            db.execSQL(sql);
            // ID 68645 was already updated above; this later statement runs second, so its text is
            // the one left in the row.
            sql = "update Shabad set Gurmukhi='ik Ajb srUp hYN ] ik Aimqo ibBUq hYN ] 159]' where id=68645;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='Air br AgMj ] hir nr pRBMj ] 161]' where id=68650;";
            db.execSQL(sql);
            sql = "update Shabad set gurmukhi='qmIzul qmwmYN ] rujUAl inDwnYN ]' where id=68568;";
            db.execSQL(sql);
            // A second update of ID 68569; being later, this text replaces the one set above.
            sql = "update Shabad set gurmukhi='hrIPul AjImYN ] rzwiek XkInY ] 123]' where id=68569;";
            db.execSQL(sql);
            sql = "update Shabad set gurmukhi='sdYvM srUp hYN ] ABydI AnUp hYN ]' where id=68574;";
            db.execSQL(sql);
            sql = "update Shabad set gurmukhi='smsqo prwj hYN ] sdw srb swj hYN ] 126]' where id=68575;";
            db.execSQL(sql);
            sql = "update Shabad set gurmukhi='iqRbrgM iqRbwDy ] AgMjy AgwDy ]' where id=68580;";
            db.execSQL(sql);
            sql = "update Shabad set gurmukhi='ik nrkM pRxws hYN ] ipRQIaul pRvws hYN ] 130]' where id=68583;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo jog jogys\u00cdrM prm is`Dy ]' where ID=68405;";
            db.execSQL(sql);
            // ID 68573 is updated again here, and this later text is the one that remains.
            sql = "update Shabad set Gurmukhi='pRBugiq pRBw hYN ] sujugiq suDw hYN ] 125]' where ID=68573;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='Anws hYN ] pRkws hYN ] 137]' where ID=68598;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='Ain~q hYN ] suin~q hYN ]' where ID=68605;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='nmo rwj rwjy nmo ieMdR ieMdyR ]' where ID=68700;";
            db.execSQL(sql);
            sql = "update Shabad set Gurmukhi='aupmw Apwr ] giq imiq audwr ] 164]' where ID=68656;";
            db.execSQL(sql);

            sql = "update Shabad set Transliteration='Ghanimul khiraaj hain|| Gharibul nivaaz hain||' where ID=68632;";
            db.execSQL(sql);
            sql = "update Shabad set Transliteration='Hariful shikann hain|| Hiraasul fikann hain||153||' where ID=68633;";
            db.execSQL(sql);

            sql = "update Shabad set gurmukhi='iqlk jM\\U rwKw pRB qw kw ] kIno bfo klU mih swkw ]' where id=70109;";
            db.execSQL(sql);

            sql = "update shabad set gurmukhi='supn cirqR icqR bwnk bny bicqR pwvn pivqR imqR Awj mory Awey hY [' where id= 92640;";
            db.execSQL(sql);

            sql = "update shabad set bhav_arth='hy myry mn! hrI-nwm dw ismrn kr, ijs qoN rwq idn sdw suK hovy[' where id=3519;";
            db.execSQL(sql);

        } catch (Exception e) {
            // Any failure ends the sequence here and is only logged, so callers get no signal that
            // it stopped part way.
            Log.e("IG", "Could not fix mistakes: " + e.getMessage());
        }

    }


    /**
     * Unsorted form with no bound arguments, used when the clause already carries its values
     * inline.
     */
    private Shabad fetchShabadForQuery(String query, boolean sort) {
        return fetchShabadForQuery(query, null, sort);
    }

    /**
     * Appends the clause after WHERE and binds selectionArgs to its ? placeholders. It fills the
     * Shabad header from the first row and adds one Tuk per row. It closes the database
     * afterwards, and with no rows it returns a Shabad with an empty tuk list.
     */
    private Shabad fetchShabadForQuery(String query, String[] selectionArgs, boolean sort) {
        String strSql = "select Gurmukhi, ENGLISH_TRANS, PUNJABI_TRANS,SOURCE_ID, LINE_ID, ANG_ID, VISHRAAM1, RAAG_ID, RAAG_ID, WRITER_ID, WRITER_ID, Favorite, ID, BHAV_ARTH, TRANSLITERATION, SHABAD_ARTH, Author, Raag, SHABAD_NUM,VAAR_NO,PAURI_NO,BANI_PROSE,PROSE_KABIT_NO, SHABAD_ID, msid from "
                + DATABASE_TABLE + " where " + query;
        // Only getShabad passes true, so the other lookups keep the database's own row order.
        if (sort) {
            strSql += " order by ID";
        }
        Cursor c = db.rawQuery(strSql, selectionArgs);
        Shabad shabad = new Shabad();
        boolean withShabadInfo = false;
        List<Shabad.Tuk> tuks = new ArrayList<Shabad.Tuk>();
        shabad.setTuks(tuks);
        if (c != null && c.moveToFirst()) {
            do {

                // Raag, writer, favorite flag, page and source are taken from the first row only
                // and assumed the same for the whole result.
                if (withShabadInfo == false) {
                    shabad.setRaagGurmukhi(c.getString(17));
                    // Index 8 is the second RAAG_ID column and index 10 is the second WRITER_ID,
                    // so the English raag and writer are set from those id columns.
                    shabad.setRaagEnglish(c.getString(8));
                    shabad.setWriterGurmukhi(c.getString(16));
                    shabad.setWriterEnglish(c.getString(10));
                    shabad.setFavorite(c.getInt(11) != 0);
                    shabad.setPage(c.getInt(5));
                    shabad.setShabadSource(c.getString(3));
                    withShabadInfo = true;
                }

                String line = c.getString(0);
                String english = c.getString(1);
                String punjabi = c.getString(2);
                // The Tuk id is the ID column (index 12), not LINE_ID (index 4), which is why
                // favorites store and match on ID.
                long lineId = c.getLong(12);
                String bhavArth = c.getString(13);
                String transliteration = c.getString(14);
                String shabadArth = c.getString(15);

                // These setters run for every row, so after the loop they hold the values of the
                // last row.
                shabad.setShabadNumber(c.getString(18));
                shabad.setVaarNo(c.getInt(19));
                shabad.setPauriNo(c.getInt(20));
                shabad.setBaniProse(c.getString(21));
                shabad.setProseKabitIndex(c.getInt(22));
                int shabadId = c.getInt(23);
                int msId = c.getInt(24);
                shabad.setMsid(msId);
                shabad.setShabadId(shabadId);

                tuks.add(new Shabad.Tuk(lineId, shabadId, line, english, punjabi, bhavArth, transliteration, shabadArth, msId));

            } while (c.moveToNext());
            c.close();
            db.close();
        } else {
            c.close();
            db.close();
        }



        return shabad;
    }

    /**
     * The only caller that binds arguments and sorts by ID, so the lines come back in id order for
     * that shabad and source.
     */
    public Shabad getShabad(int shabadId, String shabadSource) {
        return fetchShabadForQuery(" Shabad_ID = ? and SOURCE_ID = ?",
                new String[]{String.valueOf(shabadId), shabadSource}, true);
    }

    /**
     * The argument is used as the whole WHERE clause, so it must be a complete condition such as
     * the output of getIdsToFetchShabad.
     */
    public Shabad fetchShabadForIds(String idstr) {
        return fetchShabadForQuery(idstr + "", false);
    }

    /**
     * Favorite holds the ID of the marked line for every row of a favorited shabad, so the
     * subquery yields each marked line once and the outer query returns those lines.
     */
    public List<Shabad.Tuk> fetchFavs() {
        String query = String.format("select ID, Shabad_ID,Gurmukhi, Transliteration, SOURCE_ID, AUTHOR, RAAG, ANG_ID, msid from Shabad where ID in (select distinct Favorite from Shabad where Favorite<>0)");
        return searchTuks(query);
    }

    /**
     * Opens and closes the database itself, returning one msid and tuk ID pair per favorite line
     * for importFavs to apply later.
     */
    public List<Fav> exportFavs() {
        open();
        List<Fav> tuks = new ArrayList<Fav>();
        Cursor c = db.rawQuery("Select msid, ID from Shabad where ID in (select distinct Favorite from Shabad where Favorite<>0)", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            do {

                Fav fav = new Fav();
                fav.setMsId(c.getInt(0));
                fav.setTukId(c.getInt(1));
                tuks.add(fav);

            } while (c.moveToNext());
            c.close();
            close();
        } else {
            c.close();
            close();
        }
        return tuks;
    }

    /**
     * Reads only columns 0 to 4 and 8 of the given select, leaving the Tuk's translation fields
     * null, and closes the database when done.
     */
    private List<Shabad.Tuk> searchTuks(String query) {
        Cursor c = db.rawQuery(query, null);
        List<Shabad.Tuk> tuks = new ArrayList<Shabad.Tuk>();
        if (c != null && c.getCount() > 0) {

            c.moveToFirst();
            do {

                Shabad.Tuk tuk = new Shabad.Tuk(c.getLong(0), c.getInt(1), c.getString(2), null, null, null, c.getString(3), null, c.getInt(8));
                tuk.setSource(c.getString(4));
                tuks.add(tuk);

            } while (c.moveToNext());
            c.close();
            db.close();
        } else {
            c.close();
            db.close();
        }
        return tuks;
    }

    /**
     * Stores favLineId in every row of the shabad within that source when marking it, or 0 when
     * unmarking, and flips the in-memory flag to match.
     */
    public void toggleShabadFavorite(Shabad shabad,
                                     long favLineId, String shabadSource) {
        // Must be read before setFavorite flips the flag; for example, a non-favorite shabad with
        // favLineId 4567 writes 4567, and toggling it again writes 0.
        favLineId = shabad.isFavorite() ? 0 : favLineId;
        shabad.setFavorite(!shabad.isFavorite());
        db.beginTransaction();
        db.execSQL("update Shabad set Favorite=? where Shabad_ID=? and SOURCE_ID=?",
                new Object[]{favLineId, shabad.getShabadId(), shabadSource});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Raises SQLite's user_version by one, for example from 1 to 2, which the helper then sees on
     * its next open.
     */
    public void incVersion() {
        db.setVersion(db.getVersion() + 1);
    }


    /**
     * Runs the whole list as one transaction, so either every statement is applied or, if one
     * throws, none is.
     */
    public void executeQueries(List<String> importFavsSql) {
        db.beginTransaction();
        try {
            for (String query : importFavsSql) {
                db.execSQL(query);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Opens the database itself and, for each pair, sets Favorite to the tuk ID on every row with
     * that msid. Each update runs separately, outside any transaction.
     */
    public void importFavs(List<Fav> favs) {
        open();
        for (Fav fav : favs) {
            String query = String.format(
                    "Update Shabad set favorite=%d where msid=%d",
                    fav.getTukId(), fav.getMsId());
            db.execSQL(query);
        }
        close();
    }

    /**
     * Opens the pre-packaged database file; its hooks create no schema.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Opens the file DB_NAME, iG.sqlite, at DATABASE_VERSION 1.
            super(context, DB_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            //This is a pre-packaged database
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion
                    + " to " + newVersion
                    + ", which will destroy all old data");
            // Only a table named sggs is dropped, and the onCreate call that follows adds nothing
            // back.
            db.execSQL("DROP TABLE IF EXISTS sggs");
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version raised by incVersion is above DATABASE_VERSION. The pre-packaged data
            // stays as it is, and the helper sets the version back to DATABASE_VERSION.
        }
    }

    /**
     * An id span for one bani: a single inclusive start to end pair, or, when range is non-null, a
     * list of inclusive pairs that replaces start and end.
     */
    static class BaniCoords implements Serializable {
        final int start;
        final int end;
        final int[][] range;

        BaniCoords(int start, int end, int[][] range) {
            this.start = start;
            this.end = end;
            this.range = range;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int[][] getRange() {
            return range;
        }
    }

}
