/*
 * Parses an incoming SMS and, when it starts with the control keyword and carries the stored
 * password, runs one remote command on the device. handleIncomingSms creates a throwaway instance.
 * processSms counts the attempt against a rate limit kept in Prefs, processVerifiedCommand checks
 * the password and resets that count, and dispatchCommand picks the action by command name.
 * Feedback goes out as a notification when the device is interactive and through
 * ShowMessageService otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.notification.Notifications;
import org.malwarebytes.antimalwarf.common.util.Prefs;
import org.malwarebytes.antimalwarf.security.arp.remediation.ArpRemediationService;
import org.malwarebytes.antimalwarf.sms_control.Command;
import org.malwarebytes.antimalwarf.sms_control.ShowMessageService;

public class SmsControlCommands
{
  private SmsControlCommands()
  {
  }

  public static void handleIncomingSms(Context context, SmsDetectionSource source)
  {
    (new SmsControlCommands()).processSms(context, source.getNormalizedBody());
  }

  private void processSms(Context context, String body)
  {
    // Messages without the keyword are ignored entirely and are not counted as attempts.
    if (Command.startsWithKeyword(body))
    {
      AppLogger.logDebug(SmsControlCommands.class, "processSmsBody", "init sms control, checking password");
      String password = Prefs.getString("PREF_KEY_SMS_CONTROL_PASSWORD");

      // Every keyword message counts toward the limit whether or not its password is right; only a
      // correct password resets the count.
      if (checkAttemptLimit())
      {
        processVerifiedCommand(context, Command.stripPrefix(body, "mb"), password);
      }
      else
      {
        sendLockoutMessage(context);
      }
    }
  }

  private void processVerifiedCommand(Context context, String body, String password)
  {
    // A null password means none is stored, so no command can run. The body must begin with the
    // password, and the text after it is the command.
    if (password != null && Command.matchesPrefix(body, password)) {
      AppLogger.logDebug(SmsControlCommands.class, "processSmsBody", "init sms control, password correct");
      // Resetting the count here means a correct sender is never locked out by their own earlier
      // commands.
      Prefs.putValue("KEY_NUM_IN_ROW", Integer.valueOf(0));
      dispatchCommand(context, Command.stripPrefix(body, password));
      return;
    }

    AppLogger.logDebug(SmsControlCommands.class, "processSmsBody", "init sms control, password incorrect");
  }

  // Allows 5 attempts in a row, then blocks further attempts until 10 minutes after the first one
  private boolean checkAttemptLimit()
  {
    // Trace: a count of 0 stores the current time as the first attempt and becomes 1, and counts 1
    // to 4 step up to 5, each allowed. At 5, a message 3 minutes after the first is refused. A
    // message 11 minutes after the first resets the count to 0 and is allowed, and the next
    // message then records a fresh first time.
    int attempts = Prefs.getInt("KEY_NUM_IN_ROW", 0);

    if (attempts < 5L)
    {
      if (attempts == 0)
      {
        Prefs.putValue("KEY_TIME_OF_FIRST", Long.valueOf(System.currentTimeMillis()));
      }

      ++attempts;
      Prefs.putValue("KEY_NUM_IN_ROW", Integer.valueOf(attempts));
      return true;
    }
    else
    {
      long firstAttemptTime = Prefs.getLong("KEY_TIME_OF_FIRST");

      if (System.currentTimeMillis() - firstAttemptTime < 600000L)
      {
        return false;
      }
      else
      {
        Prefs.putValue("KEY_NUM_IN_ROW", Integer.valueOf(0));
        return true;
      }
    }
  }

  private long getTimeSinceFirstAttempt()
  {
    return (new Date()).getTime() - Prefs.getLong("KEY_TIME_OF_FIRST");
  }

  private void sendLockoutMessage(Context context)
  {
    // Integer division floors the elapsed milliseconds, so 150000 ms gives 2 and anything under a
    // minute gives 0. The same count also selects the plural form.
    int minutes = (int) (this.getTimeSinceFirstAttempt() / 60000L);
    String message = HydraApp.getStringRes(R.string.sms_control_incorrect_pass_msg) + HydraApp.getQuantityStringFormatted(R.plurals.x_mins, minutes, new Object[] {Integer.valueOf(minutes)});

    if (DeviceUtils.isDeviceInteractive())
    {
      Notifications.showSmsCommandNotification(message);
    }
    else
    {
      ShowMessageService.startWithMessage(context, message);
    }
  }

  private void sendHelpMessage(Context context)
  {
    ShowMessageService.startWithMessage(context, HydraApp.getStringRes(R.string.notification_content_text_sms_control_help));
  }

  private void dispatchCommand(Context context, String command)
  {
    AppLogger.logDebug(SmsControlCommands.class, "processCommand", command);

    // The order of checks matters: ANTIRANSOMWARE and ARW are tested first, then PASSWORD, LOCK,
    // ALERT and DISPLAY. Any other text gets the help message.
    if (!Command.ANTIRANSOMWARE.matchesName(command) && !Command.ARW.matchesName(command))
    {
      if (Command.PASSWORD.matchesName(command))
      {
        changePassword(context, command);
      }
      else if (Command.LOCK.matchesName(command))
      {
        lockDevice();
      }
      else if (Command.ALERT.matchesName(command))
      {
        triggerAlert(context);
      }
      else if (Command.DISPLAY.matchesName(command))
      {
        displayMessage(context, command);
      }
      else
      {
        sendHelpMessage(context);
      }
    }
    else
    {
      runAntiRansomware(context);
    }
  }

  private void lockDevice()
  {
    DeviceAdminHelper deviceAdmin = new DeviceAdminHelper();

    // Without an active device admin, the lock command is dropped with no reply.
    if (deviceAdmin.isAdminActive())
    {
      deviceAdmin.lockDevice();
    }
  }

  private void runAntiRansomware(Context context)
  {
    // Runs only when Prefs.isArpEnabled reports true; otherwise the command does nothing.
    if (Prefs.isArpEnabled())
    {
      ArpRemediationService.start(context);
    }
  }

  private void changePassword(Context context, String command)
  {
    // The new password is whatever text follows the command name.
    String newPassword = Command.stripPrefix(command, Command.PASSWORD.getName());
    DeviceAdminHelper deviceAdmin = new DeviceAdminHelper();
    String message;

    // There are three outcomes, each with its own message: no device admin, the admin call
    // returning false, or success.
    if (deviceAdmin.isAdminActive())
    {
      if (deviceAdmin.setPassword(newPassword))
      {
        message = context.getString(R.string.sms_control_change_password_success);
      }
      else
      {
        message = context.getString(R.string.sms_control_change_password_failure_incorrect);
      }
    }
    else
    {
      message = context.getString(R.string.sms_control_change_password_failure_no_da);
    }

    if (DeviceUtils.isDeviceInteractive())
    {
      Notifications.showSmsControlNotification(message);
    }
    else
    {
      ShowMessageService.startWithMessage(context, message);
    }
  }

  private void triggerAlert(Context context)
  {
    DeviceAlertManager.startAlert(context);
    Notifications.showSmsStopRingingNotification();
  }

  private void displayMessage(Context context, String command)
  {
    // An empty remainder, such as a bare DISPLAY command, falls back to the help text.
    String text = Command.stripPrefix(command, Command.DISPLAY.getName());

    if (StringUtils.isEmpty(text))
    {
      sendHelpMessage(context);
    }
    else
    {
      Notifications.showSmsControlMessage(text);
    }
  }
}
