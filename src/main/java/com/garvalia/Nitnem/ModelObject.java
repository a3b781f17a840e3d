/*
 * Seven constants, each pairing a color resource, kept as the title, with a layout resource. All
 * seven hold the same pair, so they differ only in name and ordinal.
 */
package com.garvalia.Nitnem;

public enum ModelObject {

    RED(R.color.bootstrap_alert_cross_default,R.layout.view_pager_lay),
    BLUE(R.color.bootstrap_alert_cross_default,R.layout.view_pager_lay),
    YELLOW(R.color.bootstrap_alert_cross_default,R.layout.view_pager_lay),
    BROWN(R.color.bootstrap_alert_cross_default,R.layout.view_pager_lay),
    NAVY(R.color.bootstrap_alert_cross_default,R.layout.view_pager_lay),
    GREY(R.color.bootstrap_alert_cross_default,R.layout.view_pager_lay),
    GREEN(R.color.bootstrap_alert_cross_default,R.layout.view_pager_lay);

    private int mTitleResId;
    private int mLayoutResId;
    ModelObject(int titleResId, int layoutResId) {
        mTitleResId = titleResId;
        mLayoutResId = layoutResId;
    }


    public int getLayoutResId() {
        return mLayoutResId;
    }
    public int getTitleResId() {
        return mTitleResId;
    }
}
