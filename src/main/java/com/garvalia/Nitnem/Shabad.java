/*
 * Holds one shabad: its heading data (raag and writer in Gurmukhi and English, page, ids, vaar and
 * pauri numbers, prose) and its ordered list of Tuk lines, each with the Gurmukhi text and its
 * translations. Both classes are Serializable, and ShabadActivity reads a whole Shabad, lines
 * included, back out of its launching intent with getSerializable. The source is kept as a raw
 * string and turned into a ShabadSource only when it is read.
 */
package com.garvalia.Nitnem;

import java.io.Serializable;
import java.util.List;

public class Shabad implements Serializable {
    /**
     * One line of the shabad. Being a static nested class, a Tuk holds no reference to an
     * enclosing Shabad, so each one is serialized on its own inside the outer list.
     */
    public static class Tuk implements Serializable {
        private String source;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getShabadId() {
            return shabadId;
        }

        public void setShabadId(int shabadId) {
            this.shabadId = shabadId;
        }

        public String getShabadArth() {
            // Gives "" in place of null so callers can show or join the text without a null check;
            // getBhavArth, getTransliteration and getEnglishTrans do the same, while getGurmukhi,
            // getSource and getPunjabiTrans can return null.
            return (shabadArth == null) ? "" : shabadArth;
        }

        public void setShabadArth(String shabadArth) {
            this.shabadArth = shabadArth;
        }

        public String getBhavArth() {
            return (bhavArth == null) ? "" : bhavArth;
        }

        public void setBhavArth(String bhavArth) {
            this.bhavArth = bhavArth;
        }

        public String getTransliteration() {
            return (transliteration == null) ? "" : transliteration;
        }

        public void setTransliteration(String transliteration) {
            this.transliteration = transliteration;
        }

        /**
         * Boxed Long, so this can be null when the constructor is given null, unlike shabadId and
         * msId, which are primitives and default to 0.
         */
        public Long getTukId() {
            return tukId;
        }

        public void setTukId(Long tukId) {
            this.tukId = tukId;
        }

        public String getGurmukhi() {
            return gurmukhi;
        }

        public void setGurmukhi(String gurmukhi) {
            this.gurmukhi = gurmukhi;
        }

        public String getEnglishTrans() {
            return (englishTrans == null) ? "" : englishTrans;
        }

        public void setEnglishTrans(String englishTrans) {
            this.englishTrans = englishTrans;
        }

        public String getPunjabiTrans() {
            return punjabiTrans;
        }

        public void setPunjabiTrans(String punjabiTrans) {
            this.punjabiTrans = punjabiTrans;
        }

        private Long tukId;
        private String gurmukhi;
        private String englishTrans;
        private String punjabiTrans;
        private String bhavArth;
        private String transliteration;
        private String shabadArth;
        private int shabadId;
        private int msId;

        public int getMsId() {

            return msId;
        }

        public void setMsId(int msId) {
            this.msId = msId;
        }


        /**
         * The argument order differs from the field order, with shabadId second and msId last.
         * source is not an argument and stays null until setSource is called.
         */
        public Tuk(Long tukId, int shabadId, String gurmukhi, String englishTrans, String punjabiTrans, String bhavArth, String transliteration, String shabadArth, int msId) {
            this.tukId = tukId;
            this.gurmukhi = gurmukhi;
            this.englishTrans = englishTrans;
            this.punjabiTrans = punjabiTrans;
            this.bhavArth = bhavArth;
            this.transliteration = transliteration;
            this.shabadArth = shabadArth;
            this.shabadId = shabadId;
            this.msId = msId;

        }


    }

    public int getMsid() {
        return msid;
    }

    public void setMsid(int msid) {
        this.msid = msid;
    }

    /**
     * Defaults to 0. ShabadActivity sets it only when its intent carries SEARCHED_TUK_ID, and it
     * does so before the shabad reaches the adapter.
     */
    public long getSearchedTukId() {
        return searchedTukId;
    }

    public void setSearchedTukId(long searchedTukId) {
        this.searchedTukId = searchedTukId;
    }

    public int getProseKabitIndex() {
        return proseKabitIndex;
    }

    public void setProseKabitIndex(int proseKabitIndex) {
        this.proseKabitIndex = proseKabitIndex;
    }

    public String getBaniProse() {
        return baniProse;
    }

    public void setBaniProse(String baniProse) {
        this.baniProse = baniProse;
    }

    public int getPauriNo() {
        return pauriNo;
    }

    public void setPauriNo(int pauriNo) {
        this.pauriNo = pauriNo;
    }

    public int getVaarNo() {
        return vaarNo;
    }

    public void setVaarNo(int vaarNo) {
        this.vaarNo = vaarNo;
    }

    private String shabadNumber;
    private String baniProse;

    public String getShabadNumber() {
        return shabadNumber;
    }

    public void setShabadNumber(String shabadNumber) {

        this.shabadNumber = shabadNumber;
    }

    private int proseKabitIndex;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private int page;

    public int getShabadId() {
        return shabadId;
    }

    public void setShabadId(int shabadId) {
        this.shabadId = shabadId;
    }

    private int shabadId;

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    private boolean favorite;
    private int msid;

    public boolean isFavorite() {
        return favorite;
    }

    private int vaarNo;
    private int pauriNo;


    public String getRaagGurmukhi() {
        return raagGurmukhi;
    }

    public void setRaagGurmukhi(String raagGurmukhi) {
        this.raagGurmukhi = raagGurmukhi;
    }

    private String raagGurmukhi;

    public String getRaagEnglish() {
        return raagEnglish;
    }

    public void setRaagEnglish(String raagEnglish) {
        this.raagEnglish = raagEnglish;
    }

    private String raagEnglish;

    public String getWriterGurmukhi() {
        return writerGurmukhi;
    }

    public void setWriterGurmukhi(String writerGurmukhi) {
        this.writerGurmukhi = writerGurmukhi;
    }

    private String writerGurmukhi;

    public String getWriterEnglish() {
        return writerEnglish;
    }

    public void setWriterEnglish(String writerEnglish) {
        this.writerEnglish = writerEnglish;
    }

    private String writerEnglish;

    /**
     * Stores the caller's list reference as given, so later changes to that list show up through
     * getTuks.
     */
    public void setTuks(List<Tuk> tuks) {
        this.tuks = tuks;
    }

    private List<Tuk> tuks;

    /**
     * Leaves tuks null, so getTuks returns null until setTuks is called; every int field starts at
     * 0 and favorite at false.
     */
    public Shabad() {
    }

    /**
     * Like the no-argument constructor, this leaves tuks null.
     */
    public Shabad(String raagGurmukhi, String raagEnglish, String writerGurmukhi, String writerEnglish) {
        this.raagGurmukhi = raagGurmukhi;
        this.raagEnglish = raagEnglish;
        this.writerGurmukhi = writerGurmukhi;
        this.writerEnglish = writerEnglish;
    }

    public Shabad(String raagGurmukhi,
                  String raagEnglish,
                  String writerGurmukhi,
                  String writerEnglish,
                  List<Tuk> tuks) {
        this.raagGurmukhi = raagGurmukhi;
        this.raagEnglish = raagEnglish;
        this.writerGurmukhi = writerGurmukhi;
        this.writerEnglish = writerEnglish;
        this.tuks = tuks;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this shabad's lines.
     */
    public List<Tuk> getTuks() {
        return tuks;
    }

    /**
     * Converts the stored string on each call rather than caching a ShabadSource.
     */
    public ShabadSource getShabadSource() {
        return ShabadSource.get(shabadSource);
    }

    /**
     * Takes the raw string key, which getShabadSource passes to ShabadSource.get.
     */
    public void setShabadSource(String shabadSource) {
        this.shabadSource = shabadSource;
    }

    private String shabadSource;

    private long searchedTukId;

}
