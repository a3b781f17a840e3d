/*
 * Checks the database layer against the shipped SQLite asset under Robolectric: installing it,
 * joining its chunks, reading banis, pages and shabads, searching, favourites and maintenance
 * statements. setUp points Constants.DB_PATH at the Robolectric database folder before every test,
 * so ShabadDAO, DataBaseCreateHelper and the raw helper value all reach one file at DB_PATH +
 * DB_NAME. Most tests call install first. The first test instead relies on nothing being installed
 * yet. value and gurmukhi read results straight from the file rather than through ShabadDAO, so a
 * check on a DAO write does not depend on the DAO's own reads.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * The Robolectric application, set again before each test by setUp.
     */
    private Context context;

    /**
     * On a device DB_PATH is the folder in which SQLiteOpenHelper keeps iG.sqlite; under
     * Robolectric that folder is a temporary one, so DB_PATH is made a link to it.
     */
    static void linkDbPath(Context context) throws IOException {
        // The parent of the path Android gives for DB_NAME is the folder the link must point to;
        // mkdirs is needed because that folder may not exist before any database has been opened.
        File folder = context.getDatabasePath(Constants.DB_NAME).getParentFile();
        folder.mkdirs();
        // Paths.get drops the trailing separator that DB_PATH carries (it is joined straight onto
        // file names elsewhere), so the link is the folder itself.
        Path link = Paths.get(Constants.DB_PATH);
        Files.createDirectories(link.getParent());
        // Removing an earlier link first keeps createSymbolicLink from failing with
        // FileAlreadyExistsException when the link is made again for a later test.
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, folder.toPath());
    }

    /** Installs the shipped database as the app does before reading it. */
    static void install(Context context) throws IOException {
        // Linking must come first so that createDataBase writes its copy into the folder
        // SQLiteOpenHelper uses.
        linkDbPath(context);
        new DataBaseCreateHelper(context).createDataBase();
    }

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        linkDbPath(context);
    }

    private byte[] asset() throws IOException {
        // Reads the whole asset so tests can compare installed or joined files with it byte for
        // byte.
        try (InputStream in = context.getAssets().open(Constants.DB_NAME)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop stops as soon as read returns 0 or -1, which marks the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Each call opens a new read-only DAO, so every check sees what is in the file at that moment.
     */
    private ShabadDAO dao() {
        return new ShabadDAO(context).open();
    }

    /**
     * Sorting makes the comparisons ignore the order in which the DAO returns lines; the Rehras
     * check below skips this helper because order is what it tests.
     */
    private static List<Long> ids(List<Shabad.Tuk> tuks) {
        List<Long> ids = new ArrayList<Long>();
        for (Shabad.Tuk tuk : tuks) {
            ids.add(tuk.getTukId());
        }
        java.util.Collections.sort(ids);
        return ids;
    }

    /** The first value that sql selects, read straight from the installed file. */
    private static String value(String sql) {
        // Opened read-only at the same path the DAO uses; if the query returns no row, moveToFirst
        // is false and getString throws, which fails the test.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Constants.DB_PATH + Constants.DB_NAME, null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        db.close();
        return value;
    }

    private static String gurmukhi(long id) {
        // The numeric id is concatenated into the SQL; a long cannot carry quotes.
        return value("select Gurmukhi from Shabad where ID=" + id);
    }

    @Test
    public void createDataBaseCopiesTheAssetOnceAndOpensIt() throws IOException {
        DataBaseCreateHelper helper = new DataBaseCreateHelper(context);
        // Before install no file exists at DB_PATH, so openDataBase must throw SQLException; the
        // AssertionError is not a SQLException, so it escapes the catch and fails the test.
        try {
            helper.openDataBase();
            throw new AssertionError("opened a database that is not installed");
        } catch (SQLException expected) {
        }

        helper.createDataBase();
        // The installed file must equal the asset exactly, so createDataBase copies it without
        // changing anything.
        assertArrayEquals(asset(), Files.readAllBytes(Paths.get(Constants.DB_PATH + Constants.DB_NAME)));
        helper.openDataBase();
        helper.close();

        // An installed database is never copied over, by either method.
        new ShabadDAO(context).openWritable().fireSql("update Shabad set Gurmukhi='kept' where ID=1");
        // After 'kept' has been written, neither createDataBase nor CreateMinimum may replace the
        // file; reading 'kept' back proves that both calls left the existing database in place.
        helper.createDataBase();
        helper.CreateMinimum();
        assertEquals("kept", gurmukhi(1));
    }

    @Test
    public void constructDBFromRessourcesJoinsTheChunksAndRemovesTheOldDb() throws IOException {
        // The activity is only built, not set up; it is passed as the caller that
        // constructDBFromRessources takes.
        Activity caller = Robolectric.buildActivity(MainActivity.class).get();
        // A one-byte file under OLD_DB_NAME stands in for an earlier database, which the call must
        // delete.
        File old = new File(Constants.DB_PATH + Constants.OLD_DB_NAME);
        Files.write(old.toPath(), new byte[]{1});

        new DataBaseCreateHelper(context).constructDBFromRessources("joined.db", caller);

        assertFalse(old.exists());
        // The joined chunks must reproduce the asset exactly.
        assertArrayEquals(asset(), Files.readAllBytes(Paths.get(Constants.DB_PATH + "joined.db")));

        // A chunk that cannot be read leaves no file behind, so the next call builds it again.
        Context noAssets = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        new DataBaseCreateHelper(noAssets).constructDBFromRessources("rebuilt.db", caller);
        // The main looper is idled so that the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("IO Error Reading/writing File", ShadowToast.getTextOfLatestToast());
        // The failed build must leave no partial file; otherwise the next call would find a target
        // and skip it.
        assertFalse(new File(Constants.DB_PATH + "rebuilt.db").exists());
        new DataBaseCreateHelper(context).constructDBFromRessources("rebuilt.db", caller);
        assertArrayEquals(asset(), Files.readAllBytes(Paths.get(Constants.DB_PATH + "rebuilt.db")));

        // An existing target is left alone.
        Files.write(Paths.get(Constants.DB_PATH + "joined.db"), new byte[]{7});
        new DataBaseCreateHelper(context).constructDBFromRessources("joined.db", caller);
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(Paths.get(Constants.DB_PATH + "joined.db")));
    }

    @Test
    public void banisAreReadByTheirIdSpans() throws IOException {
        install(context);
        // Japji Sahib maps to one span that covers IDs 1 and 2 of the test asset.
        assertEquals(Arrays.asList(1L, 2L), ids(dao().getTuksForBani("Japji Sahib").getTuks()));
        // A list of spans is OR-joined: Rehras Sahib takes lines of six spans, in their order.
        assertEquals(Arrays.asList(386L, 88585L, 88637L, 77219L, 39128L, 39337L, 60327L),
                dao().getTuksForBani(" Rehras Sahib ").getTuks().stream().map(Shabad.Tuk::getTukId)
                        .collect(Collectors.toList()));
        // An unknown bani name gives null rather than an empty Shabad.
        assertNull(dao().getTuksForBani("Unknown Sahib"));

        // The Shabad for a bani also carries its source, raag and writer, read here for Jaap
        // Sahib.
        Shabad jaap = dao().getTuksForBani("Jaap Sahib");
        assertEquals(ShabadSource.DasamGranth, jaap.getShabadSource());
        assertEquals("jwpu", jaap.getRaagGurmukhi());
        assertEquals("Guru Gobind Singh", jaap.getWriterEnglish());
    }

    @Test
    public void pagedBanisReadTheSpansOfOnePage() throws IOException {
        install(context);
        // Page 1 of Sukhmani Sahib holds 11495 and 11584, and page 2 holds only 11585, so each
        // page reads its own spans.
        assertEquals(Arrays.asList(11495L, 11584L), ids(dao().getTuksForPagedBani("Sukhmani Sahib", 1).getTuks()));
        assertEquals(Arrays.asList(11585L), ids(dao().getTuksForPagedBani("Sukhmani Sahib", 2).getTuks()));
        // An Asa Di Vaar page is two spans.
        assertEquals(Arrays.asList(20253L, 20756L), ids(dao().getTuksForPagedBani("Asa Di Vaar", 1).getTuks()));
        // Page 2 of Asa Di Vaar is a single line, so a page may hold one line even where page 1
        // holds two spans.
        assertEquals(Arrays.asList(20259L), ids(dao().getTuksForPagedBani("Asa Di Vaar", 2).getTuks()));
        // Not trimmed here.
        assertNull(dao().getTuksForPagedBani(" Asa Di Vaar", 1));
    }

    @Test
    public void pagesShabadsAndIdsAreRead() throws IOException {
        install(context);
        Shabad ang = dao().getTuksForPageOnSGGS(1);
        assertEquals(Arrays.asList(1L, 2L), ids(ang.getTuks()));
        assertEquals(1, ang.getPage());
        assertEquals(ShabadSource.SGGS, ang.getShabadSource());

        // Shabad number 11 in DasamGranth has three lines starting at 68297, with msid 111.
        Shabad shabad = dao().getShabad(11, "DasamGranth");
        assertEquals(3, shabad.getTuks().size());
        assertEquals(Long.valueOf(68297), shabad.getTuks().get(0).getTukId());
        assertEquals(111, shabad.getMsid());
        // The same shabad number under SGGS is empty, so the source name filters the lines.
        assertTrue(dao().getShabad(11, "SGGS").getTuks().isEmpty());

        // fetchShabadForIds takes a raw where clause, here an IN list of two IDs.
        assertEquals(Arrays.asList(1L, 534L), ids(dao().fetchShabadForIds("ID in (1, 534)").getTuks()));

        Cursor all = dao().fetchAllLines();
        // The test asset holds 24 lines in all, and the cursor returns every one of them.
        assertEquals(24, all.getCount());
        all.close();
    }

    @Test
    public void searchesFindLinesAndKoshMeanings() throws IOException {
        install(context);
        // The first letters 'nsp' match exactly one line, 68358, and the line keeps its source
        // name.
        List<Shabad.Tuk> found = dao().searchTuksForFirstLetters("nsp", 0);
        assertEquals(Arrays.asList(68358L), ids(found));
        assertEquals("DasamGranth", found.get(0).getSource());
        // A quote among the letters gives an empty result instead of an SQL error.
        assertTrue(dao().searchTuksForFirstLetters("n'", 0).isEmpty());

        // Of the four words only two have kosh entries, so words without a meaning are left out of
        // the map rather than mapped to null.
        Map<String, String> meanings = dao().searchKoshForWords("nmo", "srb", "]", "n'o");
        assertEquals(2, meanings.size());
        assertEquals("salutation", meanings.get("nmo"));

        // The query string of first letters, a quote in it doubled.
        assertEquals("'a% ''% b%'", IGranthUtils.getStringForQuery("a'b"));
        assertEquals("68358", value("select ID from Shabad where Gurmukhi like "
                + IGranthUtils.getStringForQuery("nsi") + " or Gurmukhi like " + IGranthUtils.getStringForQuery("n'")));
    }

    @Test
    public void favouritesAreMarkedListedExportedAndImported() throws IOException {
        install(context);
        // The shabad is read first so that toggling can update the same object that the screen
        // would hold.
        Shabad shabad = dao().getShabad(11, "DasamGranth");
        ShabadDAO dao = new ShabadDAO(context).openWritable();
        // Toggling marks both the passed Shabad object and the stored line, which the later
        // fetchFavs and getShabad calls confirm.
        dao.toggleShabadFavorite(shabad, 68358, "DasamGranth");
        assertTrue(shabad.isFavorite());
        assertEquals(Arrays.asList(68358L), ids(dao().fetchFavs()));
        assertTrue(dao().getShabad(11, "DasamGranth").isFavorite());

        // exportFavs, like importFavs below, is called on a new ShabadDAO without open().
        List<Fav> favs = new ShabadDAO(context).exportFavs();
        assertEquals(1, favs.size());
        // An exported Fav keeps both the shabad's msid (111) and the line's ID (68358).
        assertEquals(111, favs.get(0).getMsId());
        assertEquals(68358, favs.get(0).getTukId());

        // A second toggle on the same line clears the mark in the object and in the file.
        new ShabadDAO(context).openWritable().toggleShabadFavorite(shabad, 68358, "DasamGranth");
        assertFalse(shabad.isFavorite());
        assertTrue(dao().fetchFavs().isEmpty());

        // Importing the exported list brings the cleared favourite back.
        new ShabadDAO(context).importFavs(favs);
        assertEquals(Arrays.asList(68358L), ids(dao().fetchFavs()));
    }

    @Test
    public void maintenanceFixesTextsRunsStatementsAndRaisesTheVersion() throws IOException {
        install(context);
        // updateDbToFixTypes, executeQuery, executeQueries and fireSql all write through one
        // writable DAO before it is closed.
        ShabadDAO dao = new ShabadDAO(context).openWritable();
        dao.updateDbToFixTypes();
        dao.executeQuery("update Shabad set Gurmukhi='one' where ID=1");
        dao.executeQueries(Arrays.asList("update Shabad set Gurmukhi='two' where ID=2",
                "update Shabad set Gurmukhi='three' where ID=386"));
        dao.fireSql("update Shabad set Gurmukhi='four' where ID=534");
        // The version is read before incVersion so the check can expect exactly one more.
        int before = Integer.parseInt(value("pragma user_version"));
        dao.incVersion();
        dao.close();

        // updateDbToFixTypes rewrote these four stored texts into the exact strings checked here.
        assertEquals("nmo srb idAwly ] nmo srb pwly ] 28]", gurmukhi(68358));
        assertEquals("nmo srb mwny ] smsqI inDwny ] 64]", gurmukhi(68434));
        assertEquals("iqlk jM\\U rwKw pRB qw kw ] kIno bfo klU mih swkw ]", gurmukhi(70109));
        assertEquals("hy myry mn! hrI-nwm dw ismrn kr, ijs qoN rwq idn sdw suK hovy[",
                value("select BHAV_ARTH from Shabad where ID=3519"));
        // Each of the other three statement methods applied its own update.
        assertEquals("one", gurmukhi(1));
        assertEquals("two", gurmukhi(2));
        assertEquals("three", gurmukhi(386));
        assertEquals("four", gurmukhi(534));
        assertEquals(String.valueOf(before + 1), value("pragma user_version"));
        // The raised version does not stop the next open.
        assertEquals(Arrays.asList(1L, 2L), ids(dao().getTuksForBani("Japji Sahib").getTuks()));
    }
}
