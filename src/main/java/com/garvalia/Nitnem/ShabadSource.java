/*
 * Maps a source string from stored data to a ShabadSource, defaulting to SGGS. get ignores letter
 * case and returns five of the seven constants; BhaiGurdasJi and AmritKirtan are never returned by
 * it.
 */
package com.garvalia.Nitnem;

public enum ShabadSource {

    BhaiGurdasJi, SGGS, AmritKirtan, DasamGranth, BhaiGurdasJiVaar, BhaiGurdasJiKabit, BhaiNandLalJiVaar;

    /**
     * A null argument makes each equalsIgnoreCase call throw; every exception is caught and
     * printed, so null still ends in SGGS.
     */
    public static ShabadSource get(String s) {
        try {
            if (s.equalsIgnoreCase("DasamGranth")) {
                return DasamGranth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (s.equalsIgnoreCase("vaar")) {
                return BhaiGurdasJiVaar;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (s.equalsIgnoreCase("proseBhaiNandLalJi")) {
                return BhaiNandLalJiVaar;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (s.equalsIgnoreCase("kabitBhaiGurdasJi")) {
                return BhaiGurdasJiKabit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (s.equalsIgnoreCase("sggs")) {
                return SGGS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any unmatched string, including an empty one, falls back to SGGS.
        return SGGS;
    }
}
