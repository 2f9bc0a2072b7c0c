/*
 * Binds the views of a MainMenuActivity layout into the activity's fields and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by
 * resource id through the Finder and writes it straight into a target field, so those fields must
 * be reachable from this package. unbind nulls the same fields and then drops the target, which
 * makes any later unbind throw.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.activity.MainMenuActivity;

/**
 * T may be any MainMenuActivity subtype; target stays set until unbind, and a null target marks
 * the binding as already cleared.
 */
public class MainMenuActivityBinding<T extends MainMenuActivity> implements Unbinder {
  protected T target;

  public MainMenuActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup resolves an id in source through the finder. ButterKnife's required lookup
    // throws IllegalStateException when the view is absent or of another type, and the quoted text
    // names the field in that message. One failed lookup aborts construction with the earlier
    // fields already assigned.
    target.premiumStatus = finder.findRequiredViewAsType(source, R.id.premium_status, "field 'premiumStatus'", TextView.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navDashboard = finder.findRequiredViewAsType(source, R.id.nav_dashboard, "field 'navDashboard'", ViewGroup.class);
    target.navDashboardText = finder.findRequiredViewAsType(source, R.id.nav_dashboard_text, "field 'navDashboardText'", TextView.class);
    target.navScanner = finder.findRequiredViewAsType(source, R.id.nav_scanner, "field 'navScanner'", ViewGroup.class);
    target.navScannerText = finder.findRequiredViewAsType(source, R.id.nav_scanner_text, "field 'navScannerText'", TextView.class);
    target.navSecurityAudit = finder.findRequiredViewAsType(source, R.id.nav_security_audit, "field 'navSecurityAudit'", ViewGroup.class);
    target.navSecurityAuditText = finder.findRequiredViewAsType(source, R.id.nav_security_audit_text, "field 'navSecurityAuditText'", TextView.class);
    target.navCallBlocker = finder.findRequiredViewAsType(source, R.id.nav_call_blocker, "field 'navCallBlocker'", ViewGroup.class);
    target.navCallBlockerText = finder.findRequiredViewAsType(source, R.id.nav_call_blocker_text, "field 'navCallBlockerText'", TextView.class);
    target.navYourApps = finder.findRequiredViewAsType(source, R.id.nav_your_apps, "field 'navYourApps'", ViewGroup.class);
    target.navYourAppsText = finder.findRequiredViewAsType(source, R.id.nav_your_apps_text, "field 'navYourAppsText'", TextView.class);
    target.navPrivacyAudit = finder.findRequiredViewAsType(source, R.id.nav_privacy_audit, "field 'navPrivacyAudit'", ViewGroup.class);
    target.navPrivacyAuditText = finder.findRequiredViewAsType(source, R.id.nav_privacy_audit_text, "field 'navPrivacyAuditText'", TextView.class);
    // Id and field names differ here (nav_settings into navSetting), as they do for
    // nav_premium_menu_text, nav_dev_mode, premium_icon and nav_premium_time_left_text below; the
    // id is what the layout must contain.
    target.navSetting = finder.findRequiredViewAsType(source, R.id.nav_settings, "field 'navSetting'", ViewGroup.class);
    target.navPremium = finder.findRequiredViewAsType(source, R.id.nav_premium, "field 'navPremium'", ViewGroup.class);
    target.navPremiumText = finder.findRequiredViewAsType(source, R.id.nav_premium_menu_text, "field 'navPremiumText'", TextView.class);
    target.navShare = finder.findRequiredViewAsType(source, R.id.nav_share, "field 'navShare'", ViewGroup.class);
    target.navAbout = finder.findRequiredViewAsType(source, R.id.nav_about, "field 'navAbout'", ViewGroup.class);
    target.navLabs = finder.findRequiredViewAsType(source, R.id.nav_labs, "field 'navLabs'", ViewGroup.class);
    target.navDevConsole = finder.findRequiredViewAsType(source, R.id.nav_dev_mode, "field 'navDevConsole'", ViewGroup.class);
    target.navHeaderIcon = finder.findRequiredViewAsType(source, R.id.premium_icon, "field 'navHeaderIcon'", ImageView.class);
    target.premiumMbLogo = finder.findRequiredViewAsType(source, R.id.premium_mb_logo, "field 'premiumMbLogo'", ImageView.class);
    target.navPremiumTimeLeft = finder.findRequiredViewAsType(source, R.id.nav_premium_time_left_text, "field 'navPremiumTimeLeft'", TextView.class);
    target.btnUpgradeToPremium = finder.findRequiredViewAsType(source, R.id.btn_upgrade_to_premium, "field 'btnUpgradeToPremium'", TextView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind fails fast here instead of writing into a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared, so the activity holds no references to
    // the layout's views after unbinding.
    target.premiumStatus = null;
    target.drawerLayout = null;
    target.navDashboard = null;
    target.navDashboardText = null;
    target.navScanner = null;
    target.navScannerText = null;
    target.navSecurityAudit = null;
    target.navSecurityAuditText = null;
    target.navCallBlocker = null;
    target.navCallBlockerText = null;
    target.navYourApps = null;
    target.navYourAppsText = null;
    target.navPrivacyAudit = null;
    target.navPrivacyAuditText = null;
    target.navSetting = null;
    target.navPremium = null;
    target.navPremiumText = null;
    target.navShare = null;
    target.navAbout = null;
    target.navLabs = null;
    target.navDevConsole = null;
    target.navHeaderIcon = null;
    target.premiumMbLogo = null;
    target.navPremiumTimeLeft = null;
    target.btnUpgradeToPremium = null;

    // Clearing target last is what makes the guard above reject any further unbind call.
    target = null;
  }
}
