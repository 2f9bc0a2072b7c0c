/*
 * Mutable holder for one security-audit row: string resource ids for title, description and
 * action, the Intent that opens the related settings, and an enabled flag that
 * SecurityAuditItemsBuilder sets true when the setting is already in its secure state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AuditItem {

    private int titleRes;

    private boolean enabled;

    private int descriptionRes;

    private int actionRes;

    private Intent intent;

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The intent must be set before this is called. The ENABLE_GOOGLE_PROTECT action is accepted
     * without resolving, and any other action must resolve to an activity that is exported.
     */
    public boolean canOpen(final Context context) {
        return "ENABLE_GOOGLE_PROTECT".equals(intent.getAction())
                || (intent.resolveActivity(context.getPackageManager()) != null
                    && intent.resolveActivityInfo(context.getPackageManager(), 0).exported);

    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public void setDescriptionRes(final int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public int getActionRes() {
        return actionRes;
    }

    public void setActionRes(int actionRes) {
        this.actionRes = actionRes;
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
