package com.garvalia.Nitnem;

/**
 * Holds an msId and a tukId. Both are 0 until set.
 */
public class Fav {

	private int msId;
	private int tukId;

	/**
	 * @return the msId
	 */
	public int getMsId() {
		return msId;
	}

	/**
	 * @param msId
	 *            the msId to set
	 */
	public void setMsId(int msId) {
		this.msId = msId;
	}

	/**
	 * @return the tukId
	 */
	public int getTukId() {
		return tukId;
	}

	/**
	 * @param tukId
	 *            the tukId to set
	 */
	public void setTukId(int tukId) {
		this.tukId = tukId;
	}


}
